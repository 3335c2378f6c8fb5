package prinonor.content__.signalling;

import java.util.List;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.world.World;

import prinonor.common.util.Helpers;
import prinonor.content__.blocks.signals.BlockSignal01__;
import prinonor.content__.blocks.signals.SignalEntity__;

/**
 * This a core API wherein all computations relating to signals are processed.
 *
 */
public final class SignalCore__
{
	
	/**
	 * Uses a signal's metadata to get the offset from its TileEntity to a track next to it, while taking into account the signal's EDirection.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param type => 1 == offset to the start of the signal block.<br>
	 * 2 == offset to the start of the block behind the signal.<br>
	 * Any other value == offset of two blocks along the signal's axis.
	 * @return i{@link}<i>int[2]</i> holding the x and z offsets, or null if the block is no signal or its metadata is unknown.
	 */
	@Deprecated
	public static final int[] getTransformedCoordsByMetadata(final World world, final int x, final int y, final int z, final int type)
	{
		int[] i;
		if(world.func_147439_a(x, y, z) instanceof BlockSignal01__)
		{
			/* Unknown metadata falls through to the following cases. */
			switch(type)
			{
				// Types 1 and 2 share the two-block offset across to the track and differ only in
				// the sign of the one-block offset along it. For example, meta 0 gives (2,-1) for
				// type 1, (2,1) for type 2 and (2,0) otherwise.
				case 1 :
					i = new int[2];
					switch(world.func_72805_g(x, y, z))
					{
						case 0:
							i[0] = 2; i[1] = -1;
							return i;
						case 1:
							i[0] = 1; i[1] = 2;
							return i;
						case 2:
							i[0] = -2; i[1] = 1;
							return i;
						case 3:
							i[0] = -1; i[1] = -2;
							return i;
					}
				case 2 :
					i = new int[2];
					switch(world.func_72805_g(x, y, z))
					{
						case 0:
							i[0] = 2; i[1] = 1;
							return i;
						case 1:
							i[0] = -1; i[1] = 2;
							return i;
						case 2:
							i[0] = -2; i[1] = -1;
							return i;
						case 3:
							i[0] = 1; i[1] = -2;
							return i;
					}
				default:
					i = new int[2];
					switch(world.func_72805_g(x, y, z))
					{
						case 0:
							i[0] = 2; i[1] = 0;
							return i;
						case 1:
							i[0] = 0; i[1] = 2;
							return i;
						case 2:
							i[0] = -2; i[1] = 0;
							return i;
						case 3:
							i[0] = 0; i[1] = -2;
							return i;
					}
			}
		}
		return null;
	}

