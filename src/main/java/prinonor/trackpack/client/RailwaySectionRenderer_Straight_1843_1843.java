package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the straight at 18.43° over 3 blocks, two wide.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Straight_1843_1843 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_Straight_1843_1843()
	{
		// Left mesh first, then right, read from the track detail folder.
		super("straightL_3x2_1843", "straightR_3x2_1843");
	}
}
