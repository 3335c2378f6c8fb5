package prinonor.api.structures;

/**
 * Tabs of the engineer's table; each has its own ingredients and tells what the table crafts.
 */
public enum EEngineerTableTab
{
	/**
	 * The order fixes the button IDs, so reordering changes which button opens which tab.
	 */
	TRACKS, TRAINS, SIGNALS;

	/**
	 * @return The tab's index, which is also the ID of its button in the table's GUI.
	 */
	public int toInt()
	{
		return ordinal();
	}

	/**
	 * @return Whether this tab builds vehicles in the model editor instead of using the assembly grid.
	 */
	public boolean isTrainTab()
	{
		return this == TRAINS;
	}

	/**
	 * @return The tab of the given index, TRACKS for any unknown index.
	 */
	public static EEngineerTableTab getFromInt(int i)
	{
		// Index 0 and anything out of range, such as -1 or 3, give TRACKS.
		return i > 0 && i < values().length ? values()[i] : TRACKS;
	}
}
