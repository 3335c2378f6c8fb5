/*
 * Registers a one-block straight track section under its own name; path, parts, shape and gag
 * block all come from ZnD_Straight_0000_0000.
 */
package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import prinonor.api.structures.tracks.IRailwaySectionRender;

/**
 * A straight transition section of one block.
 */
public class ZnD_StraightTrans_0000_0000 extends ZnD_Straight_0000_0000
{
	public ZnD_StraightTrans_0000_0000()
	{
		// Only the name differs from the plain straight.
		super("ZnD_StraightTrans_0000_0000");
	}


	@SideOnly(Side.CLIENT)
	public ZnD_StraightTrans_0000_0000(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}
}
