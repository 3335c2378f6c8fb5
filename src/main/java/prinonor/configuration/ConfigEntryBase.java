package prinonor.configuration;

/**
 * A named configuration value with a default and a current value, its position in the
 * configuration file and a topic category.
 */
public abstract class ConfigEntryBase<T> {

	/** Current value. */
	public T currentValue;
	/** Default value. */
	public T defaultValue;
	/** Entry description. */
	public String desc;
	/** Entry name. */
	public String name;
	/** Entry category. */
	public EConfigType type;
	/** The index in the configuration file. */
	public int index;


	public ConfigEntryBase(int index, String name, T defaultValue, EConfigType type, String desc) {
		// The current value starts out equal to the default.
		this(index, name, defaultValue, defaultValue, type, desc);
	}

	public ConfigEntryBase(int index, String name, T defaultValue, T currentValue, EConfigType type, String desc) {
		super();
		this.currentValue = currentValue;
		this.defaultValue = defaultValue;
		this.desc = desc;
		this.name = name;
		this.type = type;
		this.index = index;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ConfigEntryBase) {
			ConfigEntryBase<?> entry = (ConfigEntryBase<?>)obj;
			// Compares all six fields, so none of them may be null on this entry.
			return	this.name.equals(entry.name) &&
					this.index == entry.index &&
					this.type.equals(entry.type) &&
					this.desc.equals(entry.desc) &&
					this.defaultValue.equals(entry.defaultValue) &&
					this.currentValue.equals(entry.currentValue);
		}
		return false;
	}

	/** @return A text representation of this entry's {@code currentValue} to be used in a configuration file. */
	public abstract String getText(boolean writeToFile);

	@Override
	public int hashCode() {
		// Uses only the index. This agrees with equals, because equal entries always share an
		// index.
		return index;
	}

	/**
	 * Parses the given String, stores the value to this entry's {@code currentValue} and returns whether the operation was successful.
	 *
	 * @return True, if reading the entry failed. Fills {@code currentValue} with {@code defaultValue} if set to do so.
	 */
	public abstract boolean parse(String text, boolean isSilentThrow);


	/** A categorization of configuration parameters based on a topic. */
	public static enum EConfigType {
		/**
		 * Each constant carries the header text for its section of the configuration file.
		 */
		BLOCKS_ITEMS	("Change block and item behavior"),
		EASTEREGG		("Easter eggs"),
		PREFERENCES		("Key configuration and render settings"),
		SIGNALLING		("Signalling, routing, and guiding"),
		TERRAIN			("Terrain generation");

		private EConfigType(String header) {
			this.header = header;
		}

		/** This {@code EConfigType}'s header. */
		public final String header;
	}

}
