package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import prinonor.api.structures.tracks.IRailwaySectionRender;

/**
 * A straight maintenance section of one block. Vehicles built from a blueprint are set onto a row
 * of these.
 */
public class ZnD_StraightMaint_0000_0000 extends ZnD_Straight_0000_0000
{
	/**
	 * The same one-block shape and parts as the plain straight, under its own name.
	 */
	public ZnD_StraightMaint_0000_0000()
	{
		super("ZnD_StraightMaint_0000_0000");
	}


	/**
	 * Client only, as it takes a renderer.
	 */
	@SideOnly(Side.CLIENT)
	public ZnD_StraightMaint_0000_0000(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}
}
