package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import prinonor.api.items.IItemTrackPart;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.RailwaySectionBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackBaseGag;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.TrackHelpers;
import prinonor.common.util.ZnDMathHelper;

/**
 * The origin block of a track section. Its tile entity holds the section; the section's further
 * blocks are {@link BlockTrackBaseGag}s. Breaking any block of a section, or the ground beneath it,
 * removes the whole section.
 */
public class BlockTrackBase extends BlockContainer
{
	/** Set while a section's blocks are removed, so that their breaking does not start over. */
	private static boolean isBreaking;


	public BlockTrackBase()
	{
		super(ModCenter.Material_Track);
		this.func_149663_c("prinonor.blocks.trackBase");
		this.func_149711_c(2.0F);
		this.setHarvestLevel("crowbar", 2);
		// Direct explosions only harm tracks if the configuration allows it.
		this.func_149752_b(ModConfiguration.BLOCKS_ITEMS_EnableTrackExplosion ? 5.0F : 6000000.0F);
		// Full width and depth, 1/8 of a block high.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

	/**
	 * @return The orientation that lays a section out ahead of a player looking along the yaw,
	 *         turning to the given side.
	 */
	public static int getOrientation(float yaw, EDirection dir)
	{
		// A RIGHT section runs backwards along its orientation, so it is turned round.
		return (ZnDMathHelper.getRotation(yaw) + (dir == EDirection.RIGHT ? 1 : 3)) % 4;
	}

	/**
	 * @return World positions { x, y, z } of every block of the section, its origin first.
	 */
	public static List<int[]> getSectionBlocks(IRailwaySection section, EDirection dir, int orientation, int x, int y, int z)
	{
		List<int[]> list = new ArrayList<int[]>();
		// The origin must stay first, because placeSection skips it with subList(1, ...).
		list.add(new int[] { x, y, z });
		for (int[] pos : RailwaySectionBase.getGagBlocksWithRotation(0, orientation, section.getGagBlocks(dir)))
		{
			// The offset 0, 0, 0 is the origin, already listed, so it is not added twice.
			if (pos[0] != 0 || pos[1] != 0 || pos[2] != 0)
			{
				list.add(new int[] { x + pos[0], y + pos[1], z + pos[2] });
			}
		}
		return list;
	}

	/**
	 * @return Whether the section offers the direction and each of its blocks is free, on solid
	 *         ground that does not fall.
	 */
	public static boolean canPlaceSection(World world, int x, int y, int z, IRailwaySection section, EDirection dir, int orientation)
	{
		// A null section, or one without blocks for this direction, cannot be laid in that
		// direction.
		if (section == null || section.getGagBlocks(dir).isEmpty())
		{
			return false;
		}
		for (int[] pos : getSectionBlocks(section, dir, orientation, x, y, z))
		{
			if (!world.func_147439_a(pos[0], pos[1], pos[2]).isReplaceable(world, pos[0], pos[1], pos[2])
					|| !world.isSideSolid(pos[0], pos[1] - 1, pos[2], ForgeDirection.UP) || !TrackHelpers.canBeSustained(world, pos[0], pos[1], pos[2]))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Lays out the guide of a section, to be built with the trackman's tool.
	 * 
	 * @return Whether the section was placed.
	 */
	public static boolean placeSection(World world, int x, int y, int z, IRailwaySection section, EDirection dir, int orientation)
	{
		if (!canPlaceSection(world, x, y, z, section, dir, orientation))
		{
			return false;
		}
		List<int[]> blocks = getSectionBlocks(section, dir, orientation, x, y, z);
		// Flag 3 notifies neighbours and sends the change to clients. The tile entity set next
		// replaces the empty one the block creates with one that holds the section.
		world.func_147465_d(x, y, z, ModCenter.BlockTrackBase, 0, 3);
		world.func_147455_a(x, y, z, section.initializeTrack(new TileEntityTrackBase(orientation, ERailwayState.BUILDINGGUIDE, dir, section)));
		// The origin was placed above. Every other block gets a gag that points back to it.
		for (int[] pos : blocks.subList(1, blocks.size()))
		{
			world.func_147465_d(pos[0], pos[1], pos[2], ModCenter.BlockTrackBaseGag, 0, 3);
			world.func_147455_a(pos[0], pos[1], pos[2], new TileEntityTrackBaseGag(x, y, z));
		}
		return true;
	}

	/**
	 * @return The origin of the section this block belongs to, or null.
	 */
	protected TileEntityTrackBase getOrigin(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		return (tile instanceof TileEntityTrackBase) ? (TileEntityTrackBase) tile : null;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityTrackBase();
	}

	/**
	 * Removes the other blocks of the section.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntityTrackBase origin = getOrigin(world, x, y, z);
		// Each removal below breaks another block of the section, which would start this loop
		// again. The static flag stops that nesting. A section without a shape loses only this
		// block.
		if (!isBreaking && origin != null && origin.getInstanceOfShape() != null)
		{
			isBreaking = true;
			for (int[] pos : getSectionBlocks(origin.getInstanceOfShape(), origin.getDirectionOfSection(), origin.getOrientation(), origin.field_145851_c, origin.field_145848_d, origin.field_145849_e))
			{
				// The block being broken and places that are no longer track are left alone. The
				// instanceof test matches gags too, since they extend this class.
				if ((pos[0] != x || pos[1] != y || pos[2] != z) && world.func_147439_a(pos[0], pos[1], pos[2]) instanceof BlockTrackBase)
				{
					world.func_147468_f(pos[0], pos[1], pos[2]);
				}
			}
			isBreaking = false;
		}
		// The super call removes the tile entity, so the origin has to be read before it.
		super.func_149749_a(world, x, y, z, block, meta);
	}

	/**
	 * Tracks fall with the ground beneath them.
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Server only. Removing the block breaks the whole section through func_149749_a.
		if (!world.field_72995_K && (world.func_147437_c(x, y - 1, z) || !TrackHelpers.canBeSustained(world, x, y, z)))
		{
			world.func_147468_f(x, y, z);
		}
	}

	/**
	 * Works on the section with the trackman's tool, or with a track part while it is not finished.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntityTrackBase origin = getOrigin(world, x, y, z);
		ItemStack stack = player.func_70694_bm();
		// The trackman's tool always works. A track part works only while the section is
		// unfinished. An empty hand does nothing.
		if (origin == null || origin.getInstanceOfShape() == null || stack == null
				|| (stack.func_77973_b() != ModCenter.ItemRailwayTool && !(stack.func_77973_b() instanceof IItemTrackPart && !origin.getStateOfShape().isFinished())))
		{
			return false;
		}
		IRailwaySection section = origin.getInstanceOfShape();
		// Runs on both sides; the section is told which side it is on.
		boolean used = section.onTrackWorkedOn(origin, player, world.field_72995_K);
		if (used && !world.field_72995_K)
		{
			// Blocks beneath may change with the state, such as concrete ballast.
			for (int[] pos : getSectionBlocks(section, origin.getDirectionOfSection(), origin.getOrientation(), origin.field_145851_c, origin.field_145848_d, origin.field_145849_e))
			{
				world.func_147459_d(pos[0], pos[1], pos[2], this);
			}
		}
		return used;
	}

	/**
	 * Track blocks drop nothing; the section keeps its parts.
	 */
	@Override
	public Item func_149650_a(int meta, Random ran, int fortune)
	{
		return null;
	}

	/**
	 * Vehicles and players pass through tracks, as through rails.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public int func_149645_b()
	{
		// Render type -1: drawn by the section's renderer.
		return -1;
	}

	@Override
	public boolean func_149662_c()
	{
		// Not opaque and not a full cube, so the faces of neighbouring blocks are still drawn.
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon)
	{
		this.field_149761_L = icon.func_94245_a("prinonor:blockCollisionbox");
	}
}
