/*
 * Bootstraps the mod through FML's three lifecycle events and keeps every shared block, item,
 * fluid, creative tab and network object in public static fields that other classes read. preInit
 * loads configuration, builds the creative tabs, fluids, materials, blocks and items, then
 * registers them along with tile entities, fluid containers, entities and world generation.
 * mainInit adds recipes, ore names, the optional compat hooks, the fuel, GUI and proxy handlers,
 * and the packet channel. postInit loads add-ons and creates the routing logger. FML runs these
 * handlers in that order, so each static field stays null until the step that assigns it has run.
 * The FLUID_ constants tie each fluid to its block, its bucket and its bottle metadata.
 */
package prinonor.common.core;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.Logger;

import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.api.vehicles.packet.PacketVehiclePropertyByte;
import prinonor.api.vehicles.packet.PacketVehiclePropertyChar;
import prinonor.api.vehicles.packet.PacketVehiclePropertyDouble;
import prinonor.api.vehicles.packet.PacketVehiclePropertyFloat;
import prinonor.api.vehicles.packet.PacketVehiclePropertyGeneric;
import prinonor.api.vehicles.packet.PacketVehiclePropertyInt;
import prinonor.api.vehicles.packet.PacketVehiclePropertyLong;
import prinonor.api.vehicles.packet.PacketVehiclePropertyNBT;
import prinonor.api.vehicles.packet.PacketVehiclePropertyShort;
import prinonor.common.blocks.BlockBallastConcrete;
import prinonor.common.blocks.BlockBallastGravel;
import prinonor.common.blocks.BlockBallastGravelCorner;
import prinonor.common.blocks.BlockBlastFurnace;
import prinonor.common.blocks.BlockCatenaryA;
import prinonor.common.blocks.BlockCatenaryB;
import prinonor.common.blocks.BlockCoalCoke;
import prinonor.common.blocks.BlockCokeOven;
import prinonor.common.blocks.BlockContact;
import prinonor.common.blocks.BlockCrossingBarriers;
import prinonor.common.blocks.BlockCrossingBarriersCollisionbox;
import prinonor.common.blocks.BlockCrossingBox;
import prinonor.common.blocks.BlockCrossingLights;
import prinonor.common.blocks.BlockCrossingPillars;
import prinonor.common.blocks.BlockEngineerTable;
import prinonor.common.blocks.BlockFluid;
import prinonor.common.blocks.BlockFluidFlammable;
import prinonor.common.blocks.BlockFluidTar;
import prinonor.common.blocks.BlockOreShale;
import prinonor.common.blocks.BlockPlatform;
import prinonor.common.blocks.BlockRailwayBox;
import prinonor.common.blocks.BlockRailwaySign;
import prinonor.common.blocks.BlockRefinery;
import prinonor.common.blocks.BlockRetorter;
import prinonor.common.blocks.BlockSpeaker;
import prinonor.common.blocks.BlockSpeakerNew;
import prinonor.common.blocks.BlockSpeakerNewCollbox;
import prinonor.common.blocks.BlockSteel;
import prinonor.common.blocks.BlockTar;
import prinonor.common.blocks.BlockTrackBase;
import prinonor.common.blocks.BlockTrackBaseGag;
import prinonor.common.blocks.BlockTrackDecoration;
import prinonor.common.blocks.tileEntity.TileEntityBallastGravel;
import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;
import prinonor.common.blocks.tileEntity.TileEntityCatenaryA;
import prinonor.common.blocks.tileEntity.TileEntityCatenaryB;
import prinonor.common.blocks.tileEntity.TileEntityCokeOven;
import prinonor.common.blocks.tileEntity.TileEntityContact;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.blocks.tileEntity.TileEntityCrossingPillars;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.blocks.tileEntity.TileEntityPlatform;
import prinonor.common.blocks.tileEntity.TileEntityRailwayBox;
import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.blocks.tileEntity.TileEntityScheduleContainer;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackBaseGag;
import prinonor.common.blocks.tileEntity.TileEntityTrackDecoration;
import prinonor.common.core.compat.RailcraftCompat;
import prinonor.common.damageSource.DamageSourceOverheadLine;
import prinonor.common.entity.EntityVehParBogie;
import prinonor.common.entity.EntityVehParSeat;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.common.fluids.FluidFuelDiesel;
import prinonor.common.fluids.FluidFuelPetrol;
import prinonor.common.fluids.FluidOilBioCrude;
import prinonor.common.fluids.FluidOilCreosote;
import prinonor.common.fluids.FluidOilLubricant;
import prinonor.common.fluids.FluidOilMachinery;
import prinonor.common.fluids.FluidOilShaleCrude;
import prinonor.common.fluids.FluidTar;
import prinonor.common.guiding.GuidingServiceLogger;
import prinonor.common.guiding.ILoggingService;
import prinonor.common.items.ItemBlockCatenary;
import prinonor.common.items.ItemBlockCoalCoke;
import prinonor.common.items.ItemBlockCrossingBarriers;
import prinonor.common.items.ItemBlockCrossingLights;
import prinonor.common.items.ItemBlockCrossingPillars;
import prinonor.common.items.ItemBottleFluid;
import prinonor.common.items.ItemBucketFluid;
import prinonor.common.items.ItemCoalCoke;
import prinonor.common.items.ItemCrossingTool;
import prinonor.common.items.ItemCrowbar;
import prinonor.common.items.ItemDriverKey;
import prinonor.common.items.ItemEngineerTableSignals;
import prinonor.common.items.ItemEngineerTableTracks;
import prinonor.common.items.ItemEngineerTableTrains;
import prinonor.common.items.ItemEngineersBlueprint;
import prinonor.common.items.ItemIngotSteel;
import prinonor.common.items.ItemMachineKit;
import prinonor.common.items.ItemNuggetSteel;
import prinonor.common.items.ItemOilShale;
import prinonor.common.items.ItemPart;
import prinonor.common.items.ItemPlastic;
import prinonor.common.items.ItemPlatePlastic;
import prinonor.common.items.ItemPlateSteel;
import prinonor.common.items.ItemRailwaySign;
import prinonor.common.items.ItemRailwayTool;
import prinonor.common.items.ItemTrackPart;
import prinonor.common.items.ItemTrain;
import prinonor.common.items.ItemVehiclePart;
import prinonor.common.material.MaterialBallast;
import prinonor.common.material.MaterialTrack;
import prinonor.common.network.packet.PacketMinecartUpdate;
import prinonor.common.network.packet.PacketOwner;
import prinonor.common.network.packet.PacketSchedule;
import prinonor.common.network.packet.PacketScheduleRequest;
import prinonor.common.network.packet.PacketScheduleSpeakerTest;
import prinonor.common.network.packet.PacketTime;
import prinonor.common.network.packet.gui.PacketGUICrossingBox;
import prinonor.common.network.packet.gui.PacketGUIEngineerTable;
import prinonor.common.network.packet.gui.PacketGUIEngineerTablePreset;
import prinonor.common.network.packet.gui.PacketGUISignal01__;
import prinonor.common.network.packet.vehicles.PacketBogiePos;

