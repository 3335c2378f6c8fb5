package prinonor.api.vehicles.vehiclePart;

import net.minecraft.entity.Entity;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;

/**
 * A coupling joining its vehicle to another one.
 */
public interface IVehiclePartCoupling extends IVehiclePart
{
	/** @return the vehicle this coupling is connected to, or null */
	public <T extends Entity & IEntityTrackBound> T getConnected();

	/** @return true if the coupling couples by itself, as set from the cab */
	public boolean isAutomatic();

	/** Asks this coupling to connect to the vehicle whose coupling asks (null: to disconnect). @return true if done */
	public <T extends Entity & IEntityTrackBound> boolean onConnectTo(T vehicle, IVehiclePartCoupling coupling);

	/** Sets whether the coupling connects to vehicles it touches. */
	public void setCouplingMode(boolean doCouple);
}
