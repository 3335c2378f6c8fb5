/*
 * Boolean configuration entry that writes its value as "true" or "false" and reads it back without
 * ever reporting a failure.
 */
package prinonor.configuration;

public class ConfigEntryBool extends ConfigEntryBase<Boolean> {

	public ConfigEntryBool(int index, String name, boolean defaultValue, EConfigType type, String desc) {
		super(index, name, defaultValue, type, desc);
	}

	@Override
	public String getText(boolean writeToFile) {
		// A null currentValue is written as "false", the same as an explicit false.
		return (Boolean.TRUE.equals(currentValue) ? String.valueOf(true) : String.valueOf(false));
	}

	@Override
	public boolean parse(String text, boolean isSilentThrow) {
		// Boolean.parseBoolean yields true only for "true" in any letter case; every other text,
		// null included, gives false.
		currentValue = Boolean.parseBoolean(text);
		// Always reports success, so an unreadable value is never replaced by defaultValue.
		return false;
	}

}