/**
 * FML finds the mod through this annotation; the modid "prinonor" has to match the string in
 * Mod.Instance below, or FML won't inject the instance that the GUI handler, the entity
 * registrations and the network code pass as "this".
 */
@Mod(modid="prinonor", name="Zora no Densha", version="1.7.10-0.8.0.4")
public class ModCenter
{
	
	
	//+++++ Instance Variables +++++\\
	
	@Mod.Instance("prinonor")
	public static ModCenter instance;
	
	
	
	//+++++ File Paths +++++\\
	
	public static final String
			DIR_ADDONS = ModConfiguration.GENERAL_fileLocation +"AddOns/",
			DIR_RESOURCES_TRACKS = 	"models/tracks/",
			DIR_RESOURCES_VEHPAR = 	"models/vehicleParts/";
	
	
	
	//+++++ Proxies +++++\\
	
	@SidedProxy(clientSide="prinonor.client."+"ModProxyClient", serverSide="prinonor.common.core."+"ModProxyCommon")
	public static ModProxyCommon proxy;
	
	
	
	//+++++ Variables +++++\\
	
	/** Mod logger, gives access to logging to all other classes */
	public static Logger modLog;
	
	
	
	//+++++ Creative Tabs +++++\\
	
	public static CreativeTabs
			modTabGeneric,
			modTabPresets,
			modTabTracks,
			modTabVehicleParts;
	
	
	
	//+++++ Miscellaneous +++++\\
	
	public static SimpleNetworkWrapper modChannel;
	/**
	 * Built early in preInit and handed to registerWorldGenerator with weight 0 as the last
	 * preInit step; it stays null until preInit runs.
	 */
	public static ModWorldGeneration modWorldGen;
	
	
	
	/** Icon for the presets tab. */
	@SideOnly(Side.CLIENT)
	public static ItemStack modTabGenStack;
	
	/** Routing logger instance. */
	public static ILoggingService routingLogger;
	
	
	
	//+++++ Fluids +++++\\
	
	public static FluidFuelDiesel			FluidFuelDiesel;
	/**
	 * Each fluid field is assigned once in preInit. The same instance then goes to FluidRegistry,
	 * to its fluid block, and to both the bucket and bottle container registrations, so all of
	 * them refer to one Fluid object.
	 */
	public static FluidFuelPetrol			FluidFuelPetrol;
	public static FluidOilBioCrude			FluidOilBioCrude;
	public static FluidOilCreosote			FluidOilCreosote;
	public static FluidOilLubricant			FluidOilLubricant;
	public static FluidOilMachinery			FluidOilMachinery;
	public static FluidOilShaleCrude		FluidOilShaleCrude;
	public static FluidTar					FluidTar;
	
	
	
	//+++++ Materials +++++\\
	
	public static MaterialBallast	Material_Ballast;
	/**
	 * Both materials are assigned in preInit before any block is constructed, so a block
	 * constructor that reads them finds them already set.
	 */
	public static MaterialTrack		Material_Track;
	
	
	
	//+++++ Extended Damage Sources +++++\\
	
	public static DamageSourceOverheadLine damageSourceOverheadLine;
	
	
	
	//+++++ Blocks +++++\\
	
	// Ballast
	public static BlockBallastConcrete BlockBallastConcrete;
	/**
	 * Fields here share their type's simple name. Java resolves a name like BlockBallastConcrete
	 * in front of ".func_149739_a()" or ".registerRecipes()" to the field, while after "new" and
	 * in declarations it names the class. Renaming a field therefore changes which of the two
	 * later uses point to.
	 */
	public static BlockBallastGravel BlockBallastGravel;
	public static BlockBallastGravelCorner BlockBallastGravelCorner;
	
	// Process
	public static BlockBlastFurnace BlockBlastFurnace;
	public static BlockCoalCoke BlockCoalCoke;
	public static BlockCokeOven BlockCokeOven;
	public static BlockRefinery BlockRefinery;
	public static BlockRetorter BlockRetorter;
	
	// Electrification
	public static BlockCatenaryA BlockCatenaryA;
	public static BlockCatenaryB BlockCatenaryB;
	public static BlockContact BlockContact;
	
	// Fluids
	public static BlockFluid BlockFluidFuelDiesel;
	/**
	 * Typed as the base BlockFluid, but preInit stores BlockFluidFlammable in the diesel, petrol
	 * and creosote fields and BlockFluidTar in the tar field. Code that needs the subclass
	 * behaviour has to go by the runtime type, not the declared one.
	 */
	public static BlockFluid BlockFluidFuelPetrol;
	public static BlockFluid BlockFluidOilBioCrude;
	public static BlockFluid BlockFluidOilCreosote;
	public static BlockFluid BlockFluidOilLubricant;
	public static BlockFluid BlockFluidOilMachinery;
	public static BlockFluid BlockFluidOilShaleCrude;
	public static BlockFluid BlockFluidTar;
	
	// Miscellaneous
	public static BlockEngineerTable BlockEngineerTable;
	public static BlockOreShale BlockOreShale;
	public static BlockPlatform BlockPlatform;
	public static BlockSteel BlockSteel;
	public static BlockTar BlockTar;
	
