package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A horn, sounded from the cab.
 */
public interface IVehiclePartHorn extends IVehiclePart
{
	/**
	 * Called when the horn is sounded; it takes no argument and returns nothing.
	 */
	public void soundHorn();
}
