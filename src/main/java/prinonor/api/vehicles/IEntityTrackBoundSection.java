package prinonor.api.vehicles;

import java.util.ArrayList;

import net.minecraft.util.Vec3;

/**
 * A rigid section of a vehicle, between two bogies, with the parts it carries.
 */
public interface IEntityTrackBoundSection
{
	/** @return the direction the train drives to, or null */
	public Vec3 getFrontVector();

	/** @return the section's centre relative to the vehicle's origin */
	public float[] getLocalCenter();

	/** @return the world position */
	public double[] getPosition();

	/**
	 * World position before the last update, laid out like getPosition.
	 */
	public double[] getPrevPosition();

	/**
	 * Rotation before the last update, in degrees around x, y and z like getRotation.
	 */
	public float[] getPrevRotation();

	/** @return the rotation around x, y and z, in degrees */
	public float[] getRotation();

	public ArrayList<IVehiclePart> getSectionParts();

	public void setFrontVector(Vec3 vecFront);

	/**
	 * Coordinates in the same x, y, z order that getPosition returns.
	 */
	public void setPosition(double... position);

	public void setRotation(float... rotation);

	public void setSectionParts(ArrayList<IVehiclePart> list);
}