	// Railway
	public static BlockCrossingBarriersCollisionbox BlockCollisionbox;
	public static BlockCrossingBarriers BlockCrossingBarriers;
	public static BlockCrossingBox BlockCrossingBox;
	public static BlockCrossingLights BlockCrossingLights;
	public static BlockCrossingPillars BlockCrossingPillars;
	public static BlockRailwayBox BlockRailwayBox;
	public static BlockRailwaySign BlockRailwaySign;
	
	// Speaker
	public static BlockSpeaker BlockSpeaker;
	public static BlockSpeakerNew BlockSpeakerNew;
	public static BlockSpeakerNewCollbox BlockSpeakerNewCollbox;
	
	// Track
	public static BlockTrackBase BlockTrackBase;
	public static BlockTrackBaseGag BlockTrackBaseGag;
	public static BlockTrackDecoration BlockTrackDecoration;
	
	
	
	//+++++ Items +++++\\
	
	// Generic
	public static ItemOilShale ItemOilShale;
	public static ItemCoalCoke ItemCoalCoke;
	public static ItemBottleFluid ItemBottleFluid;
	
	// Bucket
	public static ItemBucketFluid ItemBucketFuelDiesel;
	/**
	 * Each bucket is built from its matching fluid block and FLUID_ index. It is later registered
	 * as the filled form of a vanilla empty bucket for the fluid with the same name.
	 */
	public static ItemBucketFluid ItemBucketFuelPetrol;
	public static ItemBucketFluid ItemBucketOilBioCrude;
	public static ItemBucketFluid ItemBucketOilCreosote;
	public static ItemBucketFluid ItemBucketOilLubricant;
	public static ItemBucketFluid ItemBucketOilMachinery;
	public static ItemBucketFluid ItemBucketOilShaleCrude;
	public static ItemBucketFluid ItemBucketTar;
	
	// Materials
	public static ItemIngotSteel ItemIngotSteel;
	public static ItemNuggetSteel ItemNuggetSteel;
	public static ItemPlastic ItemPlastic;
	public static ItemPlatePlastic ItemPlatePlastic;
	public static ItemPlateSteel ItemPlateSteel;
	
	// Tools
	public static ItemCrossingTool ItemCrossingTool;
	public static ItemCrowbar ItemCrowbar;
	public static ItemDriverKey ItemDriverKey;
	public static ItemMachineKit ItemMachineKit;
	
	// Electrification
	public static ItemBlockCatenary ItemBlockCatenary;
	
	// Railway
	public static ItemBlockCrossingBarriers ItemBlockCrossingBarriers;
	public static ItemBlockCrossingLights ItemBlockCrossingLights;
	public static ItemBlockCrossingPillars ItemBlockCrossingPillars;
	public static ItemRailwaySign ItemRailwaySign;
	public static ItemRailwayTool ItemRailwayTool;
	
	// Track
	public static ItemTrackPart ItemTrackPart;
	
	// Vehicles
	public static ItemPart ItemPart;
	
	// Engineer's Table
	public static ItemEngineerTableSignals ItemEngineerTableSignals;
	public static ItemEngineerTableTracks ItemEngineerTableTracks;
	public static ItemEngineerTableTrains ItemEngineerTableTrains;
	public static ItemEngineersBlueprint ItemEngineersBlueprint;
	
	/**
	 * Assigned and registered in preInit like the other items, but mainInit gives neither of these
	 * two a registerRecipes call.
	 */
	public static ItemTrain ItemTrain;
	public static ItemVehiclePart ItemVehiclePart;
	
	
	
	//+++++ GUI IDs +++++\\
	
	public static final int
			
			GUI_ENGINEERTABLE					=  0,
			GUI_ENGINEERTABLE_TRAINS			=  1,
			GUI_SCHEDULES						=  2,
			GUI_RETORTER						=  3,
			GUI_CROSSINGBOX						=  4,
			GUI_COKEOVEN						=  5,
			GUI_BLASTFURNACE					=  6,
			GUI_REFINERY						=  7,
			GUI_VEHPAR_TRANSPORT_ITEM			=  8,
			GUI_VEHPAR_TRANSPORT_TANK			=  9,
			GUI_RAILWAYSIGNAL01					= 10;
	
	/**
	 * Fluid index shared by each fluid's block, bucket and bottle. The eight values 0 to 7 are
	 * distinct, so a bottle's item damage picks exactly one fluid; for example, the diesel bottle
	 * is ItemStack(ItemBottleFluid, 1, 0) and the tar bottle uses damage 7. A new fluid needs a
	 * new unused value here.
	 */
	public static final int
			FLUID_DIESEL						=  0,
			FLUID_PETROL						=  1,
			FLUID_BIOCRUDE						=  2,
			FLUID_CREOSOTE						=  3,
			FLUID_LUBRICANT						=  4,
			FLUID_MACHINERY						=  5,
			FLUID_SHALECRUDE					=  6,
			FLUID_TAR							=  7;
	
	
	
	//+++++ MOD INITIALISATION +++++\\
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Assigned first so that every later step, and any class reading modLog, has a logger. It
		// is the shared FML logger rather than one created for this mod, and it is null before
		// preInit.
		modLog = FMLLog.getLogger();
		
		// Must come before anything that reads configuration.
		// ModConfiguration.EXTMOD_isLoadedRailcraft is read later in mainInit, after this call has
		// run.
		ModConfiguration.init();
		
		// Created here but registered with GameRegistry only at the end of preInit, after every
		// block exists.
		modWorldGen = new ModWorldGeneration();
		
		
		// Create creative tabs.
		modTabGeneric = new CreativeTabs("prinonor.tabs.generic")
		{
			// The anonymous subclass reads the static ItemRailwayTool field each time the method
			// is called, not when the tab is built. The field is still null at this point and
			// holds the tool only once the item construction below has run.
			@Override
			public Item func_78016_d()
			{
				return ItemRailwayTool;
			}
		};
		
