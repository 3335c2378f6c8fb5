package prinonor.api.vehicles.vehiclePart;

import net.minecraft.entity.Entity;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;

/**
 * A part driving its vehicle.
 */
public interface IVehiclePartEngine extends IVehiclePart
{
	/** @return the force this engine pushes the given vehicle with, in kN */
	public <T extends Entity & IEntityTrackBound> float getProducedForce(T vehicle);

	/** @param gear the drive notch set in the cab, 0 for none */
	public void setGear(char gear);
}
