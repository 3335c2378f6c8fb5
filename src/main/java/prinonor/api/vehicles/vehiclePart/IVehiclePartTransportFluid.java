package prinonor.api.vehicles.vehiclePart;

import net.minecraftforge.fluids.IFluidHandler;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A part transporting fluids.
 */
public interface IVehiclePartTransportFluid extends IVehiclePart, IFluidHandler
{
	/** @return how full the part is, 0 to 1 */
	public float getFillPercentage();
}
