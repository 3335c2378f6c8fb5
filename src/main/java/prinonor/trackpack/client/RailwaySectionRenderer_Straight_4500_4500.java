package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the straight at 45° over one block, two wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Straight_4500_4500 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Straight_4500_4500()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("straightL_1x2_4500", "straightR_1x2_4500");
	}
}
