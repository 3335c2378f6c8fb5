/*
 * Defines a curved section that continues the previous curve. It hands its sizes, its name and one
 * path of two quadratic expressions in x to the base class. getGagBlocks returns block offsets for
 * a left or right placement.
 */
package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.IRailwaySectionRender;
import prinonor.api.structures.tracks.Path;

public class ZnD_Curve_1131_1843 extends RailwaySectionTrackPack
{
	public ZnD_Curve_1131_1843()
	{
		super(
				4,
				4,
				4,
				4,
				"ZnD_Curve_1131_1843",
				4,
			new Path[]{	new Path(
						new String[]{
								"(0.0169 * x^2) + (0.1825 * x) + 0.5",
								"(0.0015 * x^2) + (0.033556 * x) + 0.251334"},
						null,
						null)}
		);
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Curve_1131_1843(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}


	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		final List<int[]> coords = new ArrayList<int[]>();

		if( xy == EDirection.LEFT)
		{
		    // Each step takes two offsets, at z 0 and -1, so with length 4 there are 8.
		    for (int i=0; i<length; ++i)
		    {
		    	for (int j=0; j<2; ++j)
		    	{ coords.add(new int[]{ i, 0, -j }); }
		    }
		}
		else if ( xy == EDirection.RIGHT)
		{
		    // Same as left with x negated; any other direction returns an empty list.
		    for (int i=0; i<length;++i)
			{
		    	for (int j=0; j<2;++j)
				{ coords.add( new int[]{ -i, 0, -j } ); }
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
