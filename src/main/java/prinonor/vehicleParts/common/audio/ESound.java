package prinonor.vehicleParts.common.audio;

/**
 * The vehicle sounds that the server tells clients to play, by ordinal.
 */
public enum ESound
{
	/**
	 * The order of the constants is the id sent to clients. Inserting or reordering entries
	 * changes which sound an id plays.
	 */
	BR101_HORN_IN("prinonor:vehPar_BR101_hornIn"),
	BR101_HORN_OUT("prinonor:vehPar_BR101_hornOut"),
	CAB_EMERGENCY_BRAKE("prinonor:vehPar_cab_emergencyBrake"),
	CAB_INDUSI("prinonor:vehPar_cab_induSi"),
	CAB_SIFA("prinonor:vehPar_cab_siFa");

	/** Sound name, domain:path. */
	public final String resLoc;


	private ESound(String resLoc)
	{
		this.resLoc = resLoc;
	}

	/** @return the sound with the given ordinal, or null */
	public static ESound fromInt(int id)
	{
		ESound[] values = values();
		// An id out of range, negative or too high, gives null instead of throwing.
		return id >= 0 && id < values.length ? values[id] : null;
	}
}
