/*
 * Defines a one-block straight at 45° by handing AZnD_StraightDiagonal its part count, length and
 * path formulas.
 */
package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import prinonor.api.structures.tracks.IRailwaySectionRender;

/**
 * A straight section at 45° (one block across over one).
 */
public class ZnD_Straight_4500_4500 extends AZnD_StraightDiagonal
{
	public ZnD_Straight_4500_4500()
	{
		// Two of each part; the offset x + 0.5 runs from 0.5 at x 0 to 1.5 at x 1.
		super(2, "ZnD_Straight_4500_4500", 1, "x + 0.5", "1");
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Straight_4500_4500(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}
}
