package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A part storing electric energy.
 */
public interface IVehiclePartBattery extends IVehiclePart
{
	/** Stores the energy offered (only computes if scheduleSimulate). @return the energy stored */
	public float store(float initialEnergy, boolean scheduleSimulate);
}
