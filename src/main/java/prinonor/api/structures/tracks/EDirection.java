package prinonor.api.structures.tracks;

/**
 * Side a section leads to. NONE for sections that run straight on, LEFT or RIGHT for sections that
 * bend or shift to one side; a RIGHT section is laid out mirrored and runs backwards along its
 * orientation.
 */
public enum EDirection
{
	/**
	 * The order fixes toInt, so reordering changes the numbers 0 to 2.
	 */
	NONE, LEFT, RIGHT;

	/**
	 * @return 0 for NONE, 1 for LEFT and 2 for RIGHT.
	 */
	public int toInt()
	{
		return ordinal();
	}

	/**
	 * @param name
	 *            A direction's name in any case, as written by {@link #toString()}.
	 * @return The direction of that name, NONE for any other text.
	 */
	public static EDirection fromString(String name)
	{
		for (EDirection dir : values())
		{
			if (dir.name().equalsIgnoreCase(name))
			{
				return dir;
			}
		}
		// Null or unknown text gives NONE rather than failing, so a misspelt "right" reads as a
		// straight section.
		return NONE;
	}
}
