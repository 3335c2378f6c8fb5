package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import prinonor.api.structures.tracks.IRailwaySectionRender;

/**
 * A straight section of one block that ends the line with a buffer stop.
 */
public class ZnD_StraightBuffer_0000_0000 extends ZnD_Straight_0000_0000
{
	/**
	 * Keeps the one-block shape and path of the plain straight under its own name.
	 */
	public ZnD_StraightBuffer_0000_0000()
	{
		super("ZnD_StraightBuffer_0000_0000");

		// The rails step takes a buffer stop as well.
		buffers = 1;
	}


	/**
	 * Client only, as it takes a renderer.
	 */
	@SideOnly(Side.CLIENT)
	public ZnD_StraightBuffer_0000_0000(IRailwaySectionRender renderer)
	{
		this();
		render = renderer;
	}
}
