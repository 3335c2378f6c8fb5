package prinonor.api.structures.crossing;

/**
 * The kinds of structure a level crossing is built of, each with the label its links are saved
 * under.
 */
public enum ECrossingStructure
{
	BOX("box"),
	LIGHT("light"),
	BARRIER("barrier");
	
	/**
	 * Links are saved under this label, so changing it stops saved links from matching.
	 */
	private final String label;
	
	private ECrossingStructure(String label)
	{
		this.label = label;
	}
	
	public String label()
	{
		return label;
	}
	
	/** @return The kind with the given label, or null if there is none. */
	public static ECrossingStructure getType(String label)
	{
		for (ECrossingStructure type : values())
		{
			// The match is exact and case-sensitive; a null label matches no kind and gives null.
			if (type.label.equals(label))
			{
				return type;
			}
		}
		return null;
	}
}
