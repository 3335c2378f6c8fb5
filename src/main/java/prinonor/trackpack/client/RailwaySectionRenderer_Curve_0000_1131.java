package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the curve from 0° to 11.31° over 10 blocks, two wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Curve_0000_1131 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Curve_0000_1131()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("curveL_10x2_0000_1131", "curveR_10x2_0000_1131");
	}
}
