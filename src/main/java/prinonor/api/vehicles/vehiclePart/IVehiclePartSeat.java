package prinonor.api.vehicles.vehiclePart;

import net.minecraft.entity.Entity;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A seat carrying one entity.
 */
public interface IVehiclePartSeat extends IVehiclePart
{
	/** @return the entity sitting here, or null */
	public Entity getEntity();

	/** @return the height of a rider above the seat's centre */
	public double getMountedYOffset();

	/** Seats the given entity. @return true if the seat took it */
	public boolean setEntity(Entity entity);
}
