package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Lubricant, a heavy refinery product for machine parts such as buffers.
 */
public class FluidOilLubricant extends Fluid
{
	
	public FluidOilLubricant()
	{
		super("prinonor.lubricant");
		// 3000, between creosote (2000) and bio crude (4000).
		setViscosity(3000);
	}
	
}
