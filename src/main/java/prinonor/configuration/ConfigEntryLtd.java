/*
 * Integer configuration entry limited to a closed range: parse clamps numbers outside bounds to
 * the nearest limit and, unless silent, shows a warning dialog for each clamp. Writing the value
 * is inherited unchanged from ConfigEntryInt.
 */
package prinonor.configuration;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ConfigEntryLtd extends ConfigEntryInt {

	/**
	 * bounds[0] is the minimum and bounds[1] the maximum, both inclusive; the constructor replaces
	 * this initial array with the caller's.
	 */
	private int[] bounds = new int[2];


	public ConfigEntryLtd(int index, String name, int defaultValue, EConfigType type, String desc, int[] bounds) {
		super(index, name, defaultValue, type, desc);
		this.bounds = bounds;
	}

	@Override
	public boolean parse(String text, boolean isSilentThrow) {
		try {
			// Example with bounds {1, 10}: "0" becomes 1, "15" becomes 10 and "7" stays 7.
			currentValue = Integer.parseInt(text);
			if (bounds[0] > currentValue) {
				if (!isSilentThrow) {
					JOptionPane.showMessageDialog(new JFrame(), "Value is too small. Applied minimum.", "Zora no Densha Configurator", JOptionPane.WARNING_MESSAGE);
				}
				currentValue = bounds[0];
			} else if (currentValue > bounds[1]) {
				if (!isSilentThrow) {
					JOptionPane.showMessageDialog(new JFrame(), "Value is too large. Applied maximum.", "Zora no Densha Configurator", JOptionPane.WARNING_MESSAGE);
				}
				currentValue = bounds[1];
			}
			// A clamped value still counts as a successful read, so false is returned.
			return false;
		}
		catch (NumberFormatException e) {
			/* Fails if there is no value set in the configuration file. */
			if ((!isSilentThrow && Configuration.displayError_Invalid())) {
				// When the error display returns true, the failure is reported without restoring
				// defaultValue.
				return true;
			}
			currentValue = defaultValue;
			return true;
		}
	}

}
