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
 * A straight section at 45° (one block across over one).
 */
public class ZnD_Straight_4500_4500 extends RailwaySectionTrackPack
{
	public ZnD_Straight_4500_4500()
	{
		super(
				2,
				2,
				2,
				2,
				"ZnD_Straight_4500_4500",
				1,
			new Path[]{	new Path(
						new String[]{
								"x + 0.5",
								"1"},
						null,
						null)}
		);
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Straight_4500_4500(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}

	
	/**
	 * Every column along the length takes two blocks, z 0 and -1, mirrored in x for RIGHT. NONE
	 * returns an empty list.
	 */
	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		List<int[]> coords = new ArrayList<int[]>();

		if( xy == EDirection.LEFT || xy == EDirection.RIGHT )
		{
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
