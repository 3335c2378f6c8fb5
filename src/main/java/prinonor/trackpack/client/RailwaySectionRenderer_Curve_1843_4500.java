package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the curve from 18.43° to 45° over 3 blocks, three wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Curve_1843_4500 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Curve_1843_4500()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("curveL_3x3_1843_4500", "curveR_3x3_1843_4500");
	}
}