	/**
	 * Calculates all core-related matters concerning a signal block's signal which were first seen after the signal block was freed and a new session was started.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 */
	public static final void initSignalBlock(World world, int x, int y, int z)
	{
		// The cast throws ClassCastException if a different tile entity sits here. A missing tile
		// entity passes as null and is caught below.
		SignalEntity__ tileEntitySignal = ((SignalEntity__) world.func_147438_o(x, y, z));
		
		// Only runs on the server side.
		if(tileEntitySignal != null && !world.field_72995_K)
		{
			int dir_SB = TrackMonitoring__.getSignalBlockRotationFromMetadata(world.func_72805_g(x, y, z), false);
			int[] sig = getTransformedCoordsByMetadata(world, x, y, z, 1);
			
			/** getSignalAfterSignalBlock() also tells whether a signal is available at all. */
			int[] cSig = TrackMonitoring__.getSignalAfterSignalBlock(world, x + sig[0], y, z + sig[1], dir_SB, tileEntitySignal.settings[1], tileEntitySignal.settings[0]);

			SignalBlock__ sb_SB;
			boolean isCapableHS = false, isCurved = false, isUsedPath = false;
			
			/* If a following signal was found, the signal block ends at its distance and is checked for curves. */
			if(cSig != null && cSig[4] != -1)
			{
				sb_SB = TrackMonitoring__.getSignalBlock(world, x + sig[0], y, z + sig[1], dir_SB, cSig[4], 0, null);
				isCurved = TrackMonitoring__.isSignalBlockIncludingCurves(world, x + sig[0], y, z + sig[1], dir_SB, cSig[4]);
			}
			else sb_SB = TrackMonitoring__.getSignalBlock(world, x + sig[0], y, z + sig[1], dir_SB, tileEntitySignal.settings[1], 0, null);
			
			if(sb_SB != null && !sb_SB.isClear() && !Helpers.isUndefined(sb_SB.getIndexAt(0))) //Makes sure that adjacent tracks are present.
			{
				// Without a usable signal ahead the signal is marked inactive, and
				// updateSignalBlock then skips it entirely.
				if(cSig == null || Helpers.isUndefined(cSig))
				{
					tileEntitySignal.setAspect(5);
					tileEntitySignal.setAddition(13);
					tileEntitySignal.isInactive = true;
				}
				else
				{
					// An aspect that updateSignalBlock is currently displaying is left alone; only
					// an idle signal is reset.
					if(!tileEntitySignal.isDisplaying)
					{
						tileEntitySignal.setAspect(1);
						tileEntitySignal.setAddition(0);
						tileEntitySignal.isInactive = false;
					}
				}
			}
			else
			{
				tileEntitySignal.setAspect(0);
				tileEntitySignal.setAddition(0);
				tileEntitySignal.isInactive = true;
			}
			
			// This method only ever stores false for isCapableHS and isUsedPath.
			tileEntitySignal.isCapableHS = isCapableHS;
			tileEntitySignal.isCurved = isCurved;
			tileEntitySignal.isUsedPath = isUsedPath;
			
			// updateSignalBlock reads this block back from the tile entity's sb instead of tracing
			// it again.
			tileEntitySignal.setSignalBlock(sb_SB);
			world.func_147471_g(x, y, z);
		}
	}
	
