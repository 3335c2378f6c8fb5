package prinonor.api.vehicles.vehiclePart;

import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;

/**
 * A bogie (or axle) carrying its vehicle along the track. Bogies sort by their place on the vehicle.
 */
public interface IVehiclePartBogie extends IVehiclePart, Comparable<IVehiclePartBogie>
{
	/** Tells the bogie it carries the given section. */
	public void addToSection(IEntityTrackBoundSection section);

	/** @return the rotation of the bogie on its track around x, y and z, in degrees */
	public float[] getBogieRotation();

	/** @return the deceleration this bogie's brakes give a train of the given weight (tons) at the brake level (0 to 1) */
	public float getDeceleration(float weight, float brakeLevel);

	/** @return true for a bogie that does not carry the vehicle */
	public boolean getIsDummy();

	/** @return the speed limit of this bogie in km/h */
	public int getMaxSpeed();

	/** @return the last movement, or null */
	public double[] getMotion();

	/** @return the world position, or null if not on a track yet */
	public double[] getWorldPosition();

	/** @return the world position before the last movement, or null */
	public double[] getWorldPrevPosition();

	/** @return true if the bogie ran into a solid block */
	public boolean hasCollided();

	/** @return true if the bogie left its track */
	public boolean hasDerailed();

	public boolean isOnGround();

	/** Moves the bogie along its track at the speed (m/s): on the way it moved, or from a stop backwards against the front vector. */
	public void moveBogie(float speed, boolean backwards);

	/**
	 * Sets the movement that getMotion returns.
	 */
	public void setBogieMotion(double x, double y, double z);

	/**
	 * Degrees around x, y and z, as getBogieRotation returns.
	 */
	public void setBogieRotation(float... rotation);

	/**
	 * x, y, z as getWorldPosition returns them. Until this is set, getWorldPosition may be null.
	 */
	public void setWorldPosition(double... position);
}