		// Same returned item as the generic tab, plus an override of func_151244_d so that a stack
		// stored in modTabGenStack can take precedence.
		modTabPresets = new CreativeTabs("prinonor.tabs.presets")
		{
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_151244_d()
			{
				// Falls back to the superclass result while modTabGenStack is null. The override
				// and the field are both client-only, so a dedicated server never touches the
				// field.
				return modTabGenStack != null ? modTabGenStack : super.func_151244_d();
			}
			
			@Override
			public Item func_78016_d()
			{
				return ItemRailwayTool;
			}
		};
		
		// Returns the blueprint item, which like the tool is read lazily and is only non-null
		// after item construction in preInit.
		modTabTracks = new CreativeTabs("prinonor.tabs.tracks")
		{
			@Override
			@SideOnly(Side.CLIENT)
			public Item func_78016_d()
			{
				return ItemEngineersBlueprint;
			}
		};
		
		// Returns the result of Item.func_150898_a for BlockEngineerTable. That block is assigned
		// further down in preInit, so a call made before then would receive null.
		modTabVehicleParts = new CreativeTabs("prinonor.tabs.vehicleParts")
		{
			@Override
			@SideOnly(Side.CLIENT)
			public Item func_78016_d()
			{
				return Item.func_150898_a(BlockEngineerTable);
			}
		};
		
		
		// Initialise mod parts.
		FluidFuelDiesel	= new FluidFuelDiesel();
		FluidFuelPetrol = new FluidFuelPetrol();
		FluidOilBioCrude = new FluidOilBioCrude();
		FluidOilCreosote = new FluidOilCreosote();
		FluidOilLubricant = new FluidOilLubricant();
		FluidOilMachinery = new FluidOilMachinery();
		FluidOilShaleCrude = new FluidOilShaleCrude();
		FluidTar = new FluidTar();
		
		// Every fluid is registered with FluidRegistry before any fluid block or container uses
		// it, so those later steps all receive the registered instances.
		FluidRegistry.registerFluid(FluidFuelDiesel);
		FluidRegistry.registerFluid(FluidFuelPetrol);
		FluidRegistry.registerFluid(FluidOilBioCrude);
		FluidRegistry.registerFluid(FluidOilCreosote);
		FluidRegistry.registerFluid(FluidOilLubricant);
		FluidRegistry.registerFluid(FluidOilMachinery);
		FluidRegistry.registerFluid(FluidOilShaleCrude);
		FluidRegistry.registerFluid(FluidTar);
		
		// Materials and the damage source are plain singletons created once; nothing else in this
		// class reads them.
		Material_Ballast = new MaterialBallast();
		Material_Track = new MaterialTrack();
		
		damageSourceOverheadLine = new DamageSourceOverheadLine();
		
		// Blocks are only constructed in this run of assignments. Registration follows in a
		// separate pass, so a constructor can't rely on another block's registration having
		// happened.
		BlockBallastConcrete = new BlockBallastConcrete();
		BlockBallastGravel = new BlockBallastGravel();
		BlockBallastGravelCorner = new BlockBallastGravelCorner();
		BlockBlastFurnace = new BlockBlastFurnace();
		BlockCatenaryA = new BlockCatenaryA();
		BlockCatenaryB = new BlockCatenaryB();
		BlockCoalCoke = new BlockCoalCoke();
		BlockCokeOven = new BlockCokeOven();
		BlockCollisionbox = new BlockCrossingBarriersCollisionbox();
		BlockContact = new BlockContact();
		BlockCrossingBarriers = new BlockCrossingBarriers();
		BlockCrossingBox = new BlockCrossingBox();
		BlockCrossingLights = new BlockCrossingLights();
		BlockCrossingPillars = new BlockCrossingPillars();
		BlockEngineerTable = new BlockEngineerTable();
		// Fluid blocks receive the fluid instance registered above and its FLUID_ index. Diesel,
		// petrol and creosote get BlockFluidFlammable and tar gets BlockFluidTar; biocrude,
		// lubricant, machinery oil and shale crude use the plain BlockFluid.
		BlockFluidFuelDiesel = new BlockFluidFlammable(FluidFuelDiesel, FLUID_DIESEL);
		BlockFluidFuelPetrol = new BlockFluidFlammable(FluidFuelPetrol, FLUID_PETROL);
		BlockFluidOilBioCrude = new BlockFluid(FluidOilBioCrude, FLUID_BIOCRUDE);
		BlockFluidOilCreosote = new BlockFluidFlammable(FluidOilCreosote, FLUID_CREOSOTE);
		BlockFluidOilLubricant = new BlockFluid(FluidOilLubricant, FLUID_LUBRICANT);
		BlockFluidOilMachinery = new BlockFluid(FluidOilMachinery, FLUID_MACHINERY);
		BlockFluidOilShaleCrude = new BlockFluid(FluidOilShaleCrude, FLUID_SHALECRUDE);
		BlockFluidTar = new BlockFluidTar(FluidTar, FLUID_TAR);
		BlockOreShale = new BlockOreShale();
		BlockPlatform = new BlockPlatform();
		BlockRailwayBox = new BlockRailwayBox();
		BlockRailwaySign = new BlockRailwaySign();
		BlockRefinery = new BlockRefinery();
		BlockRetorter = new BlockRetorter();
		BlockSpeaker = new BlockSpeaker();
		BlockSpeakerNew = new BlockSpeakerNew();
		BlockSpeakerNewCollbox = new BlockSpeakerNewCollbox();
		BlockSteel = new BlockSteel();
		BlockTar = new BlockTar();
		BlockTrackBase = new BlockTrackBase();
		BlockTrackBaseGag = new BlockTrackBaseGag();
		BlockTrackDecoration = new BlockTrackDecoration();
		
		
		// Register blocks.
		GameRegistry.registerBlock(BlockBallastConcrete,		BlockBallastConcrete			.func_149739_a());
		GameRegistry.registerBlock(BlockBallastGravel,			BlockBallastGravel				.func_149739_a());
		GameRegistry.registerBlock(BlockBallastGravelCorner,	BlockBallastGravelCorner		.func_149739_a());
		GameRegistry.registerBlock(BlockBlastFurnace,			BlockBlastFurnace				.func_149739_a());
		GameRegistry.registerBlock(BlockCatenaryA,				BlockCatenaryA					.func_149739_a());
		GameRegistry.registerBlock(BlockCatenaryB,				BlockCatenaryB					.func_149739_a());
		// The only block registered with a custom item-block class, ItemBlockCoalCoke; every other
		// call here uses the two-argument form.
		GameRegistry.registerBlock(BlockCoalCoke,				ItemBlockCoalCoke.class,		BlockCoalCoke.func_149739_a());
		GameRegistry.registerBlock(BlockCokeOven,				BlockCokeOven					.func_149739_a());
		GameRegistry.registerBlock(BlockContact,				BlockContact					.func_149739_a());
		GameRegistry.registerBlock(BlockCollisionbox,			BlockCollisionbox				.func_149739_a());
		GameRegistry.registerBlock(BlockCrossingBarriers,		BlockCrossingBarriers			.func_149739_a());
		GameRegistry.registerBlock(BlockCrossingBox,			BlockCrossingBox				.func_149739_a());
		GameRegistry.registerBlock(BlockCrossingLights,			BlockCrossingLights				.func_149739_a());
		GameRegistry.registerBlock(BlockCrossingPillars,		BlockCrossingPillars			.func_149739_a());
		GameRegistry.registerBlock(BlockEngineerTable,			BlockEngineerTable				.func_149739_a());
		GameRegistry.registerBlock(BlockFluidFuelDiesel,		BlockFluidFuelDiesel			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidFuelPetrol,		BlockFluidFuelPetrol			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidOilBioCrude,		BlockFluidOilBioCrude			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidOilCreosote,		BlockFluidOilCreosote			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidOilLubricant,		BlockFluidOilLubricant			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidOilMachinery,		BlockFluidOilMachinery			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidOilShaleCrude,		BlockFluidOilShaleCrude			.func_149739_a());
		GameRegistry.registerBlock(BlockFluidTar,				BlockFluidTar					.func_149739_a());
		GameRegistry.registerBlock(BlockOreShale,				BlockOreShale					.func_149739_a());
		GameRegistry.registerBlock(BlockPlatform,				BlockPlatform					.func_149739_a());
		GameRegistry.registerBlock(BlockRailwayBox,				BlockRailwayBox					.func_149739_a());
		GameRegistry.registerBlock(BlockRailwaySign,			BlockRailwaySign				.func_149739_a());
		GameRegistry.registerBlock(BlockRefinery,				BlockRefinery					.func_149739_a());
		GameRegistry.registerBlock(BlockRetorter,				BlockRetorter					.func_149739_a());
		GameRegistry.registerBlock(BlockSpeaker,				BlockSpeaker					.func_149739_a());
		GameRegistry.registerBlock(BlockSpeakerNew,				BlockSpeakerNew					.func_149739_a());
		GameRegistry.registerBlock(BlockSpeakerNewCollbox,		BlockSpeakerNewCollbox			.func_149739_a());
		GameRegistry.registerBlock(BlockSteel,					BlockSteel						.func_149739_a());
		GameRegistry.registerBlock(BlockTar,					BlockTar						.func_149739_a());
		GameRegistry.registerBlock(BlockTrackBase,				BlockTrackBase					.func_149739_a());
		GameRegistry.registerBlock(BlockTrackBaseGag,			BlockTrackBaseGag				.func_149739_a());
		GameRegistry.registerBlock(BlockTrackDecoration,		BlockTrackDecoration			.func_149739_a());
		
