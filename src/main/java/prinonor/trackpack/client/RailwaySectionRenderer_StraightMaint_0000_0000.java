package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the maintenance straight of one block, with its inspection pit.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_StraightMaint_0000_0000 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_StraightMaint_0000_0000()
	{
		// Only one mesh, so every direction renders it with its pit.
		super("straightMaint_1x1_0000");
	}
}
