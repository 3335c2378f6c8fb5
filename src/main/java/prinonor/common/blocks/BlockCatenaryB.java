/*
 * Cable-support block whose metadata parity sets its orientation: even values run along z, odd
 * values along x, and both are 0.6875 high. On neighbour changes the metadata moves up or down by
 * 4, depending on whether a BlockCatenaryA cable lies directly below. That step keeps the parity,
 * and therefore the shape, and keeps the drop in the same half of the range.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityCatenaryB;
import prinonor.common.core.ModCenter;

public class BlockCatenaryB extends BlockContainer
{


	public BlockCatenaryB()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.catenaryB");
		func_149711_c(5.0F);
		func_149752_b(7.5F);
	}


	@Override
	public TileEntity func_149915_a(final World world, final int meta)
	{
		return new TileEntityCatenaryB();
	}


	@Override
	public int func_149645_b()
	{
		return -1;
	}


	@Override
	public boolean func_149662_c()
	{
		return false;
	}


	@Override
	public boolean func_149686_d()
	{
		return false;
	}


	public AxisAlignedBB func_149668_a(final World world, final int x, final int y, final int z)
	{
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}


	public Item func_149650_a(final int meta, final Random ran, final int i)
	{
		return ModCenter.ItemBlockCatenary;
	}


	@Override
	public int func_149692_a(final int meta)
	{
		// Metadata 0–7 (4–7 being 0–3 above a cable) drops damage 1, and 8–15 drop 2.
		return meta < 8 ? 1 : 2;
	}


	@Override
	public ItemStack getPickBlock(final MovingObjectPosition target, final World world, final int x, final int y, final int z)
	{
		return new ItemStack(ModCenter.ItemBlockCatenary, 1, world.func_72805_g(x, y, z) < 8 ? 1 : 2);
	}


	@Override
	public void func_149719_a(final IBlockAccess world, final int x, final int y, final int z)
	{
		// For example, metadata 6 gives 0 and the z-aligned box, the same as 2.
		switch (world.func_72805_g(x, y, z) % 2) {
		case 0:
			func_149676_a(15.0F / 32.0F, 0.0F, 0.0F, 17.0F / 32.0F, 0.6875F, 1.0F);
			break;

		case 1:
			func_149676_a(0.0F, 0.0F, 15.0F / 32.0F, 1.0F, 0.6875F, 17.0F / 32.0F);
			break;

		default:
			func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			break;
		}
	}


	@Override
	public void func_149695_a(final World world, final int x, final int y, final int z, final Block block)
	{
		final int meta = world.func_72805_g(x, y, z);
		// Values 0 to 3 and 8 to 11 mark no cable below; with a cable below they become 4 to 7 or
		// 12 to 15, so 9 becomes 13.
		if ((meta < 4 || meta > 7 && meta < 12) && BlockCatenaryA.isCableBlock(world, x, y - 1, z)) {
			world.func_72921_c(x, y, z, meta + 4, 2);
		}
		// Reverse step, such as 13 back to 9, when func_147437_c holds for the position below.
		// Both tests use the metadata read before either write, so one call never applies both.
		if ((meta > 11 || meta > 3 && meta < 8) && world.func_147437_c(x, y - 1, z)) {
			world.func_72921_c(x, y, z, meta - 4, 2);
		}
	}


	/**
	 * <p>
	 * Adds custom textures to icon register.
	 * 
	 * @param iconRegister
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(final IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");
	}
}
