package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the straight at 11.31° over 5 blocks, two wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Straight_1131_1131 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Straight_1131_1131()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("straightL_5x2_1131", "straightR_5x2_1131");
	}
}
