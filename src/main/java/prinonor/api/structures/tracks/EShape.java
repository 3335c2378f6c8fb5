package prinonor.api.structures.tracks;

/**
 * Shape of a section, which tells how vehicles and minecarts run on it.
 */
public enum EShape
{
	/**
	 * These labels are written on blueprint icons; SWITCH uses two letters, the others one.
	 */
	STRAIGHT("S"), CURVE("C"), SWITCH("Sw");

	private final String label;

	private EShape(String label)
	{
		this.label = label;
	}

	/**
	 * @return A short label of the shape, as written on a blueprint's icon.
	 */
	public String toLabel()
	{
		return label;
	}
}
