/*
 * Supplies one mesh only, so both directions draw it.
 */
package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the straight of one block.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Straight_0000_0000 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Straight_0000_0000()
	{
		// Loaded from the detail level's folder as ModelTrack_straight_1x1_0000.obj.
		super("straight_1x1_0000");
	}
}
