package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Creosote oil, left by the coke oven: a weak fuel, and its block can catch fire or explode.
 */
public class FluidOilCreosote extends Fluid
{
	
	public FluidOilCreosote()
	{
		super("prinonor.creosote");
		// 2000, between machinery oil (1500) and lubricant (3000).
		setViscosity(2000);
	}
	
}
