package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.IRailwaySectionRender;
import prinonor.api.structures.tracks.Path;

/**
 * A curve from 18.43° to 45° over three blocks, two blocks across.
 */
public class ZnD_Curve_1843_4500 extends RailwaySectionTrackPack
{
	/** Lowest and highest z offset (negated) each column takes. */
	private static final int[][] COLUMNS = { { 0, 1 }, { 0, 2 }, { 1, 2 } };


	/**
	 * Four of each part, over three blocks along.
	 */
	public ZnD_Curve_1843_4500()
	{
		super(
				4,
				4,
				4,
				4,
				"ZnD_Curve_1843_4500",
				3,
			new Path[]{	new Path(
						new String[]{
								"(0.111111 * x^2) + (0.333333 * x) + 0.5",
								"atan((0.222222 * x) + 0.333333) / (pi / 4)"},
						null,
						null)}
		);
	}


	/**
	 * Client only, as it takes a renderer. The common constructor builds the section first.
	 */
	@SideOnly(Side.CLIENT)
	public ZnD_Curve_1843_4500(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}


	/**
	 * The track moves two blocks across, so the columns take z 0 to -1, 0 to -2 and -1 to -2,
	 * mirrored in x for RIGHT. Any other direction returns an empty list.
	 */
	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		final List<int[]> coords = new ArrayList<int[]>();

		if( xy == EDirection.LEFT || xy == EDirection.RIGHT )
		{
		    for (int i=0; i<length; ++i)
		    {
		    	// COLUMNS needs a row for each block of length. The rows give 2 + 3 + 2 = 7
		    	// blocks.
		    	for (int j=COLUMNS[i][0]; j<=COLUMNS[i][1]; ++j)
		    	{ coords.add(new int[]{ xy == EDirection.LEFT ? i : -i, 0, -j }); }
		    }
		}

		return coords;
	}

    @Override
    public EShape getEShapeType()
    {
	    return EShape.CURVE;
    }

}
