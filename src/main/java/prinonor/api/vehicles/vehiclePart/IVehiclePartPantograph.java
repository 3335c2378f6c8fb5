package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A pantograph, raised and lowered from the cab.
 */
public interface IVehiclePartPantograph extends IVehiclePart
{
	/**
	 * True raises and false lowers. The cab reports raised pantographs through getPantographsUp.
	 */
	public void setExtended(boolean extended);
}
