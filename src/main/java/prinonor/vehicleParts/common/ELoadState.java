package prinonor.vehicleParts.common;

/**
 * Possible states for parts which are able to load or unload freight.
 */
public enum ELoadState {

	/** Neither Load nor Unload */
	NONE(0),
	/** Just Loading */
	LOAD(1),
	/** Just Unloading */
	UNLOAD(2),
	/** Loading and unloading */
	BOTH(3);

	/**
	 * Numeric form returned by toInt and mapped back by fromInt.
	 */
	int val;

	private ELoadState(int val)
	{
		this.val = val;
	}

	public boolean doLoad()
	{
		// BOTH counts as loading as well as unloading.
		return this == LOAD || this == BOTH;
	}

	public boolean doUnload()
	{
		return this == UNLOAD || this == BOTH;
	}

	public static ELoadState fromInt(int i)
	{
		// Unknown values fall back to NONE instead of failing.
		switch (i) {
			case 1:
				return LOAD;
			case 2:
				return UNLOAD;
			case 3:
				return BOTH;

			case 0:
			default:
				return NONE;
		}
	}

	public int toInt()
	{
		return val;
	}

	@Override
	public String toString()
	{
		switch (this) {
			case LOAD:
				return "load";
			case UNLOAD:
				return "unload";
			case BOTH:
				return "both";

			case NONE:
			default:
				return "none";
		}
	}

}
