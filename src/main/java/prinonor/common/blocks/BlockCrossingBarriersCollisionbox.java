/*
 * Helper block with no tile entity whose collision box comes purely from its metadata, offset by
 * its position in func_149668_a.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCrossingBarriersCollisionbox extends Block
{


	public BlockCrossingBarriersCollisionbox()
	{
		super(Material.field_151592_s);
		func_149663_c("prinonor.blocks.crossingBarriersCollisionbox");
		func_149752_b(100.0F);
	}


	@Override
	public AxisAlignedBB func_149668_a(final World world, final int x, final int y, final int z)
	{
		// The bound fields read below are set by this call from this position's metadata, so it
		// must run first.
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}


	@Override
	public boolean func_149662_c()
	{
		return false;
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


	@Override
	public boolean func_149686_d()
	{
		return false;
	}


	@Override
	public void func_149719_a(final IBlockAccess world, final int x, final int y, final int z)
	{
		// Values pair up by parity: even ones are thin along x and odd ones along z. Values 0 to 3
		// are a bar between 4/16 and 5/16 high, and 4 to 7 are a panel from 2/16 to the top.
		switch (world.func_72805_g(x, y, z)) {
		case 0:
		case 2:
			func_149676_a(0, 4F / 16F, 15F / 32F, 1, 5F / 16F, 17F / 32F);
			break;
		case 1:
		case 3:
			func_149676_a(15F / 32F, 4F / 16F, 0, 17F / 32F, 5F / 16F, 1);
			break;
		case 4:
		case 6:
			func_149676_a(0, 2F / 16F, 15F / 32F, 1, 1, 17F / 32F);
			break;
		case 5:
		case 7:
			func_149676_a(15F / 32F, 2F / 16F, 0, 17F / 32F, 1, 1);
			break;
		}
	}
}
