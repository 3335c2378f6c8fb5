package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Bio crude oil, retorted from plants and food; the refinery takes it in.
 */
public class FluidOilBioCrude extends Fluid
{
	
	public FluidOilBioCrude()
	{
		super("prinonor.biocrude");
		// 4000, between lubricant (3000) and shale crude (5000).
		setViscosity(4000);
	}
	
}
