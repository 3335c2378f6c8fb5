/*
 * Defines a three-block straight at 18.43° by handing AZnD_StraightDiagonal its part count, length
 * and path formulas.
 */
package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import prinonor.api.structures.tracks.IRailwaySectionRender;

/**
 * A straight section at 18.43° (one block across over three).
 */
public class ZnD_Straight_1843_1843 extends AZnD_StraightDiagonal
{
	public ZnD_Straight_1843_1843()
	{
		// Three of each part; the offset (0.333333 * x) + 0.5 runs from 0.5 at x 0 to 1.5 at x 3.
		super(3, "ZnD_Straight_1843_1843", 3, "(0.333333 * x) + 0.5", "0.409666");
	}


	@SideOnly(Side.CLIENT)
	public ZnD_Straight_1843_1843(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}
}
