package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Machinery oil, a middle refinery product.
 */
public class FluidOilMachinery extends Fluid
{
	
	public FluidOilMachinery()
	{
		super("prinonor.machinery");
		// 1500, between diesel (1200) and creosote (2000).
		setViscosity(1500);
	}
	
}
