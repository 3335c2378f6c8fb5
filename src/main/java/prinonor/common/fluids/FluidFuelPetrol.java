package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Petrol, the lightest refinery product: burns hottest, and its block can catch fire or explode.
 */
public class FluidFuelPetrol extends Fluid
{
	
	public FluidFuelPetrol()
	{
		super("prinonor.petrol");
		// 800, the thinnest of these fluids.
		setViscosity(800);
	}
	
}
