package prinonor.common.core;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;

import net.minecraft.launchwrapper.Launch;

import prinonor.configuration.ConfigEntryBase;
import prinonor.configuration.Configuration;

/**
 * The mod's settings in game: {@link #init()} reads the configuration file that the Configurator
 * ({@link Configuration}) writes, through the same entries. Each value is taken by its entry's index.
 */
public abstract class ModConfiguration
{
	
	
	//+++++ General +++++\\
	
	/** The mod's home directory (holding the configuration file, add-ons and logs), ending with a slash. */
	public static final String GENERAL_fileLocation = Configuration.FILE_LOCATION + "Zora no Densha/";
	
	/** Whether the host runs deobfuscated, so its members carry their plain names. */
	public static boolean GENERAL_isDeobfuscated;
	
	/** Whether this is a client (which may also run an integrated server). */
	public static boolean GENERAL_isRemoteEnv;
	
	/** Whether Railcraft is loaded. */
	public static boolean EXTMOD_isLoadedRailcraft;
	
	
	
	//+++++ Blocks/Items +++++\\
	
	public static boolean	BLOCKS_ITEMS_EnableFuelExplosion;
	public static boolean	BLOCKS_ITEMS_EnableInstantTrackPlacement;
	public static boolean	BLOCKS_ITEMS_EnableInstantVehiclePlacement;
	public static boolean	BLOCKS_ITEMS_MultiBlockDrop;
	public static int		BLOCKS_ITEMS_MultiBlockUpdate;
	public static boolean	BLOCKS_ITEMS_EnableOHLDamage;
	public static boolean	BLOCKS_ITEMS_EnableOHLItemDestroy;
	public static boolean	BLOCKS_ITEMS_EnableTrackExplosion;
	public static boolean	BLOCKS_ITEMS_TrainItemDrop;
	
	
	
	//+++++ Preferences +++++\\
	
	// Model editor of the engineer's table. Keys are character codes ('\n' for ENTER).
	public static boolean	PREFERENCES_InvertCameraX;
	public static boolean	PREFERENCES_InvertCameraY;
	public static int		PREFERENCES_MouseL;
	public static int		PREFERENCES_MouseR;
	public static int		PREFERENCES_KeyCopy;
	public static int		PREFERENCES_KeyGrab;
	public static int		PREFERENCES_KeyRotate;
	public static int		PREFERENCES_KeyScale;
	public static int		PREFERENCES_KeyPaste;
	public static int		PREFERENCES_KeyX;
	public static int		PREFERENCES_KeyY;
	public static int		PREFERENCES_KeyZ;
	
	/**
	 * Train control keys (character codes), in the order of the file's entries 24 to 43: doors left and right,
	 * pantographs front and back, lights, coupling, key 7, SiFa, horn, InduSi, emergency brake, screen left,
	 * decrease index, increase index, multi-functional, screen right, accelerate left, brake left, accelerate
	 * right, brake right.
	 */
	public static int[]		PREFERENCES_KeysTrain = new int[20];
	
	public static int		PREFERENCES_RenderDetailTracks;
	public static int		PREFERENCES_RenderDetailVehicles;
	public static int		PREFERENCES_RenderDetailOther;
	public static boolean	PREFERENCES_RealisticTrainEntityCollision;
	public static boolean	PREFERENCES_CameraAlignment;
	
	
	
	//+++++ Signalling +++++\\
	
	/** Speed limit on all worlds in m/s (the file holds km/h); 0 for none. */
	public static float		SIGNALLING_GeneralSpeedLimit;
	
	
	
	//+++++ Terrain +++++\\
	
	public static boolean	TERRAIN_EnableOreGen;
	
	
	
	/**
	 * Reads the configuration file (written with default values if missing) and fills all settings.
	 */
	public static void init()
	{
		GENERAL_isDeobfuscated = Launch.blackboard != null && Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));
		GENERAL_isRemoteEnv = FMLCommonHandler.instance().getSide().isClient();
		EXTMOD_isLoadedRailcraft = Loader.isModLoaded("Railcraft");
		
		try
		{
			// Building it fills the entries' current values that the getters below read.
			new Configuration(true);
		}
		catch (Throwable t)
		{
			// Entries that were not read keep their defaults.
			ModCenter.modLog.error("[ModConfiguration] Could not read the configuration file.", t);
		}
		
		// Indices are the file's entry indices, not the order of this list. An unknown index
		// throws IllegalArgumentException, and a value of another type throws ClassCastException.
		BLOCKS_ITEMS_EnableFuelExplosion			= getBool(1);
		BLOCKS_ITEMS_EnableInstantTrackPlacement	= getBool(19);
		BLOCKS_ITEMS_EnableInstantVehiclePlacement	= getBool(52);
		BLOCKS_ITEMS_MultiBlockDrop					= getBool(2);
		BLOCKS_ITEMS_MultiBlockUpdate				= getInt(3);
		BLOCKS_ITEMS_EnableOHLDamage				= getBool(4);
		BLOCKS_ITEMS_EnableOHLItemDestroy			= getBool(16);
		BLOCKS_ITEMS_EnableTrackExplosion			= getBool(6);
		BLOCKS_ITEMS_TrainItemDrop					= getBool(23);
		
		PREFERENCES_InvertCameraX					= getBool(50);
		PREFERENCES_InvertCameraY					= getBool(51);
		PREFERENCES_MouseL							= getInt(7);
		PREFERENCES_MouseR							= getInt(8);
		PREFERENCES_KeyCopy							= getInt(21);
		PREFERENCES_KeyGrab							= getInt(18);
		PREFERENCES_KeyRotate						= getInt(20);
		PREFERENCES_KeyScale						= getInt(17);
		PREFERENCES_KeyPaste						= getInt(22);
		PREFERENCES_KeyX							= getInt(9);
		PREFERENCES_KeyY							= getInt(10);
		PREFERENCES_KeyZ							= getInt(11);
		for (int i = 0; i < PREFERENCES_KeysTrain.length; ++i)
		{
			// Entries 24 to 43, one for each train key.
			PREFERENCES_KeysTrain[i]				= getInt(24 + i);
		}
		PREFERENCES_RenderDetailTracks				= getInt(5);
		PREFERENCES_RenderDetailVehicles			= getInt(44);
		PREFERENCES_RenderDetailOther				= getInt(45);
		PREFERENCES_RealisticTrainEntityCollision	= getBool(46);
		PREFERENCES_CameraAlignment					= getBool(48);
		
		// km/h to m/s: 90 gives 25, and 0 stays 0 for no limit.
		SIGNALLING_GeneralSpeedLimit				= getInt(15) / 3.6F;
		
		TERRAIN_EnableOreGen						= getBool(14);
	}
	
	/** @return The current value of the entry with the given index. */
	private static Object get(int index)
	{
		// The first entry with the index wins.
		for (ConfigEntryBase<?> entry : Configuration.entries)
		{
			if (entry.index == index)
			{
				return entry.currentValue;
			}
		}
		throw new IllegalArgumentException("No configuration entry " + index);
	}
	
	private static boolean getBool(int index)
	{
		// Throws NullPointerException if the entry's value is null.
		return (Boolean)get(index);
	}
	
	private static int getInt(int index)
	{
		return (Integer)get(index);
	}
}
