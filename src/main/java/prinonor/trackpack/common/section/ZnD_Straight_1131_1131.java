/*
 * Defines a straight section whose path has a first coordinate linear in x and a constant second
 * one. getGagBlocks returns offsets two blocks wide for a left or right placement.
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

public class ZnD_Straight_1131_1131 extends RailwaySectionTrackPack
{
	public ZnD_Straight_1131_1131()
	{
		super(
				5,
				5,
				5,
				5,
				"ZnD_Straight_1131_1131",
				5,
			new Path[]{	new Path(
						new String[]{
								"(0.2 * x) + 0.5",
								"0.251334"},
						null,
						null)}
		);
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Straight_1131_1131(IRailwaySectionRender renderer)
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
		    // Each step takes offsets at z 0 and -1; with length 5 that gives 10.
		    for (int i=0; i<length; ++i)
		    {   for (int j=0; j<2; ++j)
		    	{ coords.add(new int[]{ i, 0, -j }); }
		    }
		}
		else if ( xy == EDirection.RIGHT)
		{
		    // Mirrors the left case in x; a placement with no direction gives an empty list.
		    for (int i=0; i<length;++i)
			{   for (int j=0; j<2;++j)
		    	{ coords.add( new int[]{ -i, 0, -j } ); }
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
