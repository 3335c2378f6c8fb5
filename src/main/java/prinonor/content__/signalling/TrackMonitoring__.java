package prinonor.content__.signalling;

import java.util.List;

import net.minecraft.block.BlockRailBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import prinonor.api.guiding.ScheduleData;
import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.common.core.ModCenter;
import prinonor.common.guiding.IGuidableObject;
import prinonor.common.guiding.transmission.StateRequest;
import prinonor.common.util.Helpers;
import prinonor.content__.blocks.signals.BlockSignal01__;

public final class TrackMonitoring__
{
	
	/**
	 * true if the passed x, y, z triplet is a track.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @return boolean
	 */
	public static final boolean isTrack(World world, final int x, final int y, final int z)
	{
		return  (world.func_147439_a(x, y, z) instanceof net.minecraft.block.BlockRailBase);
	}

	/**
	 * true if a curve, or a track not running along the followed direction, is met within the passed length.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param dir => direction to be followed.<br>1 == SOUTH<br>2 == EAST<br>3 == NORTH<br>4 == WEST
	 * @param max => the farthest number the method will go for the purpose of searching the signal block.
	 * @return b{@link}<i>boolean</i>
	 */
	public static final boolean isSignalBlockIncludingCurves(World world, int x, int y, int z, int dir, int max)
	{
		// dir must be 1-4 and max 0-1000. Invalid arguments return true, the same result as
		// finding a curve.
		if(dir >= 1 && dir <= 4 && max <= 1000 && max >= 0)
		{
			/* lengthAll counts every track passed, curves included. */
			int lengthAll = 0, d = dir, xN = x, yN = y, zN = z;
			// A slope only breaks the inner loop without moving, so the outer loop re-reads the
			// same track. Each pass adds one to lengthAll until max is reached and false is
			// returned.
			while(lengthAll < max)
			{
				while(true && lengthAll < max)
				{
					/* If the target block is not a track, false is returned. Otherwise, its metadata is read. */
					if(!isTrack(world, xN, yN, zN)) {lengthAll = max; return false;}
					else ++lengthAll;
						
					/* Metas 6-9 are curves. */
					int m = getTrackMetaAt(world, xN, yN, zN);
					// A straight track lying across the followed direction counts as a curve.
					if(m == 0)
					{
						if(d == 1) zN++;
						else if(d == 3) zN--;
						else return true;
					}
					else if(m == 1)
					{
						if(d == 2) xN++;
						else if(d == 4) xN--;
						else return true;
					}
					else if(m >= 2 && m <= 5) break;
					else if(m >= 6 && m <= 9) return true;
				}
			}
			return false;
		}
		
		/* Invalid arguments only produce a mod log warning. */
		else {ModCenter.modLog.warn("[TrackMonitoring] Incorrect value(s) [EDirection of " + dir + " and maximum of " + max + "] have been sent to isSignalBlockIncludingCurves() method."); return true;}
	}

	/**
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @return -1 if block is not a track, 0 if it is a normal SOUTH/NORTH vertical track, 1 if it is a normal axis EAST/WEST horizontal track, 2-5 for slope tracks, and 6-9 for corner tracks.
	 */
	public static final int getTrackMetaAt(World world, int x, int y, int z)
	{
		return isTrack(world, x, y, z) ? ((BlockRailBase) world.func_147439_a(x, y, z)).getBasicRailMetadata(world, null, x, y, z) : -1;
	}

