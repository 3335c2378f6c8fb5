/*
 * Integer configuration entry whose value is written with String.valueOf and read with
 * Integer.parseInt, falling back to defaultValue when the text is not a number.
 */
package prinonor.configuration;

public class ConfigEntryInt extends ConfigEntryBase<Integer> {

	public ConfigEntryInt(int index, String name, int defaultValue, EConfigType type, String desc) {
		super(index, name, defaultValue, defaultValue, type, desc);
	}

	@Override
	public String getText(boolean writeToFile) {
		return String.valueOf(currentValue);
	}

	@Override
	public boolean parse(String text, boolean isSilentThrow) {
		try {
			// currentValue is assigned only after parsing succeeds, so a failed parse leaves the
			// previous value in place.
			currentValue = Integer.parseInt(text);
			return false; // Success!
		}
		catch (Throwable t) {
			/* Fails if there is no value set in the configuration file. */
			if ((!isSilentThrow && Configuration.displayError_Invalid())) {
				// When the error display returns true, the failure is reported but currentValue
				// keeps its previous value instead of the default.
				return true;
			}
			currentValue = defaultValue;
			return true;
		}
	}

}
