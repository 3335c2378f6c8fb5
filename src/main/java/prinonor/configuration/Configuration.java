/*
 * Keeps the mod's settings as a fixed table of typed entries, loads them from a text file of
 * "name=value" lines, and offers a small Swing window to edit and save them. Construction reads
 * the file before anything else, creating it from the entries' current values when it is empty.
 * The window built by run shows the entry names, the selected entry's value and description, and a
 * readme. The value area's text is committed to the entry recorded in lastIndex whenever ENTER is
 * typed, another entry is selected or the window closes, and closing also rewrites the whole file.
 * The static entries table and its order are shared by the loader, the list and the writer.
 */
package prinonor.configuration;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import prinonor.common.core.ModCenter;
import prinonor.configuration.ConfigEntryBase.EConfigType;

/**
 * The class is its own key, list-selection and window listener, so every UI reaction goes through
 * the methods below and shares the lastIndex field; several listener methods are left empty.
 */
public class Configuration implements Runnable, KeyListener, ListSelectionListener, WindowListener {

	/** The JList that shows all available options. **/
	public JList<String> jList;

	/** The JTextArea that shows a {@link ConfigEntryBase}'s current value. **/
	public JTextArea jTextArea0;

	/** The JTextArea that shows a {@link ConfigEntryBase}'s description. **/
	public JTextArea jTextArea1;

	/** References the configuration file. This file is where all mod settings are saved to. **/
	private File cfgFile;

	/** If true, the Configurator will shutdown and not be shown. **/
	private boolean abortStart;

	/** The name/ expected path of the configuration file. **/
	private static final String CONFIGNAME = "prinoNor_1.7.10-0.8.0.4.cfg";

	/** int: List index of the description area's last displayed entry. **/
	protected int lastIndex = -1;

	/** The mod's home directory. **/
	public static final String FILE_LOCATION = getFilesDirectory();