	/**
	 * Follows the track to detect the signal after the signal block.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param dir => direction to be followed.<br>1 == SOUTH<br>2 == EAST<br>3 == NORTH<br>4 == WEST
	 * @param max => the farthest number the method will go for the purpose of searching the signal block.
	 * @param skip => how many signals to skip.
	 * @return int[5] like so: {xCoord, yCoord, zCoord, metadata, distance}. The unchanged default array if no signal was found, or null for invalid arguments.
	 */
	public static final int[] getSignalAfterSignalBlock(World world, int x, int y, int z, int dir, int max, int skip)
	{
		// dir must be 1-4, max 0-1000 and skip at least 0.
		if(dir >= 1 && dir <= 4 && max <= 1000 && max >= 0 && skip >= 0)
		{
			/* lengthAll counts every track passed, curves included. */
			int lengthAll = 0, d = dir, s = skip, xN = x, yN = y, zN = z;
			// This array stays untouched unless a signal is found. The caller compares element 4
			// against -1.
			int[] signal = Helpers.getIntArray(5);
			while(lengthAll < max)
			{
				// curve counts tracks in the current pass. Breaking after a curve that was not the
				// first track restarts the pass with curve and j reset. A track that does not
				// continue d leaves the position unchanged, so the rest of max is spent re-reading
				// it.
				int curve = 0;
				for(int j = 0; j <= 500 && lengthAll < max; ++j)
				{
					/* If the target block is not a track, the search ends. Otherwise, its metadata is read. */
					if(!isTrack(world, xN, yN, zN)) {lengthAll = max; break;}
						else {++lengthAll; ++curve;}

					/* Metas 6-9 are curves. */
					int m = getTrackMetaAt(world, xN, yN, zN);
					if(m == 0)
					{
						if(d == 1)
						{
							/* A matching signal two blocks to the side is returned unless it has to be skipped. */
							if(world.func_147439_a(xN - 2, yN, zN) instanceof BlockSignal01__ && world.func_72805_g(xN - 2, yN, zN) == 0) if(s <= 0)
							{
								{signal[0] = (xN - 2); signal[1] = yN; signal[2] = zN; signal[3] = world.func_72805_g(xN - 2, yN, zN); signal[4] = lengthAll;
								return signal;}
							}
							else --s;
							zN++;
						}
						else if(d == 3)
						{
							if(world.func_147439_a(xN + 2, yN, zN) instanceof BlockSignal01__ && world.func_72805_g(xN + 2, yN, zN) == 2) if(s <= 0)
							{
								{signal[0] = (xN + 2); signal[1] = yN; signal[2] = zN; signal[3] = world.func_72805_g(xN + 2, yN, zN); signal[4] = lengthAll;
								return signal;}
							}
							else --s;
							zN--;
						}
					}
					else if(m == 1)
					{
						if(d == 2)
						{
							if(world.func_147439_a(xN, yN, zN + 2) instanceof BlockSignal01__ && world.func_72805_g(xN, yN, zN + 2) == 3) if(s <= 0)
							{
								{signal[0] = xN; signal[1] = yN; signal[2] = (zN + 2); signal[3] = world.func_72805_g(xN, yN, zN + 2); signal[4] = lengthAll;
								return signal;}
							}
							else --s;
							xN++;
						}
						else if(d == 4)
						{
							if(world.func_147439_a(xN, yN, zN - 2) instanceof BlockSignal01__ && world.func_72805_g(xN, yN, zN - 2) == 1) if(s <= 0)
							{
								{signal[0] = xN; signal[1] = yN; signal[2] = (zN - 2); signal[3] = world.func_72805_g(xN, yN, zN - 2); signal[4] = lengthAll;
								return signal;}
							}
							else --s;
							xN--;
						}
					}
					else if(m >= 2 && m <= 5) break;
					else if(m == 6)
					{
						// Same turns as in getSignalBlock.
						if(d == 3) {xN++; d--;}
						else if(d == 4) {zN++; d = 1;}
						if(curve > 1) break;
					}
					else if(m == 7)
					{
						if(d == 2) {zN++; d--;}
						else if(d == 3) {xN--; d++;}
						if(curve > 1) break;
					}
					else if(m == 8)
					{
						if(d == 1) {xN--; d = 4;}
						else if(d == 2) {zN--; d++;}
						if(curve > 1) break;
					}
					else if(m == 9)
					{
						if(d == 1) {xN++; d++;}
						else if(d == 4) {zN--; d--;}
						if(curve > 1) break;
					}
				}
			}
			return signal;
		}
		
		/* Invalid arguments produce a mod log warning. */
		else {ModCenter.modLog.warn("[TrackMonitoring] Incorrect value(s) [EDirection of " + dir + " and maximum of " + max + "] have been sent to getSignalAfterSignalBlock() method."); return null;}
	}

