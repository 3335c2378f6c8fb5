package prinonor.common.blocks.tileEntity;

import java.util.ArrayList;
import java.util.List;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.Path;
import prinonor.api.structures.tracks.RailwaySectionBase;

/**
 * A track base without a section. Answers for gag blocks whose origin is gone.
 */
public class TileEntityTrackBaseNull extends TileEntityTrackBase
{
	/**
	 * The section of a track base that has none yet: straight, without blocks and unregistered.
	 */
	public static class RailwaySectionNull extends RailwaySectionBase
	{
		public RailwaySectionNull()
		{
			// This section is never registered; it only gives the null track base a shape to
			// answer with.
			super("null", 0, new Path(new String[] { "0.5", "0" }, null, null));
		}

		@Override
		public EShape getEShapeType()
		{
			return EShape.STRAIGHT;
		}

		@Override
		public List<int[]> getGagBlocks(EDirection direction)
		{
			// A new empty list on each call, so this section places no gag blocks and callers
			// never share the list.
			return new ArrayList<int[]>();
		}
	}
}