	/**
	 * Calculates all core-related matters remaining involving a signal block's signal after the signal was initialised for operational purpose.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 */
	public static final void updateSignalBlock(World world, int x, int y, int z)
	{
		SignalEntity__ tileEntitySignal = ((SignalEntity__) world.func_147438_o(x, y, z));
		
		if(tileEntitySignal != null && !world.field_72995_K && !tileEntitySignal.isInactive)
		{
			int meta = world.func_72805_g(x, y, z);
			// Inverted direction, so the block behind the signal is traced against the signal's
			// direction with settings[2] as its length.
			int dir_RB = TrackMonitoring__.getSignalBlockRotationFromMetadata(meta, true);
			int[] sigRight = getTransformedCoordsByMetadata(world, x, y, z, 2);
			
			/* Acquire the signal block and the block behind the signal, as well as the vehicles within them. */
			SignalBlock__ sb_SB = tileEntitySignal.sb;
			SignalBlock__ sb_RB = TrackMonitoring__.getSignalBlock(world, x + sigRight[0], y, z + sigRight[1], dir_RB, tileEntitySignal.settings[2], 0, null);
			List<EntityMinecart> vehicles_SB = VehicleMonitoring__.getVehiclesInSignalBlock(world, sb_SB), vehicles_RB = VehicleMonitoring__.getVehiclesInSignalBlock(world, sb_RB);
			// Vehicles behind the signal count only if isJoiningSignalBlock accepts them for this
			// metadata.
			boolean isCapableHS = tileEntitySignal.isCapableHS, isCurved = tileEntitySignal.isCurved, isUsedPath = tileEntitySignal.isUsedPath, isUsed_SB = (!vehicles_SB.isEmpty()), isUsed_RB = (!vehicles_RB.isEmpty() && VehicleMonitoring__.isJoiningSignalBlock(vehicles_RB, meta));
			
			/* Crossing boxes within the signal block are activated before the signal clears. */
			if(isUsed_RB && !isUsed_SB)
			{
				// setCrossingBoxStates fails only on the client or for an empty block, and this
				// code runs on the server. So failure here means the stored signal block is empty,
				// and the vehicles behind are stopped.
				if(!TrackMonitoring__.setCrossingBoxStates(world, sb_SB, true))
				{
					tileEntitySignal.setAspect(1);
					tileEntitySignal.setAddition(14);
					tileEntitySignal.isDisplaying = true;
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 0, meta, true); 
					world.func_147471_g(x, y, z);
					return;
				}
				
				// Speeds handed to the vehicles behind: 140 for HS straight, 70 for HS curved, 80
				// for straight without HS, 40 for curved without HS, and 20 once the path is in
				// use.
				if(isCapableHS && !isCurved && !isUsedPath)
				{
					tileEntitySignal.setAspect(2);
					tileEntitySignal.setAddition(0);
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 140, meta, true);
				}
				else if(isCapableHS && isCurved && !isUsedPath)
				{
					tileEntitySignal.setAspect(2);
					tileEntitySignal.setAddition(7);
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 70, meta, true);
				}
				else if(!isCapableHS && !isCurved && !isUsedPath)
				{
					tileEntitySignal.setAspect(4);
					tileEntitySignal.setAddition(0);
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 80, meta, true);
				}
				else if(!isUsedPath)
				{
					tileEntitySignal.setAspect(3);
					tileEntitySignal.setAddition(4);
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 40, meta, true);
				}
				else
				{
					tileEntitySignal.setAspect(1);
					tileEntitySignal.setAddition(2);
					if(tileEntitySignal.isMovingCarts)
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 20, meta, true);
				}
				// Keeps initSignalBlock from resetting the aspect while a train is approaching.
				tileEntitySignal.isDisplaying = true;
			}
			else if(isUsed_RB && isUsed_SB)
			{
				if(!TrackMonitoring__.setCrossingBoxStates(world, sb_SB, true))
				{
					tileEntitySignal.setAspect(5);
					tileEntitySignal.setAddition(14);
					tileEntitySignal.isDisplaying = true;
					if(tileEntitySignal.isMovingCarts)
					{
						VehicleMonitoring__.setVehicleSpeed(vehicles_SB, 15, meta, false);
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 0, meta, true); 
					}
					world.func_147471_g(x, y, z);
					return;
				}
				
				// Vehicles already in the block that are not joining get -30 while those behind
				// get 5. Otherwise the block vehicles get 20 and those behind are held at 0.
				if(!VehicleMonitoring__.isJoiningSignalBlock(vehicles_SB, meta))
				{
					tileEntitySignal.setAspect(5);
					tileEntitySignal.setAddition(12);
					if(tileEntitySignal.isMovingCarts)
					{
						VehicleMonitoring__.setVehicleSpeed(vehicles_SB, -30, meta, false);
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 5, meta, true);
					}
				}
				else
				{
					tileEntitySignal.setAspect(1);
					tileEntitySignal.setAddition(12);
					if(tileEntitySignal.isMovingCarts)
					{
						VehicleMonitoring__.setVehicleSpeed(vehicles_SB, 20, meta, false);
						VehicleMonitoring__.setVehicleSpeed(vehicles_RB, 0, meta, true);
					}
				}
				tileEntitySignal.isDisplaying = true;
			}
			else if(!isUsed_RB && isUsed_SB)
			{
				// The result is ignored; the aspect is set regardless.
				TrackMonitoring__.setCrossingBoxStates(world, sb_SB, true);
				tileEntitySignal.setAspect(1);
				tileEntitySignal.setAddition(0);
				// Cleared once nothing is approaching, so initSignalBlock may reset the aspect
				// again.
				tileEntitySignal.isDisplaying = false;
				tileEntitySignal.isUsingDiv = false;
				if(tileEntitySignal.isMovingCarts)
					VehicleMonitoring__.setVehicleSpeed(vehicles_SB, 0, meta, false);
			}
			else if(!isUsed_RB && !isUsed_SB)
			{
				tileEntitySignal.setAspect(1);
				tileEntitySignal.setAddition(0);
				tileEntitySignal.isDisplaying = false;
			}
			world.func_147471_g(x, y, z);
		}
	}
	
}