	/**
	 * The method collects the EDirection and coordinate triplet of every track found up to a specific length, and saves the data to a class. It stops at the end of the track, at slopes, or where a track does not continue the followed direction.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param dir => direction to be followed.<br>1 == SOUTH<br>2 == EAST<br>3 == NORTH<br>4 == WEST
	 * @param max => the farthest number the method will go for the purpose of searching the signal block.
	 * @param div => currently unused.
	 * @param schedules => currently unused.
	 * @return b{@link}<i>SignalBlock</i> containing {@link}<i>int[4]</i> entries like so: {EDirection, x, y, z}, or null for invalid arguments.
	 */
	public static final SignalBlock__ getSignalBlock(World world, int x, int y, int z, int dir, int max, int div, List<ScheduleData> schedules)
	{
		// Same argument ranges as the other followers. An empty result comes back when the start
		// is not a track or max is 0.
		if(dir >= 1 && dir <= 4 && max <= 1000 && max >= 0)
		{
			/* lengthAll counts every track passed, curves included. */
			int lengthAll = 0, d = dir, xN = x, yN = y, zN = z;
			SignalBlock__ sb = new SignalBlock__();
			while(lengthAll < max && isTrack(world, xN, yN, zN))
			{
				// Added before the turn is applied, so a curve entry stores the arrival direction.
				// The track where the walk stops is still included.
				sb.list.add(new int[]{ d, xN, yN, zN });
				++lengthAll;
				
				/* Metas 6-9 are curves. */
				int m = getTrackMetaAt(world, xN, yN, zN);
				if(m == 0)
				{
					if(d == 1) zN++;
					else if(d == 3) zN--;
					else break;
				}
				else if(m == 1)
				{
					if(d == 2) xN++;
					else if(d == 4) xN--;
					else break;
				}
				else if(m >= 2 && m <= 5 || m == -1) {lengthAll = max; break;}
				else if(m == 6)
				{
					// d-- and d++ rely on the 1-4 numbering. For example, on meta 6 NORTH (3)
					// becomes EAST (2) moving x+1, and WEST (4) becomes SOUTH (1) moving z+1.
					if(d == 3) {xN++; d--;}
					else if(d == 4) {zN++; d = 1;}
					else break;
				}
				else if(m == 7)
				{
					if(d == 2) {zN++; d--;}
					else if(d == 3) {xN--; d++;}
					else break;
				}
				else if(m == 8)
				{
					if(d == 1) {xN--; d = 4;}
					else if(d == 2) {zN--; d++;}
					else break;
				}
				else if(m == 9)
				{
					if(d == 1) {xN++; d++;}
					else if(d == 4) {zN--; d--;}
					else break;
				}
			}
			return sb;
		}

		/* Invalid arguments produce a mod log warning. */
		else {ModCenter.modLog.warn("[TrackMonitoring] Incorrect value(s) [EDirection of " + dir + " and maximum of " + max + "] have been sent to getSignalBlock() method."); return null;}
	}

	/**
	 * Gets the direction of the signal block belonging to a signal, by checking metadata.
	 * @param meta => iSignal block's metadata.
	 * @param inverted => if true, will return the opposite orientation.
	 * @return int{@link}<i>EDirection</i>
	 */
	public static final int getSignalBlockRotationFromMetadata(final int meta, final boolean inverted)
	{
		// Inverted results are the opposite headings (1 and 3, 2 and 4). Unknown metadata gives 0,
		// which the track followers reject as invalid.
		if(inverted) switch(meta)
		{
			case 0 : return 1;
			case 1 : return 4;
			case 2 : return 3;
			case 3 : return 2;
			default: return 0;
		}
		else switch(meta)
		{
			case 0 : return 3;
			case 1 : return 2;
			case 2 : return 1;
			case 3 : return 4;
			default: return 0;
		}
	}

	/**
	 * Opens or closes all crossing boxes in a corresponding signal block in turn.
	 * @param world
	 * @param sb => Signal block to acquire data from.
	 * @param toggle => If true, boxes will activate. If false, boxes will deactivate.
	 * @return false on the client or for an empty signal block, true otherwise.
	 */
	public static final boolean setCrossingBoxStates(World world, SignalBlock__ sb, boolean toggle)
	{
		if(!world.field_72995_K && !sb.isClear())
		{
			// b is never changed, so any non-empty block on the server yields true.
			boolean b = true;
			for(int i = 0; i < sb.list.size(); ++i)
			{
				TileEntity tileEntity;
				int j = sb.getIndexAt(i)[0], k1 = 0, k2 = 0;
				// North/south entries search along x and east/west entries along z. For example, a
				// direction 1 track at (10,64,20) checks x = 7, 8, 12 and 13 at z 20.
				if(j == 1 || j == 3) k1 = 1; else if(j == 2 || j == 4) k2 = 1;
				for(int l = 3; l > 1; --l)
				{
					tileEntity = world.func_147438_o(sb.getIndexAt(i)[1] - (l * k1), sb.getIndexAt(i)[2], sb.getIndexAt(i)[3] - (l * k2));
					// Only tile entities that are both BOX crossing structures and guidable
					// receive the queued request.
					if(tileEntity instanceof ICrossingStructure && ((ICrossingStructure) tileEntity).getType() == ECrossingStructure.BOX && tileEntity instanceof IGuidableObject) ((IGuidableObject) tileEntity).setInQueue(new StateRequest("", 0, toggle ? 0x0003 : 0x0000, true));
					tileEntity = world.func_147438_o(sb.getIndexAt(i)[1] + (l * k1), sb.getIndexAt(i)[2], sb.getIndexAt(i)[3] + (l * k2));
					if(tileEntity instanceof ICrossingStructure && ((ICrossingStructure) tileEntity).getType() == ECrossingStructure.BOX && tileEntity instanceof IGuidableObject) ((IGuidableObject) tileEntity).setInQueue(new StateRequest("", 0, toggle ? 0x0003 : 0x0000, true));
				}
			}
			return b;
		}
		return false;
	}
	
}
