package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Shale crude oil, retorted from oil shale and stone; the refinery takes it in.
 */
public class FluidOilShaleCrude extends Fluid
{
	
	public FluidOilShaleCrude()
	{
		super("prinonor.shalecrude");
		// 5000, thinner only than tar (10000).
		setViscosity(5000);
	}
	
}
