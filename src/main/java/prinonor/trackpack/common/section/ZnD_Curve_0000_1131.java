/*
 * Defines a curved track section: fixed sizes, a name and one path made of two expressions in x go
 * to the base class. getGagBlocks lists the block offsets taken for a left or right placement.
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

public class ZnD_Curve_0000_1131 extends RailwaySectionTrackPack
{
	public ZnD_Curve_0000_1131()
	{
		super(
				10,
				10,
				10,
				10,
				"ZnD_Curve_0000_1131",
				10,
			new Path[]{	new Path( new String[]{ "(0.001 * x^3) + 0.5", "0.00251334 * x^2" },null,null )}
		);
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Curve_0000_1131(IRailwaySectionRender renderer)
	{
		// Calling this() first sets the base fields before the renderer is attached.
		this();
		render = renderer;
	}


	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		List<int[]> coords = new ArrayList<int[]>();

		/* Handle directions */
		if( xy == EDirection.LEFT)
		{		
		    // Steps 0 to 3 take one offset each and later steps take two, at z 0 and -1; with
		    // length 10 that gives 4 + 6*2 = 16.
		    for (int i=0; i<length; ++i)
		    {	   
		    	if (i > 3)
		    	{
		    		for (int j=0; j<2; ++j)
		    		{ coords.add(new int[]{ i, 0, -j }); }
		    	}
		    	else
				{ coords.add( new int[]{ i, 0, 0 }); }
		    }
		}
		else if ( xy == EDirection.RIGHT)
		{
		    // Mirrors x and counts down from length-1 to 1; any other direction returns an empty
		    // list.
		    for (int i=length-1; i>0; --i)
			{   
		    	if (i > 3)
		    	{
		    		for (int j=0; j<2; ++j)
		    		{ coords.add( new int[]{ -i, 0, -j } ); }
		    	}
		    	else
				{ coords.add( new int[]{ -i, 0, 0 }); }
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
