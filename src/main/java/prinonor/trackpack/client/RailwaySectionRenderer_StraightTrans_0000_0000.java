package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Renders the transition straight of one block, between wood and concrete track beds.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_StraightTrans_0000_0000 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_StraightTrans_0000_0000()
	{
		// Only one mesh. The bed texture still follows the parity of field 0.
		super("straightTrans_1x1_0000");
	}
}
