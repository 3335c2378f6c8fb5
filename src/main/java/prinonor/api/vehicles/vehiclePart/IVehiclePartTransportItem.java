package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A part transporting items.
 */
public interface IVehiclePartTransportItem extends IVehiclePart
{
	/** @return how full the part is, 0 to 1 */
	public float getFillPercentage();
}
