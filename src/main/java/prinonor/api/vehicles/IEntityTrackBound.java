package prinonor.api.vehicles;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;

/**
 * An entity bound to tracks: a vehicle made of {@link IVehiclePart}s, carried by bogies and split into sections
 * between them.
 */
public interface IEntityTrackBound
{
	/** Adds a pushing force in the given direction for this tick. */
	public void addPushForce(float force, int dir);

	/** Applies the emergency brake. */
	public void applyEmergencyBrake();

	/** Adds the part to this vehicle. @return true if it was added */
	public boolean applyPart(IVehiclePart part);

	/** @return the bogies carrying this vehicle */
	public ArrayList<IVehiclePartBogie> getBogies();

	/** @return the brake level, 0 (released) to 1 (full) */
	public float getBrakeLevel();

	/** @return the vehicles directly coupled to this one */
	public <T extends Entity & IEntityTrackBound> ArrayList<T> getCoupled();

	/** @return the given list (or a new one) with every vehicle coupled to this one, directly or through others */
	public <T extends Entity & IEntityTrackBound> ArrayList<T> getCoupledCascading(ArrayList<T> list);

	/** @return the speed limit in km/h */
	public int getMaxSpeed();

	/** @return the greatest distance of the parts from the vehicle's origin on each axis */
	public Vec3 getOutmostPoint();

	/** @return all parts of this vehicle */
	public ArrayList<IVehiclePart> getPartsList();

	/** @return the pushing force added this tick; resets it */
	public float getPushForce();

	/** @return the sections of this vehicle */
	public IEntityTrackBoundSection[] getSections();

	/** @return the speed in m/s */
	public float getSpeed();

	/** @return this vehicle's identifier */
	public UVID getUVID();

	/** @return the weight in tons */
	public float getWeight();

	/** @return true once each time the set of players tracking this vehicle has changed (server) */
	public boolean hasEntityTrackerChanged();

	/** Moves the sections and parts to the bogies' positions. */
	public void onPositionUpdate();

	/** Removes the part with the given ID. @return true if it was removed */
	public boolean removePart(char partID);

	/** Asks the driver to confirm (InduSi), as a track contact does. */
	public void requestDriverConfirmation();

	/** Marks this vehicle as moved by its train this tick. */
	public void setHasUpdated();

	/** Sets the speed limit in km/h; a negative value takes it from the bogies. */
	public void setMaxSpeed(int maxSpeed);

	/** Applies the data of the given part (a cab, a coupling) to this vehicle. */
	public void updatePartData(IVehiclePart part);
}
