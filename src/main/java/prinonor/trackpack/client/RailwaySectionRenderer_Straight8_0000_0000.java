/*
 * Supplies one mesh only, so both track directions draw it.
 */
package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the straight of eight blocks.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Straight8_0000_0000 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Straight8_0000_0000()
	{
		// Loaded from the detail level's folder as ModelTrack_straight_8x1_0000.obj.
		super("straight_8x1_0000");
	}
}
