/*
 * Defines a straight eight-block section whose path is constant in x. It returns block offsets
 * only for a placement with no direction.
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

public class ZnD_Straight8_0000_0000 extends RailwaySectionTrackPack
{	
	public ZnD_Straight8_0000_0000()
	{
		super(
				8,
				8,
				8,
				8,
				"ZnD_Straight8_0000_0000",
				8,
			new Path[]{ new Path(new String[]{ "0.5", "0" },null,null) }
		);
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Straight8_0000_0000(IRailwaySectionRender renderer)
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
		if( xy == EDirection.NONE )
		{
		    // Fixed at 8 offsets, (0,0,0) to (7,0,0); left or right gives an empty list.
		    for (int i=0; i<8; ++i)
		    {	coords.add( new int[]{ i, 0, 0 });}
		}
		return coords;
	}


    @Override
    public EShape getEShapeType()
    {
	    return EShape.STRAIGHT;
    }
}