		// Tile entity ids are written into world saves, so these strings must stay unchanged for
		// saved tile entities to load. TileEntityItemFluidHandler and TileEntityScheduleContainer
		// have no block registered in this class.
		GameRegistry.registerTileEntity(TileEntityBallastGravel.class, "prinonor.tileEntity.ballastGravel");
		GameRegistry.registerTileEntity(TileEntityBlastFurnace.class, "prinonor.tileEntity.blastFurnace");
		GameRegistry.registerTileEntity(TileEntityCatenaryA.class, "prinonor.tileEntity.catenaryA");
		GameRegistry.registerTileEntity(TileEntityCatenaryB.class, "prinonor.tileEntity.catenaryB");
		GameRegistry.registerTileEntity(TileEntityCokeOven.class, "prinonor.tileEntity.cokeOven");
		GameRegistry.registerTileEntity(TileEntityContact.class, "prinonor.tileEntity.contact");
		GameRegistry.registerTileEntity(TileEntityCrossingBarriers.class, "prinonor.tileEntity.crossingBarriers");
		GameRegistry.registerTileEntity(TileEntityCrossingBox.class, "prinonor.tileEntity.crossingBox");
		GameRegistry.registerTileEntity(TileEntityCrossingLights.class, "prinonor.tileEntity.crossingLights");
		GameRegistry.registerTileEntity(TileEntityCrossingPillars.class, "prinonor.tileEntity.crossingPillars");
		GameRegistry.registerTileEntity(TileEntityEngineerTable.class, "prinonor.tileEntity.engineerTable");
		GameRegistry.registerTileEntity(TileEntityItemFluidHandler.class, "prinonor.tileEntity.itemFluidHandler");
		GameRegistry.registerTileEntity(TileEntityPlatform.class, "prinonor.tileEntity.platform");
		GameRegistry.registerTileEntity(TileEntityRailwayBox.class, "prinonor.tileEntity.railwayBox");
		GameRegistry.registerTileEntity(TileEntityRailwaySign.class, "prinonor.tileEntity.railwaySign");
		GameRegistry.registerTileEntity(TileEntityRefinery.class, "prinonor.tileEntity.refinery");
		GameRegistry.registerTileEntity(TileEntityRetorter.class, "prinonor.tileEntity.retorter");
		GameRegistry.registerTileEntity(TileEntitySpeaker.class, "prinonor.tileEntity.speaker");
		GameRegistry.registerTileEntity(TileEntitySpeakerNew.class, "prinonor.tileEntity.speakerNew");
		GameRegistry.registerTileEntity(TileEntityScheduleContainer.class, "prinonor.tileEntity.scheduleContainer");
		GameRegistry.registerTileEntity(TileEntityTrackBase.class, "prinonor.tileEntity.trackBase");
		GameRegistry.registerTileEntity(TileEntityTrackBaseGag.class, "prinonor.tileEntity.trackBaseGag");
		GameRegistry.registerTileEntity(TileEntityTrackDecoration.class, "prinonor.tileEntity.trackDecoration");
		
		
		// Initialise items.
		ItemBlockCatenary = new ItemBlockCatenary();
		// The four ItemBlock... items are built here and registered further down with
		// registerItem, not as the item class of a registerBlock call.
		ItemBlockCrossingBarriers = new ItemBlockCrossingBarriers();
		ItemBlockCrossingLights = new ItemBlockCrossingLights();
		ItemBlockCrossingPillars = new ItemBlockCrossingPillars();
		// Bucket items are built after the fluid blocks because each takes its block and FLUID_
		// index; constructing them earlier would pass null blocks.
		ItemBucketFuelDiesel  =new ItemBucketFluid(BlockFluidFuelDiesel, FLUID_DIESEL);
		ItemBucketFuelPetrol = new ItemBucketFluid(BlockFluidFuelPetrol, FLUID_PETROL);
		ItemBucketOilBioCrude = new ItemBucketFluid(BlockFluidOilBioCrude, FLUID_BIOCRUDE);
		ItemBucketOilCreosote = new ItemBucketFluid(BlockFluidOilCreosote, FLUID_CREOSOTE);
		ItemBucketOilLubricant = new ItemBucketFluid(BlockFluidOilLubricant, FLUID_LUBRICANT);
		ItemBucketOilMachinery = new ItemBucketFluid(BlockFluidOilMachinery, FLUID_MACHINERY);
		ItemBucketOilShaleCrude = new ItemBucketFluid(BlockFluidOilShaleCrude, FLUID_SHALECRUDE);
		ItemBucketTar = new ItemBucketFluid(BlockFluidTar, FLUID_TAR);
		ItemBottleFluid = new ItemBottleFluid();
		ItemCoalCoke = new ItemCoalCoke();
		ItemCrossingTool = new ItemCrossingTool();
		ItemCrowbar = new ItemCrowbar();
		ItemDriverKey = new ItemDriverKey();
		ItemEngineersBlueprint = new ItemEngineersBlueprint();
		ItemEngineerTableSignals = new ItemEngineerTableSignals();
		ItemEngineerTableTracks = new ItemEngineerTableTracks();
		ItemEngineerTableTrains = new ItemEngineerTableTrains();
		ItemIngotSteel = new ItemIngotSteel();
		ItemMachineKit = new ItemMachineKit();
		ItemNuggetSteel = new ItemNuggetSteel();
		ItemOilShale = new ItemOilShale();
		ItemPlastic = new ItemPlastic();
		ItemPart = new ItemPart();
		ItemPlatePlastic = new ItemPlatePlastic();
		ItemPlateSteel = new ItemPlateSteel();
		ItemRailwaySign = new ItemRailwaySign();
		// From this assignment on, the generic and presets tabs return a non-null item.
		ItemRailwayTool = new ItemRailwayTool();
		ItemTrackPart = new ItemTrackPart();
		ItemTrain = new ItemTrain();
		ItemVehiclePart = new ItemVehiclePart();
		
		
		// Register items.
		ModCenter__.registerBlocksAndItems();
		
