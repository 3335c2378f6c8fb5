package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A part of a vehicle's body or frame.
 */
public interface IVehiclePartChassis extends IVehiclePart
{
}
