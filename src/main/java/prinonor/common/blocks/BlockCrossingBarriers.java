/*
 * Level-crossing barrier block backed by TileEntityCrossingBarriers, whose rotation (0 to 3) and
 * barrier angle decide the collision shape. When the barrier is closed, the box stretches from the
 * post to the block edge on the arm's side; otherwise it is a centred post. Removing the block
 * clears ModCenter.BlockCollisionbox blocks at the arm's three positions, found by rotating fixed
 * offsets with the tile entity's rotation. Breaking runs the same cleanup before the parent call.
 * Metadata passes straight through to the dropped and picked item damage.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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

import prinonor.api.structures.tracks.RailwaySectionBase;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;
import prinonor.common.core.ModCenter;

public class BlockCrossingBarriers extends BlockContainer
{


	public BlockCrossingBarriers()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.crossingBarriers");
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		func_149752_b(5.0F);
	}


	@Override
	public TileEntity func_149915_a(final World world, final int meta)
	{
		return new TileEntityCrossingBarriers();
	}


	@Override
	public int func_149692_a(final int meta)
	{
		return meta;
	}


	@Override
	public AxisAlignedBB func_149668_a(final World world, final int x, final int y, final int z)
	{
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}


	@Override
	public Item func_149650_a(final int meta, final Random ran, final int i)
	{
		return ModCenter.ItemBlockCrossingBarriers;
	}


	@Override
	public ItemStack getPickBlock(final MovingObjectPosition target, final World world, final int x, final int y, final int z)
	{
		return new ItemStack(ModCenter.ItemBlockCrossingBarriers, 1, world.func_72805_g(x, y, z));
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
	public void func_149725_f(final World world, final int x, final int y, final int z, final int oldMeta)
	{
		final TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileEntityCrossingBarriers) {
			final List<int[]> hitboxes = new ArrayList<>();
			// Offsets -1 to -3 along x, before rotation, cover the three positions the arm spans;
			// the barrier's own position (offset 0) is excluded.
			for (int i = 1; i < 4; i++) {
				hitboxes.add(new int[] { -i, 0, 0 });
			}
			// The offsets are rotated by the tile entity's rotation and then shifted by the block
			// position in place.
			Iterator<int[]> itera = RailwaySectionBase.getGagBlocksWithRotation(0, ((TileEntityCrossingBarriers) tileEntity).rotation, hitboxes).iterator();
			while (itera.hasNext()) {
				int[] pos = itera.next();
				pos[0] += x;
				pos[1] += y;
				pos[2] += z;
				// Only a ModCenter.BlockCollisionbox is removed, so other blocks at these
				// positions are left alone. The level above is always checked; the barrier's own
				// level is checked only when the tile entity reports chains.
				if (world.func_147439_a(pos[0], pos[1] + 1, pos[2]) == ModCenter.BlockCollisionbox) {
					world.func_147468_f(pos[0], pos[1] + 1, pos[2]);
				}
				if (((TileEntityCrossingBarriers) tileEntity).getHasChains() && world.func_147439_a(pos[0], pos[1], pos[2]) == ModCenter.BlockCollisionbox) {
					world.func_147468_f(pos[0], pos[1], pos[2]);
				}
			}
		}
	}


	@Override
	public void func_149749_a(final World world, final int x, final int y, final int z, final Block block, final int meta)
	{
		// Runs while the tile entity still exists, so the collision boxes can be found.
		func_149725_f(world, x, y, z, meta);
		super.func_149749_a(world, x, y, z, block, meta);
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
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileEntityCrossingBarriers) {
			// Only exactly 100.0F counts as closed; any other angle, including one part-way
			// through moving, uses the open box.
			boolean closed = ((TileEntityCrossingBarriers) tileEntity).rotationBarrier == 100.0F;
			// In each rotation the closed box extends one side to the block edge; for example,
			// rotation 2 when closed spans x 5/16 to 1 and z 6/16 to 10/16.
			switch (((TileEntityCrossingBarriers) tileEntity).rotation) {
			case 0:
				func_149676_a(closed ? 0 : 5F / 16F, 0, 6F / 16F, 11F / 16F, 1, 10F / 16F);
				return;

			case 1:
				func_149676_a(6F / 16F, 0, closed ? 0 : 5F / 16F, 10F / 16F, 1, 11F / 16F);
				return;

			case 2:
				func_149676_a(5F / 16F, 0, 6F / 16F, closed ? 1 : 11F / 16F, 1, 10F / 16F);
				return;

			case 3:
				func_149676_a(6F / 16F, 0, 5F / 16F, 10F / 16F, 1, closed ? 1 : 11F / 16F);
				return;
			}
		}
		// Without a tile entity, or with a rotation outside 0 to 3, the shape is a centred
		// 6/16-wide post at full height.
		func_149676_a(5F / 16F, 0, 5F / 16F, 11F / 16F, 1, 11F / 16F);
	}
}
