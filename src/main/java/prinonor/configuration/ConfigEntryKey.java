package prinonor.configuration;

public class ConfigEntryKey extends ConfigEntryBase<Integer> {

	public ConfigEntryKey(int index, String name, char defaultValue, EConfigType type, String desc) {
		super(index, name, (int)defaultValue, type, desc);
	}

	@Override
	public String getText(boolean writeToFile) {
		// Both forms are a readable name that parse reads back: 65 gives "A", 32 gives "SPACE".
		return valueOf(currentValue);
	}

	@Override
	public boolean parse(String text, boolean isSilentThrow) {
		try {
			// Only a single digit, a single letter (stored upper-case) or the names enter, tab and
			// space are recognised. Any other text leaves currentValue unchanged and still returns
			// false.
			if (text.length() == 1 && Character.isDigit(text.charAt(0))) {
				currentValue = (int)text.toCharArray()[0];
			} else if (text.length() == 1 && Character.isAlphabetic(text.charAt(0))) {
				currentValue = (int)Character.toUpperCase(text.toCharArray()[0]);
			} else if ("enter".equalsIgnoreCase(text)) {
				// 10, 9 and 32 are the codes of '\n', '\t' and ' ', the cases valueOf turns back
				// into names.
				currentValue = 10;
			} else if ("tab".equalsIgnoreCase(text)) {
				currentValue = 9;
			} else if ("space".equalsIgnoreCase(text)) {
				currentValue = 32;
			}
			return false;
		}
		catch (Exception e) {
			/* Fails if there is no value set in the configuration file. */
			if ((!isSilentThrow && Configuration.displayError_Invalid())) {
				// A thrown exception, such as one from null text, is handled in the same way as in
				// ConfigEntryInt.
				return true;
			}
			currentValue = defaultValue;
			return true;
		}
	}

	/**
	 * Returns a textrepresentation of the character represented by {@code value}.
	 * This method should only be used for characters this class can parse.
	 *
	 * @param value
	 *            - The character to return a text representation of.
	 * @return A readable representation of the given char.
	 */
	private static String valueOf(int value) {
		char cVal = (char)value;
		switch (cVal) {
			case ' ':
				return "SPACE";
			case '\t':
				return "TAB";
			case '\n':
				return "ENTER";
			default:
				return String.valueOf(cVal).toUpperCase();
		}
	}

}
