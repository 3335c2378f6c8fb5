package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the curve from 11.31° to 18.43° over 4 blocks, two wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Curve_1131_1843 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Curve_1131_1843()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("curveL_4x2_1131_1843", "curveR_4x2_1131_1843");
	}
}
