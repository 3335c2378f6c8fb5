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
 * A straight section of one block.
 */
public class ZnD_Straight_0000_0000 extends RailwaySectionTrackPack
{	
	/**
	 * Passes its own name through the shared constructor.
	 */
	public ZnD_Straight_0000_0000()
	{
		this("ZnD_Straight_0000_0000");
	}


	/**
	 * For straights of one block that differ by name only.
	 */
	protected ZnD_Straight_0000_0000(String name)
	{
		// One of each part over one block. The path runs at offset 0.5 across with yaw 0.
		super(
				1,
				1,
				1,
				1,
				name,
				1,
			new Path[]{ new Path(new String[]{ "0.5", "0" },null,null) }
		);
	}


	/**
	 * Client only, as it takes a renderer.
	 */
	@SideOnly(Side.CLIENT)
	public ZnD_Straight_0000_0000(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}


	/**
	 * The origin block only. Gag blocks are only given for EDirection.NONE; any other direction
	 * returns an empty list.
	 */
	@Override
	public List<int[]> getGagBlocks(EDirection xy)
	{
		List<int[]> coords = new ArrayList<int[]>();

		// Only NONE gives the origin block.
		if( xy == EDirection.NONE )
		{ coords.add( new int[]{ 0, 0, 0 }); }
		return coords;
	}


    @Override
    public EShape getEShapeType()
    {
	    return EShape.STRAIGHT;
    }
}
