package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * Lights, switched from the cab.
 */
public interface IVehiclePartLights extends IVehiclePart
{
	/** @param mode 0 off, 1 head lights, 2 tail lights */
	public void setMode(char mode);
}
