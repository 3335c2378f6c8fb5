package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import prinonor.common.blocks.tileEntity.TileEntityBallastGravel;
import prinonor.common.core.ModCenter;

/** This class is the corner piece of the gravel ballast. It also handles the tile entity holding the settling values. */
public class BlockBallastGravelCorner extends BlockBallastGravel implements ITileEntityProvider
{
	/**
	 * Constructor, sets to have a tile entity, no creative tab, and name.
	 */
	public BlockBallastGravelCorner()
	{
		super();
		field_149758_A = true;
		func_149663_c("prinonor.blocks.ballastGravelCorner");
		// There is no creative tab. Corner blocks are placed by onMetadataChange converting plain
		// gravel.
		func_149647_a(null);
	}
	
	/**
	 * Sets the collision bounding box based on current metadata
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param axisAlignedBB collision box
	 * @param list the list of collision boxes
	 * @param entity entity that may be intersecting
	 */
	@Override
	public void func_149743_a(final World world, final int x, final int y, final int z, final AxisAlignedBB axisAlignedBB, final List list, final Entity entity)
	{
		int metadata = world.func_72805_g(x, y, z);
		
		/* Full block meta */
		if (metadata > 8)
		{
			super.func_149743_a(world, x, y, z, axisAlignedBB, list, entity);
		}
		/* Not a full block */
		else if (metadata > 0)
		{
			// Metadata 1 to 8 collide as four stacked steps, each added to the list separately.
			// For metadata 1, step i = 2 is the box (0, 0, 0) to (1, 0.5, 0.5), and at i = 4 the
			// box has zero depth.
			for (int i = 1; i < 5; ++i)
			{
				float[] f = getArray(metadata, 0.25f * i);
				func_149676_a(f[0], f[1], f[2], f[3], f[4], f[5]);
				super.func_149743_a(world, x, y, z, axisAlignedBB, list, entity);
			}
		}
		/* Full block */
		else
		{
			super.func_149743_a(world, x, y, z, axisAlignedBB, list, entity);
		}
		// Bounds belong to the block and are shared by every position, so they are reset to the
		// full cube after being narrowed for each step.
		func_149676_a(0, 0, 0, 1, 1, 1);
	}
	
	/**
	 * Returns the subdivided full block values for block dimensions
	 * 
	 * @param metadata metadata value
	 * @param sideOfBlock which quarter of existing pixels to use
	 * @return float[6] bounds of modified block
	 */
	private float[] getArray(int metadata, final float sideOfBlock)
	{
		// Metadata 5 to 8 narrow both horizontal axes and 1 to 4 only one, while the height is
		// always sideOfBlock. Example: metadata 6 with sideOfBlock 0.5 gives (0.5, 0, 0.5) to (1,
		// 0.5, 1).
		if (metadata > 4)
		{
			return new float[]
			{
				(metadata < 7) ? sideOfBlock : 0.f, 0.f, ((metadata == 6) || (metadata == 7)) ? sideOfBlock : 0.f, (metadata > 6) ? 1.f - sideOfBlock : 1.f, sideOfBlock, ((metadata == 5) || (metadata == 8)) ? 1.f - sideOfBlock : 1.f
			};
		}
		
		// Metadata 0 or above 8 would give a full-width box, but the only caller passes 1 to 8.
		return new float[]
		{
			(metadata == 2) ? sideOfBlock : 0.f, 0.f, (metadata == 3) ? sideOfBlock : 0.f, (metadata == 4) ? 1.f - sideOfBlock : 1.f, sideOfBlock, (metadata == 1) ? 1.f - sideOfBlock : 1.f
		};
	}
	
	/**
	 * Removes tile entity when the block is broken.
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 */
	@Override
	public void func_149749_a(final World world, final int x, final int y, final int z, final Block block, final int metadata)
	{
		super.func_149749_a(world, x, y, z, block, metadata);
		// This runs after the parent's break handling, which therefore still sees the tile entity.
		world.func_147475_p(x, y, z);
	}
	
	/**
	 * Creates the tile entity
	 * 
	 * @param world the block's world
	 * @param metadata metadata value
	 * @return TileEntity created
	 */
	@Override
	public TileEntity func_149915_a(final World world, final int metadata)
	{
		return new TileEntityBallastGravel();
	}
	
	/**
	 * @return false
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149751_l()
	{
		return false;
	}
	
	/**
	 * Picks the normal gravel ballast block
	 * 
	 * @param target MovingObjectPosition of the target
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param player picking the block
	 */
	@Override
	public ItemStack getPickBlock(final MovingObjectPosition target, final World world, final int x, final int y, final int z, final EntityPlayer player)
	{
		// Picking a corner gives the plain gravel item, since corners have no creative tab entry
		// of their own.
		return ModCenter.BlockBallastGravel.getPickBlock(target, world, x, y, z, player);
	}
	
	/**
	 * @return -1
	 */
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	/**
	 * @return false
	 */
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	/**
	 * Returns true only if DOWN is checked
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param side side to check if solid
	 */
	@Override
	public boolean isSideSolid(final IBlockAccess world, final int x, final int y, final int z, final ForgeDirection side)
	{
		// Only the bottom is solid. So a corner sitting on plain gravel still counts as covering
		// it in onMetadataChange, which turns that gravel into a full block.
		return side.equals(ForgeDirection.DOWN);
	}
	
	/**
	 * Sends events to tile entity.
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param eventNum receipt given to every event that goes off
	 * @param arg parameter sent with the event
	 * @return whether the tile entity handled the event
	 */
	@Override
	public boolean func_149696_a(final World world, final int x, final int y, final int z, final int eventNum, final int arg)
	{
		super.func_149696_a(world, x, y, z, eventNum, arg);
		
		// The parent's result is ignored. The answer comes only from the tile entity, and is false
		// when there is none.
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		return (tileEntity != null) ? tileEntity.func_145842_c(eventNum, arg) : false;
	}
	
	/**
	 * @return false
	 */
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	/**
	 * Hides the sides covered by the corner's shape; metadata 5 to 8 and the bottom always render
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149646_a(final IBlockAccess iblockaccess, final int x, final int y, final int z, final int side)
	{
		if (side == 0)
		{
			return true;
		}
		int metadata = iblockaccess.func_72805_g(x, y, z);
		
		boolean isOld = (metadata < 5 || metadata > 8);
		if (isOld)
		{
			switch (side)
			{
				case (1):
					return !(metadata == 0);
				case (2):
					return !(metadata == 1 || metadata == 9 || metadata == 12);
				case (3):
					return !(metadata == 3 || metadata == 10 || metadata == 11);
				case (4):
					return !(metadata == 4 || metadata == 11 || metadata == 12);
				case (5):
					return !(metadata == 2 || metadata == 10 || metadata == 9);
			}
		}
		return true;
	}
}
