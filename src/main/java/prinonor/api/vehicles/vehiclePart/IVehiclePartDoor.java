package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * Doors, released from the cab.
 */
public interface IVehiclePartDoor extends IVehiclePart
{
	/** @param state doors released: 0 none, 1 left, 2 right, 3 both */
	public void setDoorState(char state);
}
