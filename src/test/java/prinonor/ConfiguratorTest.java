package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import prinonor.common.core.ModConfiguration;
import prinonor.configuration.ConfigEntryBase;
import prinonor.configuration.Configuration;

/**
 * What the Configurator's window rests on: the file read at start, the list and value areas that run()
 * builds, ENTER in the value area, saving on close. Headless, the frame (run's last step) and dialogs throw.
 */
public class ConfiguratorTest extends ModTestBase
{
	/**
	 * The file the Configurator reads at start and writes on close.
	 */
	private static final File FILE = new File(ModConfiguration.GENERAL_fileLocation, "prinoNor_1.7.10-0.8.0.4.cfg");

	@BeforeClass
	public static void headless()
	{
		// This must be set before AWT starts. If it came too late, the test is skipped rather than
		// opening windows.
		System.setProperty("java.awt.headless", "true");
		Assume.assumeTrue(GraphicsEnvironment.isHeadless());
	}

	/** The Configurator as the user meets it: built by run() up to the frame, which needs a display. */
	private static Configuration open()
	{
		Configuration configurator = new Configuration(false);
		try
		{
			// run() builds the list and value areas, then throws at the frame. Not throwing fails
			// the test.
			configurator.run();
			fail();
		}
		catch (HeadlessException e)
		{
		}
		return configurator;
	}

	/** The user selects the setting in the list and types the text and ENTER in the value area. */
	private static void edit(Configuration configurator, String name, String text)
	{
		configurator.jList.setSelectedValue(name, false);
		// The trailing newline is the ENTER that applies the value.
		configurator.jTextArea0.setText(text + "\n");
		// No event is passed; the value area's text alone is read.
		configurator.keyTyped(null);
	}

	@Test
	public void editsSettingsAndSavesThemOnClose() throws Exception
	{
		// The previous configuration is restored when the block ends.
		try (AutoCloseable restore = configure())
		{
			Configuration configurator = open();
			configurator.jList.setSelectedValue("Blocks/Items - Multi Block Update", false);
			assertEquals("5", configurator.jTextArea0.getText());
			assertTrue(configurator.jTextArea1.getText().startsWith("The update rate (=tick rate) of multi block structures."));
			edit(configurator, "Blocks/Items - Multi Block Update", "12");
			assertEquals("12", configurator.jTextArea0.getText());
			edit(configurator, "Preferences - Train Controls - Horn/ Whistle", "j");
			// A key is stored upper-case.
			assertEquals("J", configurator.jTextArea0.getText());
			edit(configurator, "Terrain - Ore Generation", "false");
			// A value typed without ENTER is taken when the window closes.
			configurator.jList.setSelectedValue("Signalling - General Speed Limit", false);
			configurator.jTextArea0.setText("80");
			configurator.windowClosing(null);

			List<String> lines = Files.readAllLines(FILE.toPath());
			assertTrue(lines.contains("Blocks/Items - Multi Block Update=12") && lines.contains("Preferences - Train Controls - Horn/ Whistle=J")
					&& lines.contains("Terrain - Ore Generation=false") && lines.contains("Signalling - General Speed Limit=80"));
			// The terrain section is written last, its header the second-to-last line.
			assertEquals("# Terrain generation", lines.get(lines.size() - 2));

			// The next start shows what was saved.
			configurator = open();
			configurator.jList.setSelectedValue("Preferences - Train Controls - Horn/ Whistle", false);
			assertEquals("J", configurator.jTextArea0.getText());
		}
	}

	@Test
	public void invalidValuesAskOrFallBackToDefaults() throws Exception
	{
		try (AutoCloseable restore = configure("Blocks/Items - Multi Block Update=fast", "Preferences - Render Detail - Tracks=9",
				"Preferences - Train Controls - Lights=enter", "Terrain - Ore Generation="))
		{
			// Read at start: silently the default, the nearest bound, a named key, the default for no value.
			Configuration configurator = open();
			assertEquals(true, value("Terrain - Ore Generation"));
			assertEquals(5, value("Blocks/Items - Multi Block Update"));
			assertEquals(2, value("Preferences - Render Detail - Tracks"));
			// "enter" is read as the named key ENTER, code 10.
			assertEquals((int) '\n', value("Preferences - Train Controls - Lights"));
			configurator.jList.setSelectedValue("Preferences - Train Controls - Lights", false);
			assertEquals("ENTER", configurator.jTextArea0.getText());

			// Typed in: a number out of range is warned about, an unreadable one asks whether to apply the default.
			for (String[] typed : new String[][] { { "Preferences - Render Detail - Tracks", "-1" }, { "Blocks/Items - Contact Sensitivity", "often" } })
			{
				try
				{
					// A HeadlessException shows a dialog was about to open for the value.
					edit(configurator, typed[0], typed[1]);
					fail();
				}
				catch (HeadlessException e)
				{
				}
			}

			// A missing file is written anew.
			assertTrue(FILE.delete());
			// The constructor alone writes the missing file with defaults.
			new Configuration(false);
			assertTrue(Files.readAllLines(FILE.toPath()).contains("Blocks/Items - Multi Block Update=5"));
		}
	}

	private static Object value(String name)
	{
		Object value = null;
		for (ConfigEntryBase<?> entry : Configuration.entries)
		{
			// The last entry with the name wins; with none, the result is null.
			value = entry.name.equals(name) ? entry.currentValue : value;
		}
		return value;
	}
}
