package prinonor.trackpack.common.section;

import java.util.ArrayList;
import java.util.List;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.Path;

/**
 * A straight section at an angle: every column along its length two blocks wide, and as many of each part as it is
 * long across.
 */
public abstract class AZnD_StraightDiagonal extends RailwaySectionTrackPack
{
	/**
	 * @param parts
	 *            Track beds, fastenings, plates and rails, of each.
	 * @param across
	 *            The path's offset across the track and yaw (see {@link Path}).
	 */
	public AZnD_StraightDiagonal(int parts, String name, int length, String across, String yaw)
	{
		// The same count goes to all four steps. Only the across offset and yaw formulas make up
		// the single path.
		super(parts, parts, parts, parts, name, length, new Path[] { new Path(new String[] { across, yaw }, null, null) });
	}


	/**
	 * Every column along the length takes two blocks, z 0 and -1, mirrored in x for RIGHT. NONE
	 * returns an empty list.
	 */
	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		// Each call returns a new list.
		List<int[]> coords = new ArrayList<int[]>();

		// Only LEFT and RIGHT give blocks, so any other direction gives an empty list.
		if( xy == EDirection.LEFT || xy == EDirection.RIGHT )
		{
		    // There are two blocks per column, so 2 × length in all. At length 3 that is six
		    // blocks, from (0,0,0) and (0,0,-1) to (2,0,0) and (2,0,-1).
		    for (int i=0; i<length; ++i)
		    {   for (int j=0; j<2; ++j)
		    	{ coords.add(new int[]{ xy == EDirection.LEFT ? i : -i, 0, -j }); }
		    }
		}
		
		return coords;
	}

	@Override
	public EShape getEShapeType()
    {
	    return EShape.STRAIGHT;
    }

}
