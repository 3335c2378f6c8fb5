package prinonor.api.vehicles.vehiclePart;

/**
 * A driver's cab: the driver's inputs for the train.
 */
public interface IVehiclePartCab extends IVehiclePartSeat
{
	/** @return the drive notch, 0 for none */
	public char getAcceleration();

	/** @return true if the train is driven backwards */
	public boolean getAccelerationInverse();

	/** @return the brake level, 0 (released) to 1 (full) */
	public float getBrakeLevel();

	/** @return the doors released: 0 none, 1 left, 2 right, 3 both */
	public char getDoorsOpen();

	/** @return the world time this cab was last entered */
	public long getLastRiddenTime();

	/** @return the lights: 0 off, 1 front, 2 rear */
	public char getLights();

	/** @return the pantographs raised: 0 none, 1 front, 2 rear, 3 both */
	public char getPantographsUp();

	/** @return the target speed in m/s, or a negative value for none */
	public float getSpeedLimit();

	/**
	 * True while the driver holds the emergency button, which is separate from the level that
	 * getBrakeLevel returns.
	 */
	public boolean isEmergencyButtonDown();

	/** @return true if the driver just confirmed an InduSi request */
	public boolean shouldRefreshInduSi();

	/** @return true if the driver just confirmed the SiFa (dead man's switch) */
	public boolean shouldRefreshSiFa();
}
