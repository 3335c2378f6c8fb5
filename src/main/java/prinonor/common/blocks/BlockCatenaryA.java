/*
 * Overhead cable block whose metadata encodes its shape. Values 0 to 14 are cable layouts chosen
 * from adjacent cables, and 15 is a separate tall, narrow shape that never reshapes and never
 * hurts entities. Placement and neighbour changes run the connection logic in func_149695_a, which
 * writes the metadata. func_149719_a turns that metadata into bounds, and func_149668_a offsets
 * them by the block position. Drops, pick-block, contact damage and isCableBlock all branch on the
 * same meta < 15 test, and BlockCatenaryB also uses isCableBlock.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.api.structures.IPowerLine;
import prinonor.common.blocks.tileEntity.TileEntityCatenaryA;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

public class BlockCatenaryA extends BlockContainer implements IPowerLine
{


	public BlockCatenaryA()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.catenaryA");
		func_149711_c(5.0F);
		func_149752_b(7.5F);
	}


	@Override
	public TileEntity func_149915_a(final World world, final int meta)
	{
		return new TileEntityCatenaryA();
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
		// The bound fields read below are set by this call, so it must run first for this
		// position's metadata.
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
		// Every cable shape drops item damage 0 and metadata 15 drops damage 3, so a reshaped
		// cable still returns the same item.
		return meta < 15 ? 0 : 3;
	}


	@Override
	public ItemStack getPickBlock(final MovingObjectPosition target, final World world, final int x, final int y, final int z)
	{
		return new ItemStack(ModCenter.ItemBlockCatenary, 1, world.func_72805_g(x, y, z) < 15 ? 0 : 3);
	}


	@Override
	public void func_149719_a(final IBlockAccess world, final int x, final int y, final int z)
	{
		// Each cable case spans y 0.1 to 0.7 and, horizontally, a centre strip 15/32 to 17/32
		// stretched to the edges of the connected sides. For example, case 3 (neighbours at z - 1
		// and x + 1) covers x 15/32 to 1 and z 0 to 17/32.
		switch (world.func_72805_g(x, y, z)) {
		case 0:
			func_149676_a(15.0F / 32.0F, 0.1F, 15.0F / 32.0F, 17.0F / 32.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 1:
			func_149676_a(15.0F / 32.0F, 0.1F, 0.0F, 17.0F / 32.0F, 0.7F, 1.0F);
			break;

		case 2:
			func_149676_a(0.0F, 0.1F, 15.0F / 32.0F, 1.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 3:
			func_149676_a(15.0F / 32.0F, 0.1F, 0.0F, 1.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 4:
			func_149676_a(15.0F / 32.0F, 0.1F, 15.0F / 32.0F, 1.0F, 0.7F, 1.0F);
			break;

		case 5:
			func_149676_a(0.0F, 0.1F, 15.0F / 32.0F, 17.0F / 32.0F, 0.7F, 1.0F);
			break;

		case 6:
			func_149676_a(0.0F, 0.1F, 0.0F, 17.0F / 32.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 7:
			func_149676_a(15.0F / 32.0F, 0.1F, 0.0F, 1.0F, 0.7F, 1.0F);
			break;

		case 8:
			func_149676_a(0.0F, 0.1F, 15.0F / 32.0F, 1.0F, 0.7F, 1.0F);
			break;

		case 9:
			func_149676_a(0.0F, 0.1F, 0.0F, 17.0F / 32.0F, 0.7F, 1.0F);
			break;

		case 10:
			func_149676_a(0.0F, 0.1F, 0.0F, 1.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 11:
			func_149676_a(15.0F / 32.0F, 0.1F, 0.0F, 17.0F / 32.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 12:
			func_149676_a(17.0F / 32.0F, 0.1F, 15.0F / 32.0F, 1.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 13:
			func_149676_a(15.0F / 32.0F, 0.1F, 15.0F / 32.0F, 17.0F / 32.0F, 0.7F, 1.0F);
			break;

		case 14:
			func_149676_a(0.0F, 0.1F, 15.0F / 32.0F, 17.0F / 32.0F, 0.7F, 17.0F / 32.0F);
			break;

		case 15:
			// Metadata 15 is a thin post reaching 2.0, so it is two blocks tall and is not a
			// cable.
			func_149676_a(0.42F, 0.0F, 0.42F, 0.58F, 2.0F, 0.58F);
			break;

		default:
			func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			break;
		}
	}


	@Override
	public void func_149689_a(final World world, final int x, final int y, final int z, final EntityLivingBase entity, final ItemStack item)
	{
		// Runs the connection logic on the new block itself before func_147459_d is called, so its
		// metadata is already set at that point.
		func_149695_a(world, x, y, z, this);
		world.func_147459_d(x, y, z, this);
	}


	/**
	 * <p>
	 * Picks the cable shape (metadata) from the neighbouring cable blocks to the north, east, south and west.
	 */
	@Override
	public void func_149695_a(final World world, final int x, final int y, final int z, final Block block)
	{
		// Metadata 15 is left untouched, so that shape never changes here.
		if (world.func_72805_g(x, y, z) < 15) {
			// Index order is z - 1, x + 1, z + 1, x - 1. The checks below run in priority order,
			// and the first match wins.
			final boolean[] connects = { isCableBlock(world, x, y, z - 1), isCableBlock(world, x + 1, y, z), isCableBlock(world, x, y, z + 1),
					isCableBlock(world, x - 1, y, z) };
			// Three or four connections map to 7 to 10; with all four, the first test matches and
			// gives 7.
			if (connects[0] && connects[1] && connects[2]) {
				world.func_72921_c(x, y, z, 7, 2);
			} else if (connects[1] && connects[2] && connects[3]) {
				world.func_72921_c(x, y, z, 8, 2);
			} else if (connects[2] && connects[3] && connects[0]) {
				world.func_72921_c(x, y, z, 9, 2);
			} else if (connects[3] && connects[0] && connects[1]) {
				world.func_72921_c(x, y, z, 10, 2);
			} else if (connects[0] && connects[2]) {
				world.func_72921_c(x, y, z, 1, 2);
			} else if (connects[1] && connects[3]) {
				world.func_72921_c(x, y, z, 2, 2);
			} else if (connects[0] && connects[1]) {
				world.func_72921_c(x, y, z, 3, 2);
			} else if (connects[1] && connects[2]) {
				world.func_72921_c(x, y, z, 4, 2);
			} else if (connects[2] && connects[3]) {
				world.func_72921_c(x, y, z, 5, 2);
			} else if (connects[3] && connects[0]) {
				world.func_72921_c(x, y, z, 6, 2);
			} else if (connects[0] && !connects[2]) {
				world.func_72921_c(x, y, z, 11, 2);
			} else if (connects[1] && !connects[3]) {
				world.func_72921_c(x, y, z, 12, 2);
			} else if (connects[2] && !connects[0]) {
				world.func_72921_c(x, y, z, 13, 2);
			} else if (connects[3] && !connects[1]) {
				world.func_72921_c(x, y, z, 14, 2);
			} else {
				world.func_72921_c(x, y, z, 0, 2);
			}
		}
	}


	@Override
	public void func_149670_a(final World world, final int x, final int y, final int z, final Entity entity)
	{
		// Only cable shapes cause damage, and only while the overhead-line damage option is on.
		if (world.func_72805_g(x, y, z) < 15 && ModConfiguration.BLOCKS_ITEMS_EnableOHLDamage) {
			if (entity instanceof EntityBat || entity instanceof EntityDragon || entity instanceof EntityDragonPart) {
				return;
			}
			// Dropped items are skipped unless item destruction is also enabled; every other
			// entity takes 2.5 from the overhead-line damage source each time this runs.
			if (entity instanceof EntityItem && !ModConfiguration.BLOCKS_ITEMS_EnableOHLItemDestroy) {
				return;
			}
			entity.func_70097_a(ModCenter.damageSourceOverheadLine, 2.5F);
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


	// Custom methods.
	public static boolean isCableBlock(final World world, final int x, final int y, final int z)
	{
		// Counts only this block type with a cable shape, so a metadata-15 post or any other block
		// never forms a connection.
		return world.func_147439_a(x, y, z) instanceof BlockCatenaryA && world.func_72805_g(x, y, z) < 15;
	}
}
