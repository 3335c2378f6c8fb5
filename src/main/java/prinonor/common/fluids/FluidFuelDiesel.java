package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Diesel fuel, refined from crude oil: burns in engines and boilers, and its block can catch fire or explode.
 */
public class FluidFuelDiesel extends Fluid
{
	
	public FluidFuelDiesel()
	{
		super("prinonor.diesel");
		// 1200, between petrol (800) and machinery oil (1500).
		setViscosity(1200);
	}
	
}