	/** Array containing all available settings. **/
	public static final ConfigEntryBase<?>[] entries = new ConfigEntryBase<?>[] {

			new ConfigEntryInt(0, "Blocks/Items - Contact Sensitivity", 5, ConfigEntryBase.EConfigType.BLOCKS_ITEMS,
					"Sensitivity (=tick rate) of contact blocks.\n(Lower number = Greater sensitivity)"),
			new ConfigEntryBool(1, "Blocks/Items - Fuel Explosion", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Fuel liquids (such as Creosote Oil, Petrol and Diesel) can explode.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(19, "Blocks/Items - Instant Track Placement", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Tracks can be placed instantly in Creative Mode using the Trackman's Tool.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(52, "Blocks/Items - Instant Vehicle Placement", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "When using a vehicle blueprint in Creative Mode, spawns an instantly finished vehicle if enabled.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(2, "Blocks/Items - Multi Block Drop", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Multi blocks drop items upon destruction.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryInt(3, "Blocks/Items - Multi Block Update", 5, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "The update rate (=tick rate) of multi block structures.\n(Lower number = More updates)"),
			new ConfigEntryBool(4, "Blocks/Items - Overhead Line Damage", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Overhead line wires deal damage.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(16, "Blocks/Items - Overhead Line Item Destruction", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Overhead line wire damage can destroy items.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(6, "Blocks/Items - Track Explosion", false, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Tracks of Zora no Densha can be destroyed by direct explosions.\n(Won't disable destruction due to removed ground)\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(23, "Blocks/Items - Allow Train Item Drop", true, ConfigEntryBase.EConfigType.BLOCKS_ITEMS, "Rolling stock of Zora no Densha can be dropped as Item.\n\nTrue = Enable      False = Disable"),

			new ConfigEntryBool(50, "Preferences - Engineer Table Gui - Invert Camera X", false, ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nInverse horizontal (X-axis) mouse movement.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(51, "Preferences - Engineer Table Gui - Invert Camera Y", false, ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nInverse vertical (Y-axis) mouse movement.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryInt(7, "Preferences - Engineer Table Gui - Mouse L", 0, ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nDrag to rotate the view, press to select a single part (replaces current selection). To add a part to the selection, press either SHIFT key.\n\nDefault: Left Mouse Button [LMB]"),
			new ConfigEntryInt(8, "Preferences - Engineer Table Gui - Mouse R", 1, ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nDrag to move the view, press in Model Editor Window to open the drag-down menu.\n\nDefault: Right Mouse Button [RMB]"),
			new ConfigEntryKey(21, "Preferences - Engineer Table Gui - Copy", 'C', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nCopy the preset.\n(Requires to press Control [Ctrl] as well)\n\nDefault: C"),
			new ConfigEntryKey(18, "Preferences - Engineer Table Gui - Grab", 'G', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nGrab and move the preset.\n\nDefault: G"),
			new ConfigEntryKey(20, "Preferences - Engineer Table Gui - Rotate", 'R', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nRotate the preset.\n\nDefault: R"),
			new ConfigEntryKey(17, "Preferences - Engineer Table Gui - Scale", 'S', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nScale the preset.\n\nDefault: S"),
			new ConfigEntryKey(22, "Preferences - Engineer Table Gui - Paste", 'V', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nPaste the copied preset.\n(Requires to press Control [Ctrl] as well)\n\nDefault: V"),
			new ConfigEntryKey(9, "Preferences - Engineer Table Gui - Delete/ X-Axis", 'X', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nTransformation: Apply only on X axis.\nSelection: Delete selected part(s).\n\nDefault: X"),
			new ConfigEntryKey(10, "Preferences - Engineer Table Gui - Y-Axis", 'Y', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nTransformation: Apply only on Y axis.\n\nDefault: Y"),
			new ConfigEntryKey(11, "Preferences - Engineer Table Gui - Z-AXis", 'Z', ConfigEntryBase.EConfigType.PREFERENCES, "-Model editor-\nTransformation: Apply only on Z axis.\n\nDefault: Z"),

			new ConfigEntryKey(24, "Preferences - Train Controls - Doors (Left)", '1', ConfigEntryBase.EConfigType.PREFERENCES, "Button to open/ close doors on the left side.\n\nDefault: 1"),
			new ConfigEntryKey(25, "Preferences - Train Controls - Doors (Right)", '2', ConfigEntryBase.EConfigType.PREFERENCES, "Button to open/ close doors on the right side.\n\nDefault: 2"),
			new ConfigEntryKey(26, "Preferences - Train Controls - Pantographs (Front)", '3', ConfigEntryBase.EConfigType.PREFERENCES, "Button to extend/ retract front pantographs.\n\nDefault: 3"),
			new ConfigEntryKey(27, "Preferences - Train Controls - Pantographs (Back)", '4', ConfigEntryBase.EConfigType.PREFERENCES, "Button to extend/ retract back pantographs.\n\nDefault: 4"),
			new ConfigEntryKey(28, "Preferences - Train Controls - Lights", '5', ConfigEntryBase.EConfigType.PREFERENCES, "Button to toggle lights.\n\nDefault: 5"),
			new ConfigEntryKey(29, "Preferences - Train Controls - Coupling", '6', ConfigEntryBase.EConfigType.PREFERENCES, "Button to (de-)couple. Only works for the coupling closest to the cab.\n\nDefault: 6"),
			new ConfigEntryKey(30, "Preferences - Train Controls - Key 7", '7', ConfigEntryBase.EConfigType.PREFERENCES, "[Currently unused]\n\nDefault: 7"),
			new ConfigEntryKey(31, "Preferences - Train Controls - SiFa", '8', ConfigEntryBase.EConfigType.PREFERENCES, "SiFa button. Has to be pressed regularly to sign alertness.\n\nDefault: 8"),
			new ConfigEntryKey(32, "Preferences - Train Controls - Horn/ Whistle", 'H', ConfigEntryBase.EConfigType.PREFERENCES, "Horn button.\n\nDefault: H"),
			new ConfigEntryKey(33, "Preferences - Train Controls - InduSi", 'K', ConfigEntryBase.EConfigType.PREFERENCES, "InduSi button. Has to be pressed to confirm sight of signal states and the like.\n\nDefault: K"),
			new ConfigEntryKey(34, "Preferences - Train Controls - Emergency Brake", '\n', ConfigEntryBase.EConfigType.PREFERENCES, "Emergency brake button. Once hit, it can't be released until after the full stop of the train.\n\nDefault: ENTER"),
			new ConfigEntryKey(35, "Preferences - Train Controls - Select Screen (Left)", 'A', ConfigEntryBase.EConfigType.PREFERENCES, "Screen button: Select the left screen to edit. Press several times to switch indices of shown data.\n\nDefault: A"),
			new ConfigEntryKey(36, "Preferences - Train Controls - Decrease Index", 'D', ConfigEntryBase.EConfigType.PREFERENCES, "Screen button: Decrease index of on-screen data.\n\nDefault: D"),
			new ConfigEntryKey(37, "Preferences - Train Controls - Increase Index", 'F', ConfigEntryBase.EConfigType.PREFERENCES, "Screen button: Increse index of on-screen data.\n\nDefault: F"),
			new ConfigEntryKey(38, "Preferences - Train Controls - Multi-functional", 'G', ConfigEntryBase.EConfigType.PREFERENCES, "Screen button: Multi-functionality button.\n\nDefault: G"),
			new ConfigEntryKey(39, "Preferences - Train Controls - Select Screen (Right)", 'S', ConfigEntryBase.EConfigType.PREFERENCES, "Screen button: Select the right screen to edit. Press several times to switch indices of shown data.\n\nDefault: S"),
			new ConfigEntryKey(40, "Preferences - Train Controls - Accelerate (Left)", 'W', ConfigEntryBase.EConfigType.PREFERENCES, "A/B Lever L1: Accelerate-button of the left lever.\nPress to increase the AB-level of the left lever.\n\nDefault: W"),
			new ConfigEntryKey(41, "Preferences - Train Controls - Brake (Left)", 'X', ConfigEntryBase.EConfigType.PREFERENCES, "A/B Lever L2: Brake-button of the left lever.\nPress to decrease the AB-level of the left lever.\n\nDefault: X"),
			new ConfigEntryKey(42, "Preferences - Train Controls - Accelerate (Right)", 'R', ConfigEntryBase.EConfigType.PREFERENCES, "A/B Lever R1: Accelerate-button of the right lever.\nPress to increase the AB-level of the right lever.\n\nDefault: R"),
			new ConfigEntryKey(43, "Preferences - Train Controls - Brake (Right)", 'V', ConfigEntryBase.EConfigType.PREFERENCES, "A/B Lever R2: Brake-button of the right lever.\nPress to decrease the AB-level of the right lever.\n\nDefault: V"),

			new ConfigEntryLtd(5, "Preferences - Render Detail - Tracks", 2, ConfigEntryBase.EConfigType.PREFERENCES, "The level of detail of rendered tracks.\n(May lower performance)\n\n 0 = Minimal detail\n 1 = Simple models\n 2 = Full detail", new int[] { 0, 2 }),
			new ConfigEntryLtd(44, "Preferences - Render Detail - Vehicles", 2, ConfigEntryBase.EConfigType.PREFERENCES, "The level of detail of rendered rolling stock.\n(May lower performance)\n\n 0 = Minimal detail\n 1 = Simple models\n 2 = Full detail", new int[] { 0, 2 }),
			new ConfigEntryLtd(45, "Preferences - Render Detail - Other", 2, ConfigEntryBase.EConfigType.PREFERENCES, "The level of detail of miscellaneous objects, such as the Refinery.\n(May lower performance)\n\n 0 = Minimal detail\n 1 = Simple models\n 2 = Full detail", new int[] { 0, 2 }),
			new ConfigEntryBool(49, "Preferences - Train Crash Explosion", true, ConfigEntryBase.EConfigType.PREFERENCES, "If true, creates an explosion when a train collides with solid blocks. The explosion size depends on the vehicle speed.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(46, "Preferences - Realistic Entity-Train Collision", false, ConfigEntryBase.EConfigType.PREFERENCES, "Will create visual effects when a living entity is hit by a train at higher speeds. Effects may include, but are not limited to, blood being shown and/ or victim distortion. Please note that this might NOT be suited for minors or generally faint-hearted people.\n\nTrue = Enable      False = Disable"),
			new ConfigEntryBool(48, "Preferences - Camera Alignment", false, ConfigEntryBase.EConfigType.PREFERENCES, "If true, will align the player view while turning in a vehicle. This is still an unfinished feature and is very likely to function incorrectly.\n\nDefault: False"),

			new ConfigEntryInt(12, "Signalling - Delay To Next Annotation Shown", 60, ConfigEntryBase.EConfigType.SIGNALLING, "Define the time (in minutes) before an annotation may be displayed by a speaker board\n(Lower numbers result in blanker speaker boards)"),
			new ConfigEntryInt(13, "Signalling - Train Delay Before Annotation", 5, ConfigEntryBase.EConfigType.SIGNALLING, "Define the delay (in minutes) that has to be exceeded to toggle an annotation for delayed trains upon arrival.\n(Does not affect Japanese annotations)"),
			new ConfigEntryInt(15, "Signalling - General Speed Limit", 0, ConfigEntryBase.EConfigType.SIGNALLING, "Set the maximum allowed speed (in km/h) effective on all server worlds. Set to 0 to disable speed limit.\n\nDefault: 0 (Unlimited)"),

			new ConfigEntryBool(14, "Terrain - Ore Generation", true, ConfigEntryBase.EConfigType.TERRAIN, "Ores are allowed to generate in the world.\n\nTrue = Enable      False = Disable") };

	/**
	 * Loading always happens, even in game, because getConfigurationContent is the left operand of
	 * the && and runs first; only a standalone start (inGame false) turns a failed load into an
	 * abort. On failure the loader has already shown its own exception dialog, so this message
	 * follows it.
	 */
	public Configuration(boolean inGame) {
		if (!getConfigurationContent() && !inGame) {
			JOptionPane.showMessageDialog(new JFrame(), "Error while starting Configurator. Aborting.", "Zora no Densha Configurator", JOptionPane.ERROR_MESSAGE);
			// Read only by run, which then exits the process instead of building the window.
			abortStart = true;
		}
	}

	/**
	 * Standalone entry point: shows an undecorated frame with an indeterminate progress bar while
	 * the configuration is loaded, then builds the editor.
	 */
	public static void main(String[] args) {
		/* Show a small loading screen while the Configurator is starting. */
		JFrame f = new JFrame();
		JProgressBar pg = new JProgressBar();
		pg.setIndeterminate(true);
		f.add(pg);
		f.setUndecorated(true);
		f.pack();
		f.setLocationRelativeTo(null);
		f.toFront();
		f.setVisible(true);

		/* Launch Configurator. */
		new Configuration(false).run();
		// run returns as soon as the editor frame is visible, so the splash is removed at that
		// point; on an aborted start run exits the process before this is reached.
		f.dispose();
	}

	/**
	 * Builds and shows the editor window. The list, text areas and readme pane are placed with
	 * absolute bounds, and the list's first selection fills the value and description areas before
	 * the frame appears.
	 */
	@Override
	public void run() {
		/* Check if Configurator should start. */
		if (abortStart) {
			// A non-zero status marks the failed start; the return after it is not reached,
			// because System.exit does not return normally.
			System.exit(-1);
			return;
		}

		// The list shows names in the same order as the entries array, so a list index is also an
		// index into entries; the first constructor argument of each entry plays no part here.
		// Keep this one-to-one mapping if the list is ever filtered or reordered.
		String[] settings = new String[entries.length];
		for (int i = 0; i < settings.length; i++) {
			settings[i] = entries[i].name;
		}

		// Both text areas must exist before the list's first selection further down, because
		// valueChanged writes into them.
		jTextArea0 = new JTextArea();
		jTextArea0.setBorder(UIManager.getBorder("TitledBorder.border"));
		// ENTER handling for value input lives in keyTyped.
		jTextArea0.addKeyListener(this);

		// Read-only description area styled like a label: not focusable, not editable, wrapped at
		// word boundaries.
		jTextArea1 = new JTextArea();
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setLineWrap(true);
		jTextArea1.setOpaque(false);
		jTextArea1.setEditable(false);
		jTextArea1.setFocusable(false);
		jTextArea1.setBackground(UIManager.getColor("Label.background"));
		jTextArea1.setFont(UIManager.getFont("Label.font"));
		jTextArea1.setBorder(UIManager.getBorder("TitledBorder.border"));

		jList = new JList<String>(settings);
		jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList.setLayoutOrientation(JList.VERTICAL);
		jList.addListSelectionListener(this);
		// Selecting index 0 after registering the listener fires valueChanged, which fills both
		// text areas and sets lastIndex to 0; lastIndex is still -1 during that first call, so
		// nothing is parsed. From then on lastIndex is never -1, which keyTyped relies on.
		jList.setSelectedIndex(0);
		JScrollPane scrollPane = new JScrollPane(jList);

		JTextArea readmeArea = new JTextArea();
		readmeArea.setBorder(UIManager.getBorder("TitledBorder.border"));
		readmeArea.setLineWrap(true);
		readmeArea.setWrapStyleWord(true);
		readmeArea.setOpaque(false);
		readmeArea.setEditable(false);
		readmeArea.setFocusable(false);
		JScrollPane readmeScroll = new JScrollPane(readmeArea);
		readmeScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		readmeScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		try {
			// The readme is looked up relative to the ModCenter class's package. Catching
			// Throwable means any failure, including a missing resource, only produces a warning,
			// and the editor still opens.
			readmeArea.read(new BufferedReader(new InputStreamReader(ModCenter.class.getResourceAsStream("readme.txt"))), null);
		}catch (Throwable t) {
			JOptionPane.showMessageDialog(new JFrame(), "Could not load ReadMe file.", "Zora no Densha Configurator", JOptionPane.WARNING_MESSAGE);
		}

		JPanel jPanel = new JPanel();
		// With no layout manager every child needs explicit bounds, set below; a child without
		// bounds would keep a zero size and stay invisible.
		jPanel.setLayout(null);
		jPanel.add(jTextArea0);
		jPanel.add(jTextArea1);
		jPanel.add(readmeScroll);
		jPanel.add(scrollPane);

		/** Set bounds. **/
		final Insets insets = jPanel.getInsets();
		// Worked with zero panel insets: list at (5,5) sized 350x250; value area at (365,5) sized
		// 50x20; description at (5,265) sized 410x100; readme at (425,5) sized 700x360.
		scrollPane.setBounds(5 + insets.left, 5 + insets.top, 350, 250);
		final Rectangle bounds = scrollPane.getBounds();
		jTextArea0.setBounds(bounds.x + bounds.width + 10, bounds.y, 50, 20);
		// The description spans the list plus the gap and the value area, and its height is what
		// remains of 350 pixels after the list, so changing the list height also changes it.
		jTextArea1.setBounds(bounds.x, bounds.y + bounds.height + 10, bounds.width + jTextArea0.getBounds().width + 10, 350 - bounds.height);
		readmeScroll.setBounds(jTextArea0.getBounds().x + jTextArea0.getBounds().width + 10, bounds.y, 700, 360);

		/** Get current screen device. **/
		final GraphicsDevice graphicsDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

		/** Define JFrame properties. **/
		JFrame.setDefaultLookAndFeelDecorated(false);
		JFrame frame = new JFrame("Zora no Densha Configuration");
		frame.getContentPane().add(jPanel);
		Insets frameInsets = frame.getInsets();
		// Width is the description width, the readme width and 30 pixels of margins, 410 + 700 +
		// 30 = 1140, plus the frame's horizontal insets; height is 400 plus the vertical insets.
		frame.setSize(jTextArea1.getBounds().width + readmeScroll.getBounds().width + 30 + frameInsets.left + frameInsets.right, 400 + frameInsets.top + frameInsets.bottom);
		// Centres the frame on the default screen using its display mode size; with a 1920x1080
		// mode and a 1140x400 frame the origin is (390, 340).
		frame.setLocation((graphicsDevice.getDisplayMode().getWidth() - frame.getBounds().width) / 2, (graphicsDevice.getDisplayMode().getHeight() - frame.getBounds().height) / 2);
		frame.setResizable(false);
		// JFrame notifies window listeners before carrying out its default close operation, so
		// windowClosing saves the file before the process exits.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(this);
		try {
			// Any exception while loading the icon, such as one caused by a missing resource, is
			// ignored and the frame keeps the platform's default icon.
			frame.setIconImage(new ImageIcon(Configuration.class.getResource("/prinonor/configuration/icon.png")).getImage());
		}catch (Exception e) {
			/** Too bad: No icon. **/
		}
		frame.setVisible(true);
	}

	/**
	 * Displays an error when an invalid value was attempted to be saved.
	 * Returns true if the user chose to cancel.
	 */
	public static boolean displayError_Invalid() {
		final Object[] options = { "Yes", "Cancel" };
		// With custom options the dialog returns the chosen option's index. "Cancel" gives 1,
		// which equals NO_OPTION and yields true. "Yes" gives 0 and closing the dialog gives
		// CLOSED_OPTION, and both of those yield false.
		return JOptionPane.showOptionDialog(new JFrame(), "Invalid value: Error while parsing value. Apply default?", "Zora no Densha Configurator", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]) == JOptionPane.NO_OPTION;
	}

	/**
	 * Fills the entries' contents with those of the configuration file.
	 */
	private boolean getConfigurationContent() {
		FileInputStream input = null;
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;

		try {
			/* Create all parent directories of the configuration file. */
			new File(FILE_LOCATION + "Zora no Densha" + "/").mkdirs();

			/* Create file. If necessary, delete sub-folders of the same name. */
			File temp = new File(FILE_LOCATION + "Zora no Densha" + "/" + CONFIGNAME);
			// File.delete removes a directory only when it is empty.
			if (temp.isDirectory()) {
				temp.delete();
			}
			// An existing file is kept as it is; only a missing one is created empty, which the
			// length check below then fills.
			if (!temp.exists()) {
				temp.createNewFile();
			}
			cfgFile = temp;

			/* Write default values if file is still empty. */
			if (cfgFile.length() == 0) {
				// A new or empty file receives every entry with its current value, so the read
				// that follows finds a line for each entry.
				writeConfiguration(cfgFile);
			}

			/* Read all values from the file. */
			input = new FileInputStream(cfgFile);
			// The streams are chained, and closing the outermost BufferedReader in the finally
			// block also closes this reader and the file stream.
			inputReader = new InputStreamReader(input);
			bufReader = new BufferedReader(inputReader);
			boolean isSilentThrow = true;

			String line, split[];
			try {
				// readLine strips the line terminator, whether "\n" or "\r\n", so files written
				// with either separator parse the same way.
				while ((line = bufReader.readLine()) != null) {
					/* Ignore empty lines and comments. */
					if (line.isEmpty() || line.startsWith("#")) {
						// Section headers written by writeConfiguration start with "#", so they
						// are skipped here along with the blank lines between sections.
						continue;
					}

					/* Parse line for configuration. */
					split = line.split("=");
					// String.split drops trailing empty strings, so "Terrain - Ore Generation="
					// gives one element and is skipped, while "Terrain - Ore Generation=false"
					// gives the name and "false". Only split[1] is used, so anything after a
					// second '=' is ignored.
					if (split.length < 2) {
						continue;
					}

					// Entries are matched by their full name. A line whose name matches no entry
					// is ignored, and an entry without a line keeps its current value, so renaming
					// an entry loses its saved value until the file is rewritten under the new
					// name. A repeated line is parsed again each time it appears.
					for (int i = 0; i < entries.length; i++) {
						if (split[0].equals(entries[i].name)) {
							/** Parse value. **/
							if (entries[i].parse(split[1], isSilentThrow)) {
								isSilentThrow = true;
							}
						}
					}
				}
			}finally {
				// Runs even when parsing throws, after which the exception reaches the outer
				// handler.
				bufReader.close();
			}

		}catch (Exception e) {
			/* Build error message. */
			String error = e.getMessage() + System.lineSeparator();

			// The dialog text is the exception message followed by one stack frame per line; the
			// false return lets the constructor decide whether to abort.
			for (StackTraceElement element : e.getStackTrace()) {
				error += element + System.lineSeparator();
			}

			JOptionPane.showMessageDialog(new JFrame(), "Caught exception while starting Configurator: " + error, "Zora no Densha Configurator", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

	/**
	 * Returns all entries with the specified {@link EConfigType}.
	 */
	private static ArrayList<ConfigEntryBase<?>> getEntriesOfType(EConfigType type) {
		// Walks the whole table and keeps the matches in array order, which becomes their order
		// inside a written section; a type with no entries yields an empty list.
		ArrayList<ConfigEntryBase<?>> types = new ArrayList<ConfigEntryBase<?>>();

		for (int i = 0; i < entries.length; i++) {
			if (entries[i].type.equals(type)) {
				types.add(entries[i]);
			}
		}

		return types;
	}

	/**
	 * Returns the absolute path of the directory containing the mod, ending with a slash.
	 */
	private static String getFilesDirectory() {
		/* Get the URL of the JAR's/ ZIP's location. */
		URL url;
		try {
			// The code source location is normally the JAR file or the class-output directory; if
			// reading it throws, the URL of this class file itself is used instead.
			url = Configuration.class.getProtectionDomain().getCodeSource().getLocation();
		}catch (Exception e) {
			url = Configuration.class.getResource(Configuration.class.getSimpleName() + ".class");
		}

		/* Convert URL to String, remove extra tidbits. */
		String urlPath = url.toString();

		// Worked: a location of "file:/x/mods/mod.jar" is cut at the last slash to "file:/x/mods".
		// In the other branch, a class-file URL such as
		// "file:/x/bin/prinonor/configuration/Configuration.class" loses its package path and
		// becomes "file:/x/bin".
		if (urlPath.endsWith(".jar")) {
			/* In a production environment, cut off jar file name. */
			urlPath = urlPath.substring(0, urlPath.lastIndexOf("/"));
		}else {
			/* If run from IDE, would result in a file from within this class' namespace. */
			urlPath = urlPath.replace("/" + Configuration.class.getName().replace(".", "/") + ".class", "");

			/* If inside a JAR, correct URL. */
			if (urlPath.startsWith("jar:") && urlPath.endsWith(".jar!")) {
				// Handles the fallback class-resource URL. For example,
				// "jar:file:/x/mod.jar!/prinonor/configuration/Configuration.class" is first
				// reduced to "jar:file:/x/mod.jar!", and this cut gives "file:/x".
				urlPath = urlPath.substring(4, urlPath.lastIndexOf("/"));
			}
		}

		/* Parse URL to File; File will resolve file-based URIs ("file://..."). */
		try {
			// If the rebuilt string is not a valid URL, url keeps the location obtained earlier
			// and the directory is derived from that instead.
			url = new URL(urlPath);
		}catch (MalformedURLException e) {/* Irrelevant. */}

		// The returned path always gets a trailing "/", so FILE_LOCATION can be followed directly
		// by a folder name, as getConfigurationContent does.
		File folder;
		try {
			// toURI lets File decode escapes such as "%20"; when that conversion fails, the raw
			// URL path is used with its escapes still in place.
			folder = new File(url.toURI());
		}catch (Exception e) {
			folder = new File(url.getPath());
		}

		/* Return absolute path of jar location. */
		return folder.getAbsolutePath() + "/";
	}

	/**
	 * Applies the entered value once ENTER was typed into the value area.
	 */
	@Override
	public void keyTyped(KeyEvent event) {
		if (jTextArea0 != null) {
			String s = jTextArea0.getText();

			// Text of a single character is never treated as a submission, so a lone newline is
			// left as typed. Worked: "7\n" becomes "7" and is parsed into the shown entry, and the
			// area is then refilled with that entry's own text as it stands after parsing.
			if (s != null && s.length() > 1) {
				if (s.charAt(s.length() - 1) == '\n') {
					jTextArea0.setText(s.substring(0, s.length() - 1));
					parseValue();
					// lastIndex is at least 0 here, because the list's first selection in run sets
					// it before the frame becomes visible.
					jTextArea0.setText(entries[lastIndex].getText(false));
				}
			}
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		/* Irrelevant. */
	}

	@Override
	public void keyReleased(KeyEvent event) {
		/* Irrelevant. */
	}

	/**
	 * Parses the value area's text to the array position previously entered.
	 */
	private void parseValue() {
		// Writes into the entry that the value area was showing, not into a newly selected one;
		// before the first selection lastIndex is -1 and nothing happens.
		if (lastIndex > -1) {
			entries[lastIndex].parse(jTextArea0.getText(), false);
		}
	}

	/**
	 * Updates the value area with corresponding ConfigEntry.
	 */
	@Override
	public void valueChanged(ListSelectionEvent event) {
		/** Get the index entry selected in the list. **/
		int index = jList.getSelectedIndex();

		// An index of -1 means nothing is selected, in which case the areas and lastIndex stay
		// unchanged.
		if (index > -1) {
			// Order matters: the old text is parsed into entries[lastIndex] before lastIndex
			// moves; otherwise the previous entry's text would be parsed into the newly selected
			// one.
			parseValue();

			/* Update shown text. */
			jTextArea0.setText(entries[index].getText(false));

			/* Update description area. */
			jTextArea1.setText(entries[index].desc);

			// Set last so that the next parseValue targets the entry now shown.
			lastIndex = index;
		}
	}

	@Override
	public void windowActivated(WindowEvent event) {
		/* Irrelevant. */
	}

	@Override
	public void windowClosed(WindowEvent event) {
		/* Irrelevant. */
	}

	/**
	 * Writes contents of the value area to its corresponding configuration entry. Writes all values to config file.
	 */
	@Override
	public void windowClosing(WindowEvent event) {
		/* Save configuration. */
		parseValue();
		// parseValue first commits text that was typed without pressing ENTER; then the whole
		// table is written, replacing the file's previous contents.
		writeConfiguration(cfgFile);
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
		/* Irrelevant. */
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
		/* Irrelevant. */
	}

	@Override
	public void windowIconified(WindowEvent event) {
		/* Irrelevant. */
	}

	@Override
	public void windowOpened(WindowEvent event) {
		/* Irrelevant. */
	}

	/**
	 * Writes all entries to the given configuration file. Returns 1 on success, -1 on failure.
	 */
	public static int writeConfiguration(File file) {
		// Rewrites the file from scratch, because FileOutputStream truncates an existing file.
		// Sections follow in the fixed order BLOCKS_ITEMS, EASTEREGG, PREFERENCES, SIGNALLING,
		// TERRAIN, each a "# " header line followed by one "name=value" line per entry.
		FileOutputStream output = null;
		OutputStreamWriter outputWriter = null;
		BufferedWriter writer = null;

		try {
			output = new FileOutputStream(file.getPath());
			// Output is UTF-8 regardless of the platform's default encoding.
			outputWriter = new OutputStreamWriter(output, "UTF-8");
			writer = new BufferedWriter(outputWriter);

			Iterator<ConfigEntryBase<?>> iterator = null;
			EConfigType type = EConfigType.BLOCKS_ITEMS;
			// The loop ends only when the switch sets type to null at TERRAIN; every type it
			// reaches needs a case that moves on to the next type, since the default branch leaves
			// it unchanged.
			while (type != null) {
				/* Write contents of type. */
				writer.write("# " + type.header + System.lineSeparator());

				// A type with no entries, as EASTEREGG has in the table above, still gets its
				// header line.
				iterator = getEntriesOfType(type).iterator();
				while (iterator.hasNext()) {
					final ConfigEntryBase<?> entry = iterator.next();
					// The value text from getText(true) is what the loader later hands to parse as
					// split[1]; an entry name must not contain '=', or the loader's split would
					// cut the name and it would no longer match.
					writer.write(entry.name + "=" + entry.getText(true) + System.lineSeparator());
				}

				/* Get next type. */
				switch (type) {
					case BLOCKS_ITEMS:
						// A blank line separates sections; TERRAIN, the last one, gets none.
						writer.write(System.lineSeparator());
						type = EConfigType.EASTEREGG;
						break;

					case EASTEREGG:
						writer.write(System.lineSeparator());
						type = EConfigType.PREFERENCES;
						break;

					case PREFERENCES:
						writer.write(System.lineSeparator());
						type = EConfigType.SIGNALLING;
						break;

					case SIGNALLING:
						writer.write(System.lineSeparator());
						type = EConfigType.TERRAIN;
						break;

					case TERRAIN:
						type = null;
						break;

					default:
						break;
				}
			}

			// Closing the BufferedWriter flushes it and closes the streams beneath it, so the two
			// calls that follow act on streams that are already closed and have no effect.
			writer.close();
			outputWriter.close();
			output.close();
		}catch (IOException e) {
			// A failure to open or write the file is reported only through the -1 result.
			return -1;
		}

		return 1;
	}
}