		// Both ModCenter__ calls run after every block and item field is assigned and after block
		// and tile entity registration, but before the registerItem calls that follow.
		ModCenter__.registerRegistries();
		
		// Each item is registered under the string returned by its own func_77658_a. As with
		// blocks, saves refer to these names.
		GameRegistry.registerItem(ItemBlockCatenary,			ItemBlockCatenary				.func_77658_a());
		GameRegistry.registerItem(ItemBlockCrossingBarriers,	ItemBlockCrossingBarriers		.func_77658_a());
		GameRegistry.registerItem(ItemBlockCrossingLights,		ItemBlockCrossingLights			.func_77658_a());
		GameRegistry.registerItem(ItemBlockCrossingPillars,		ItemBlockCrossingPillars		.func_77658_a());
		GameRegistry.registerItem(ItemBottleFluid,				ItemBottleFluid					.func_77658_a());
		GameRegistry.registerItem(ItemBucketFuelDiesel,			ItemBucketFuelDiesel			.func_77658_a());
		GameRegistry.registerItem(ItemBucketFuelPetrol,			ItemBucketFuelPetrol			.func_77658_a());
		GameRegistry.registerItem(ItemBucketOilBioCrude,		ItemBucketOilBioCrude			.func_77658_a());
		GameRegistry.registerItem(ItemBucketOilCreosote,		ItemBucketOilCreosote			.func_77658_a());
		GameRegistry.registerItem(ItemBucketOilLubricant,		ItemBucketOilLubricant			.func_77658_a());
		GameRegistry.registerItem(ItemBucketOilMachinery,		ItemBucketOilMachinery			.func_77658_a());
		GameRegistry.registerItem(ItemBucketOilShaleCrude,		ItemBucketOilShaleCrude			.func_77658_a());
		GameRegistry.registerItem(ItemBucketTar,				ItemBucketTar					.func_77658_a());
		GameRegistry.registerItem(ItemCoalCoke,					ItemCoalCoke					.func_77658_a());
		GameRegistry.registerItem(ItemCrossingTool,				ItemCrossingTool				.func_77658_a());
		GameRegistry.registerItem(ItemCrowbar,					ItemCrowbar						.func_77658_a());
		GameRegistry.registerItem(ItemDriverKey,				ItemDriverKey					.func_77658_a());
		GameRegistry.registerItem(ItemEngineersBlueprint,		ItemEngineersBlueprint			.func_77658_a());
		GameRegistry.registerItem(ItemEngineerTableSignals,		ItemEngineerTableSignals		.func_77658_a());
		GameRegistry.registerItem(ItemEngineerTableTracks,		ItemEngineerTableTracks			.func_77658_a());
		GameRegistry.registerItem(ItemEngineerTableTrains,		ItemEngineerTableTrains			.func_77658_a());
		GameRegistry.registerItem(ItemIngotSteel,				ItemIngotSteel					.func_77658_a());
		GameRegistry.registerItem(ItemMachineKit,				ItemMachineKit					.func_77658_a());
		GameRegistry.registerItem(ItemNuggetSteel,				ItemNuggetSteel					.func_77658_a());
		GameRegistry.registerItem(ItemOilShale,					ItemOilShale					.func_77658_a());
		GameRegistry.registerItem(ItemPlastic,					ItemPlastic						.func_77658_a());
		GameRegistry.registerItem(ItemPart,						ItemPart						.func_77658_a());
		GameRegistry.registerItem(ItemPlatePlastic,				ItemPlatePlastic				.func_77658_a());
		GameRegistry.registerItem(ItemPlateSteel,				ItemPlateSteel					.func_77658_a());
		GameRegistry.registerItem(ItemRailwaySign,				ItemRailwaySign					.func_77658_a());
		GameRegistry.registerItem(ItemRailwayTool,				ItemRailwayTool					.func_77658_a());
		GameRegistry.registerItem(ItemTrackPart,				ItemTrackPart					.func_77658_a());
		GameRegistry.registerItem(ItemTrain,					ItemTrain						.func_77658_a());
		GameRegistry.registerItem(ItemVehiclePart,				ItemVehiclePart					.func_77658_a());
		
