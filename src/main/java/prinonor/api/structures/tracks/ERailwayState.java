package prinonor.api.structures.tracks;

/**
 * Build stages of a section, in the order they are built: the guide laid out by a blueprint, then
 * track bed, fastenings, plates and rails.
 */
public enum ERailwayState
{
	/**
	 * The order is the build order and gives toInt's numbers, which toState maps back.
	 */
	BUILDINGGUIDE, TRACKBED, FASTENED, PLATED, FINISHED;

	/**
	 * @return Whether the section is fully built and guides vehicles.
	 */
	public boolean isFinished()
	{
		return this == FINISHED;
	}

	/**
	 * @return The stage's number, 0 (guide) to 4 (finished).
	 */
	public int toInt()
	{
		return ordinal();
	}

	/**
	 * @return The stage of that number; numbers out of range give BUILDINGGUIDE.
	 */
	public static ERailwayState toState(int i)
	{
		// Index 0 and out-of-range values, such as -1 or 5, give BUILDINGGUIDE.
		return (i > 0 && i < values().length) ? values()[i] : BUILDINGGUIDE;
	}
}