		// Registers each bucket item as the filled version of the vanilla empty bucket for its
		// fluid, so the Forge container lookups can map bucket to fluid and back.
		FluidContainerRegistry.registerFluidContainer(FluidFuelDiesel, new ItemStack(ItemBucketFuelDiesel), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidFuelPetrol, new ItemStack(ItemBucketFuelPetrol), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidOilBioCrude, new ItemStack(ItemBucketOilBioCrude), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidOilCreosote, new ItemStack(ItemBucketOilCreosote), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidOilLubricant, new ItemStack(ItemBucketOilLubricant), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidOilMachinery, new ItemStack(ItemBucketOilMachinery), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidOilShaleCrude, new ItemStack(ItemBucketOilShaleCrude), FluidContainerRegistry.EMPTY_BUCKET);
		FluidContainerRegistry.registerFluidContainer(FluidTar, new ItemStack(ItemBucketTar), FluidContainerRegistry.EMPTY_BUCKET);
		
		// Bottles share one item and are told apart by damage. Each registration pairs a fluid
		// with ItemBottleFluid at its FLUID_ index and the vanilla empty bottle; for example,
		// creosote uses damage 3.
		FluidContainerRegistry.registerFluidContainer(FluidFuelDiesel, new ItemStack(ItemBottleFluid, 1, FLUID_DIESEL), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidFuelPetrol, new ItemStack(ItemBottleFluid, 1, FLUID_PETROL), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidOilBioCrude, new ItemStack(ItemBottleFluid, 1, FLUID_BIOCRUDE), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidOilCreosote, new ItemStack(ItemBottleFluid, 1, FLUID_CREOSOTE), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidOilLubricant, new ItemStack(ItemBottleFluid, 1, FLUID_LUBRICANT), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidOilMachinery, new ItemStack(ItemBottleFluid, 1, FLUID_MACHINERY), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidOilShaleCrude, new ItemStack(ItemBottleFluid, 1, FLUID_SHALECRUDE), FluidContainerRegistry.EMPTY_BOTTLE);
		FluidContainerRegistry.registerFluidContainer(FluidTar, new ItemStack(ItemBottleFluid, 1, FLUID_TAR), FluidContainerRegistry.EMPTY_BOTTLE);
		
		
		// Other registries.
		EntityRegistry.registerModEntity(EntityTrackBound.class, "prinonor.entity.trackBound", 0, this, 256, 10, true);
		// Entity ids 0, 1 and 2 have to be unique within this mod. Each of the three uses a
		// tracking range of 256; the track-bound entity sends updates every 10 ticks with velocity
		// updates on, while seats and bogies use 8 ticks with velocity updates off.
		EntityRegistry.registerModEntity(EntityVehParSeat.class, "prinonor.entity.vehParSeat", 1, this, 256, 8, false);
		EntityRegistry.registerModEntity(EntityVehParBogie.class, "prinonor.entity.vehParBogie", 2, this, 256, 8, false);
		
		
		// Register world generation.
		GameRegistry.registerWorldGenerator(modWorldGen, 0);
	}
	
	/**
	 * Runs after every mod's preInit, so recipes and handlers here can use any block, item or
	 * fluid created above.
	 */
	@Mod.EventHandler
	public void mainInit(FMLInitializationEvent event)
	{
		// Register item recipes.
		ItemBlockCatenary.registerRecipes();
		// Recipe registration happens in this phase because a recipe can reference any item or
		// block, and all of them are assigned by now. Only items that define registerRecipes
		// appear here.
		ItemBlockCrossingBarriers.registerRecipes();
		ItemBlockCrossingLights.registerRecipes();
		ItemBlockCrossingPillars.registerRecipes();
		ItemCoalCoke.registerRecipes();
		ItemCrossingTool.registerRecipes();
		ItemCrowbar.registerRecipes();
		ItemDriverKey.registerRecipes();
		ItemIngotSteel.registerRecipes();
		ItemMachineKit.registerRecipes();
		ItemNuggetSteel.registerRecipes();
		ItemOilShale.registerRecipes();
		ItemPlastic.registerRecipes();
		ItemPart.registerRecipes();
		ItemPlatePlastic.registerRecipes();
		ItemPlateSteel.registerRecipes();
		ItemRailwaySign.registerRecipes();
		ItemRailwayTool.registerRecipes();
		ItemTrackPart.registerRecipes();
		
		
		// Register recipes of special blocks.
		BlockBallastConcrete.registerRecipes();
		// Only the listed blocks add recipes; fluid blocks, the gag and collision-box blocks, the
		// catenaries and the crossing parts have no call here.
		BlockBallastGravel.registerRecipes();
		BlockBlastFurnace.registerRecipes();
		BlockCoalCoke.registerRecipes();
		BlockCokeOven.registerRecipes();
		BlockContact.registerRecipes();
		BlockCrossingBox.registerRecipes();
		BlockEngineerTable.registerRecipes();
		BlockPlatform.registerRecipes();
		BlockRailwayBox.registerRecipes();
		BlockRailwaySign.registerRecipes();
		BlockSpeaker.registerRecipes();
		BlockSpeakerNew.registerRecipes();
		BlockSteel.registerRecipes();
		BlockTar.registerRecipes();
		
		
		// Register ores.
		OreDictionary.registerOre("bottleCreosote",		new ItemStack(ItemBottleFluid, 1, FLUID_CREOSOTE));
		// The creosote bottle is registered as the single stack with damage FLUID_CREOSOTE; the
		// bucket is registered by its item.
		OreDictionary.registerOre("bucketCreosote",		ItemBucketOilCreosote);
		
		
		// Compatibility with Railcraft.
		if (ModConfiguration.EXTMOD_isLoadedRailcraft)
		{
			// The three compat calls run only when the configuration flag read after
			// ModConfiguration.init is true; otherwise none of them runs.
			RailcraftCompat.registerBallast();
			RailcraftCompat.registerMachineRecipes();
			RailcraftCompat.registerOther();
		}
		
		
		// Register handlers of various kinds.
		GameRegistry.registerFuelHandler(new ModFuelHandler());
		// Binds the GUI handler to this mod instance, so GUI openings for this mod go through
		// ModGUIHandler.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new ModGUIHandler());
		// proxy is the client proxy on a client and ModProxyCommon on a dedicated server, so the
		// event handlers and renderers registered depend on which side is running.
		proxy.registerEventHandlers();
		proxy.registerRenderers();
		
		
		// Create network channel and register network packets.
		int packet = 0;
		
		// Each message gets a discriminator from the counter, starting at 0 for the crossing box
		// packet and pre-incremented afterwards. Client and server must register in the same order
		// to agree on ids, so inserting a message shifts every later id; appending at the end
		// keeps existing ids stable.
		modChannel = NetworkRegistry.INSTANCE.newSimpleChannel("prinonor");
		modChannel.registerMessage(PacketGUICrossingBox		.Handler.class, PacketGUICrossingBox		.class, packet, Side.SERVER);
		modChannel.registerMessage(PacketGUIEngineerTable	.Handler.class, PacketGUIEngineerTable		.class, ++packet, Side.SERVER);
		modChannel.registerMessage(PacketGUIEngineerTablePreset.Handler.class,PacketGUIEngineerTablePreset.class, ++packet, Side.SERVER);
		modChannel.registerMessage(PacketOwner				.Handler.class, PacketOwner					.class, ++packet, Side.SERVER);
		modChannel.registerMessage(PacketGUISignal01__		.Handler.class, PacketGUISignal01__			.class, ++packet, Side.SERVER);
		// The three bogie position packets take ids 5, 6 and 7 and are registered only for the
		// client side, the side that handles them.
		modChannel.registerMessage(PacketBogiePos.PacketBogiePos_HighPrecision.Handler.class, PacketBogiePos.PacketBogiePos_HighPrecision.class, ++packet, Side.CLIENT);
		modChannel.registerMessage(PacketBogiePos.PacketBogiePos_MedPrecision.Handler.class, PacketBogiePos.PacketBogiePos_MedPrecision.class, ++packet, Side.CLIENT);
		modChannel.registerMessage(PacketBogiePos.PacketBogiePos_LowPrecision.Handler.class, PacketBogiePos.PacketBogiePos_LowPrecision.class, ++packet, Side.CLIENT);
		
		// The loop body runs twice: first with CLIENT, then with SERVER, and the third update sets
		// side to null, which ends it. Each property packet therefore gets two registrations and
		// two discriminators.
		for (Side side = Side.CLIENT; side != null; side = (side == Side.CLIENT ? Side.SERVER : null))
		{
			// On the CLIENT pass the ten property packets take ids 8 to 17, and on the SERVER pass
			// 18 to 27, in the same order, so the Boolean packet is 8 for the client and 18 for
			// the server.
			modChannel.registerMessage(PacketVehiclePropertyBoolean.Handler.class, PacketVehiclePropertyBoolean.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyByte.Handler.class, PacketVehiclePropertyByte.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyChar.Handler.class, PacketVehiclePropertyChar.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyDouble.Handler.class, PacketVehiclePropertyDouble.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyFloat.Handler.class, PacketVehiclePropertyFloat.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyGeneric.Handler.class, PacketVehiclePropertyGeneric.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyInt.Handler.class, PacketVehiclePropertyInt.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyLong.Handler.class, PacketVehiclePropertyLong.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyNBT.Handler.class, PacketVehiclePropertyNBT.class, ++packet, side);
			modChannel.registerMessage(PacketVehiclePropertyShort.Handler.class, PacketVehiclePropertyShort.class, ++packet, side);
		}
		
		// After the loop the counter stands at 27, so the minecart update takes 28 and the packets
		// below continue at 29.
		modChannel.registerMessage(PacketMinecartUpdate.Handler.class, PacketMinecartUpdate.class, ++packet, Side.CLIENT);
		modChannel.registerMessage(PacketSchedule.Handler.class, PacketSchedule.class, ++packet, Side.SERVER);
		modChannel.registerMessage(PacketScheduleRequest.Handler.class, PacketScheduleRequest.class, ++packet, Side.SERVER);
		// PacketScheduleRequest is registered twice with the same handler, first for the server at
		// id 30, then for the client at id 31.
		modChannel.registerMessage(PacketScheduleRequest.Handler.class, PacketScheduleRequest.class, ++packet, Side.CLIENT);
		modChannel.registerMessage(PacketScheduleSpeakerTest.Handler.class, PacketScheduleSpeakerTest.class, ++packet, Side.SERVER);
		// The last registration takes id 33, giving 34 discriminators from 0 to 33.
		modChannel.registerMessage(PacketTime.Handler.class, PacketTime.class, ++packet, Side.CLIENT);
	}
	
	/**
	 * Runs after every mod's init, so add-ons are loaded once all other mods are set up.
	 * routingLogger stays null until this handler has run.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// Load add-ons.
		proxy.registerAddOns();
		
		// Initialise the routing logger.
		routingLogger = new GuidingServiceLogger();
	}
	
	
}
