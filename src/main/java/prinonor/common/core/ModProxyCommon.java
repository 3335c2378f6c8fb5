/*
 * Holds the common-side proxy logic: finding add-on classes inside jar files, registering track
 * sections, vehicle parts and engineer-table recipes, hooking event handlers, and sending
 * translated chat messages. registerAddOns drives startup. For each of the three interfaces it
 * calls parseFor on the add-on directory, appends the built-in defaults through the protected
 * registerDefault_ methods, and passes every entry to the matching registry. Add-on instances
 * therefore always come before the defaults in each list. The client hooks playSoundAtEntity and
 * registerRenderers are empty here, so a subclass can supply them. ModPartRegistry.registerRecipes
 * is called last, after all three registration blocks.
 */
package prinonor.common.core;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;

import prinonor.api.structures.IEngineerTableExtension;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.core.registry.ModRecipeRegistry;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.trackpack.common.TrackPackRecipes;
import prinonor.trackpack.common.section.ZnD_Curve_0000_1131;
import prinonor.trackpack.common.section.ZnD_Curve_1131_1843;
import prinonor.trackpack.common.section.ZnD_Curve_1843_4500;
import prinonor.trackpack.common.section.ZnD_Straight4_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight8_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightBuffer_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightMaint_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightTrans_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight_1131_1131;
import prinonor.trackpack.common.section.ZnD_Straight_1843_1843;
import prinonor.trackpack.common.section.ZnD_Straight_4500_4500;
import prinonor.trackpack.common.section.ZnD_Switch_0000_1131;
import prinonor.vehicleParts.common.VehParAxisEngine;
import prinonor.vehicleParts.common.VehParAxisFreight;
import prinonor.vehicleParts.common.VehParAxisNormal;
import prinonor.vehicleParts.common.VehParAxleNormal;
import prinonor.vehicleParts.common.VehParBaseplateBR101;
import prinonor.vehicleParts.common.VehParBaseplateCabBR101;
import prinonor.vehicleParts.common.VehParBaseplateDBpza;
import prinonor.vehicleParts.common.VehParBaseplateModFreightEnd;
import prinonor.vehicleParts.common.VehParBaseplateModFreightFlat;
import prinonor.vehicleParts.common.VehParBaseplateModFreightMid;
import prinonor.vehicleParts.common.VehParBaseplateModFreightTrans;
import prinonor.vehicleParts.common.VehParBasicCube;
import prinonor.vehicleParts.common.VehParBasicText;
import prinonor.vehicleParts.common.VehParBasicTriangle;
import prinonor.vehicleParts.common.VehParBattery;
import prinonor.vehicleParts.common.VehParBufferRectangular;
import prinonor.vehicleParts.common.VehParBufferRound;
import prinonor.vehicleParts.common.VehParCab;
import prinonor.vehicleParts.common.VehParChassisBR101;
import prinonor.vehicleParts.common.VehParChassisBottomDBpza;
import prinonor.vehicleParts.common.VehParChassisCabBR101;
import prinonor.vehicleParts.common.VehParChassisCabDBpza;
import prinonor.vehicleParts.common.VehParChassisDoorsDBpza;
import prinonor.vehicleParts.common.VehParChassisRearDBpza;
import prinonor.vehicleParts.common.VehParChassisStairsDBpza;
import prinonor.vehicleParts.common.VehParChassisTopDBpza;
import prinonor.vehicleParts.common.VehParCouplerJenney;
import prinonor.vehicleParts.common.VehParCouplerScrew;
import prinonor.vehicleParts.common.VehParCouplerSfbg;
import prinonor.vehicleParts.common.VehParFenderBR101;
import prinonor.vehicleParts.common.VehParIntercirculation;
import prinonor.vehicleParts.common.VehParOilTanksBR101;
import prinonor.vehicleParts.common.VehParPantograph;
import prinonor.vehicleParts.common.VehParPloughBR101;
import prinonor.vehicleParts.common.VehParSeat;
import prinonor.vehicleParts.common.VehParTransportContainer;
import prinonor.vehicleParts.common.VehParTransportHopper;
import prinonor.vehicleParts.common.VehParTransportOpen;
import prinonor.vehicleParts.common.VehParTransportTankContainer;
import prinonor.vehicleParts.common.VehParTransportWood;

/**
 * Common proxy class.
 */

public class ModProxyCommon {
	
	/**
	 * Only the server handler of the context is read, so this gives the player who sent a message
	 * received on the server side.
	 */
	public EntityPlayer getPlayer(MessageContext context) {
		return context.getServerHandler().field_147369_b;
	}
	
	
	
	/**
	 * Parse file paths recursively searching for instances of {@code clazz} inside .jar files.
	 * 
	 * @param clazz
	 *            - The {@link Class} to filter by.
	 * @param path
	 *            - The path to look inside for classes.
	 * @param maxDepth
	 *            - How many levels of sub-folders to look into.
	 */
	protected static <T> ArrayList<T> parseFor(Class<T> clazz, String path, int maxDepth) {
		// Results from subdirectories are appended here through recursion, so the list holds
		// matches from every visited level in directory-listing order.
		ArrayList<T> list = new ArrayList<T>();
		
		try {
			// listFiles gives null when the path is missing or is not a directory; the null check
			// then leaves the list empty and it is returned as is.
			File[] addons = new File(path).listFiles();
			if (addons != null) {
				for (File file : addons) {
					try {
						if (file.isDirectory()) {
							// maxDepth counts the levels still allowed. With 5, the start folder
							// plus five levels of subfolders are searched; at 0, subfolders are
							// skipped entirely.
							if (maxDepth > 0) {
								list.addAll(parseFor(clazz, file.getPath(), maxDepth - 1));
							}
						} else if (file.getName().toLowerCase().endsWith(".jar")) {
							JarEntry jarEntry = null;
							String clsName = null;
							Class<?> loaded = null;
							Enumeration<JarEntry> enumera = new JarFile(file).entries();
							// Each jar gets its own class loader whose parent is the mod's loader,
							// so classes inside the jar can resolve the API interfaces and the
							// mod's own types.
							URLClassLoader urlClassLoader = URLClassLoader.newInstance(new URL[] { new URL("jar:file:///" + file.getAbsolutePath() + "!/") }, ModCenter.class.getClassLoader());
							
							while (enumera.hasMoreElements()) {
								try {
									jarEntry = enumera.nextElement();
									if (!jarEntry.isDirectory() && jarEntry.getName().endsWith(".class")) {
										// Turns an entry path into a binary class name by dropping
										// the six-character ".class" suffix and swapping slashes
										// for dots, so "a/b/Foo.class" becomes "a.b.Foo".
										clsName = jarEntry.getName().substring(0, jarEntry.getName().length() - 6).replace('/', '.');
										try {
											// A class that fails to load, for example because a
											// dependency is missing, is skipped without any log
											// entry.
											loaded = urlClassLoader.loadClass(clsName);
										} catch (Throwable t) {
											continue;
										}
										
										// Only top-level classes are tried. Abstract classes, and
										// classes without an accessible no-argument constructor,
										// make newInstance throw and are dropped by the silent
										// catch below.
										if (!loaded.isInterface() && !loaded.isEnum() && !loaded.isMemberClass() && !loaded.isAnonymousClass()) {
											// Each eligible class is instantiated before the type
											// test, so its constructor runs even when it does not
											// implement clazz.
											Object classObj = loaded.newInstance();
											if (clazz.isInstance(classObj)) {
												list.add(clazz.cast(classObj));
											}
										}
									}
								} catch (Throwable t) {
									/* Entries that can't be instantiated are skipped. */
								}
								
							}
						}
					} catch (Throwable t) {
						// A failure on one file, such as an unreadable jar, is logged with its
						// name, and the loop moves on to the next file.
						ModCenter.modLog.warn("[ModProxy] Failed to load a file (" + file.getName() + ") while parsing for classes of type " + clazz.getSimpleName(), t);
					}
				}
			}
		} catch (Throwable t) {
			ModCenter.modLog.error("[ModProxy] Encountered an exception while parsing for classes of type " + clazz.getSimpleName(), t);
		}
		
		return list;
	}
	
	
	
	/**
	 * Client side calling method for playing sounds at entities.
	 */
	public void playSoundAtEntity(int soundID, Entity entity) {
		
	}
	
	
	
	public void registerAddOns() {
		// mkdirs returns false both on failure and when the directory already exists, so exists()
		// tells the two apart and only a real failure is logged. Parsing still goes ahead; if the
		// directory is absent, it finds no add-ons.
		if (!new File(ModCenter.DIR_ADDONS).mkdirs() && !new File(ModCenter.DIR_ADDONS).exists()) {
			ModCenter.modLog.error("[ModProxy] Failed to find or create add-on directory.");
		}
		
		/* IRailwaySection Registral */
		{
			ArrayList<IRailwaySection> iRailwaySections = parseFor(IRailwaySection.class, ModCenter.DIR_ADDONS, 5);
			// Defaults are appended after the add-on results, so add-on sections reach
			// ModTrackRegistry first.
			registerDefault_IRailwaySection(iRailwaySections);
			
			for (IRailwaySection section : iRailwaySections) {
				try {
					// A false return is logged as invalid and a thrown exception as errored; in
					// both cases the loop continues with the next section.
					if (ModTrackRegistry.registerSection(section)) {
						ModCenter.modLog.debug("[ModProxy] Successfully registered IRailwaySection instance as " + section.getName());
					} else {
						ModCenter.modLog.warn("[ModProxy] Invalid IRailwaySection entry for " + (section != null ? section.getName() : "null"));
					}
				} catch (Throwable t) {
					ModCenter.modLog.warn("[ModProxy] Errored IRailwaySection entry " + (section != null ? section.getName() : "null"));
				}
			}
		}
		
		/* IVehiclePart Registral */
		{
			ArrayList<IVehiclePart> iVehicleParts = parseFor(IVehiclePart.class, ModCenter.DIR_ADDONS, 5);
			registerDefault_IVehiclePart(iVehicleParts);
			for (IVehiclePart part : iVehicleParts) {
				// Null entries are skipped before getName is called, so the name is available to
				// both log branches below.
				if (part == null) {
					continue;
				}
				
				// getName runs outside the try below, so an exception thrown by it is not caught
				// in this loop.
				String name = part.getName();
				try {
					if (ModPartRegistry.registerPart(part)) {
						ModCenter.modLog.debug("[ModPartRegistry] Successfully registered IVehiclePart instance as " + name);
					} else {
						ModCenter.modLog.warn("[ModPartRegistry] Invalid IVehiclePart entry for " + (part != null ? part : "null") + ", " + name);
					}
				} catch (Throwable t) {
					ModCenter.modLog.warn("[ModPartRegistry] Errored IVehiclePart entry " + (part != null ? part : "null") + ", " + name);
				}
			}
		}
		
		/* IEngineerTableExtension Registral */
		{
			ArrayList<IEngineerTableExtension> iEngineerTableExtensions = parseFor(IEngineerTableExtension.class, ModCenter.DIR_ADDONS, 5);
			registerDefault_IEngineerTableExtension(iEngineerTableExtensions);
			
			Iterator<IEngineerTableExtension.EngineerTableIngredientHelper> ingredients;
			Iterator<IEngineerTableExtension.EngineerTableRecipeHelper> recipes;
			// The try covers a whole extension, so an exception partway through drops that
			// extension's remaining ingredients and recipes. Anything already registered from it
			// stays registered.
			for (Iterator<IEngineerTableExtension> iteraEngineerTableExtension = iEngineerTableExtensions.iterator(); iteraEngineerTableExtension.hasNext();) {
				try {
					IEngineerTableExtension extension = iteraEngineerTableExtension.next();
					ingredients = extension.registerIngredients().iterator();
					recipes = extension.registerRecipes().iterator();
					
					// Within one extension, all ingredients are registered before any of its
					// recipes.
					while (ingredients.hasNext()) {
						ModRecipeRegistry.registerEngineerTableIngredient(ingredients.next());
					}
					
					while (recipes.hasNext()) {
						IEngineerTableExtension.EngineerTableRecipeHelper recipe = recipes.next();
						// Only the TRACKS type reaches the registry; recipes of any other type are
						// passed over without being registered or logged.
						switch (recipe.type) {
							case TRACKS:
								ModRecipeRegistry.registerTrackRecipe(recipe.result, recipe.dir, recipe.matrices, recipe.indices);
						}
					}
				} catch (Throwable t) {
					ModCenter.modLog.warn("[ModProxy] Caught exception while registering recipe data. Data might have been discarded.", t);
				}
			}
		}
		
		// Called only once all three registration blocks above have finished.
		ModPartRegistry.registerRecipes();
	}
	
	
	
	/**
	 * Registers default IEngineerTableExtensions.
	 */
	protected void registerDefault_IEngineerTableExtension(ArrayList<IEngineerTableExtension> iEngineerTableExtensions) {
		// The bundled TrackPackRecipes extension is added after any add-on extensions, so its
		// ingredients and recipes are registered last.
		iEngineerTableExtensions.add(new TrackPackRecipes());
	}
	
	
	
	/**
	 * Registers default IVehiclePart implementations.
	 */
	protected void registerDefault_IVehiclePart(ArrayList<IVehiclePart> iVehicleParts) {
		// Built-in parts follow any add-on parts, and ModPartRegistry.registerPart receives them
		// in this fixed order.
		iVehicleParts.add(new VehParAxisEngine());
		iVehicleParts.add(new VehParAxisFreight());
		iVehicleParts.add(new VehParAxisNormal());
		iVehicleParts.add(new VehParAxleNormal());
		iVehicleParts.add(new VehParBaseplateBR101());
		iVehicleParts.add(new VehParBaseplateCabBR101());
		iVehicleParts.add(new VehParBaseplateDBpza());
		iVehicleParts.add(new VehParBaseplateModFreightEnd());
		iVehicleParts.add(new VehParBaseplateModFreightFlat());
		iVehicleParts.add(new VehParBaseplateModFreightMid());
		iVehicleParts.add(new VehParBaseplateModFreightTrans());
		iVehicleParts.add(new VehParBasicCube());
		iVehicleParts.add(new VehParBasicText());
		iVehicleParts.add(new VehParBasicTriangle());
		iVehicleParts.add(new VehParBattery());
		iVehicleParts.add(new VehParBufferRectangular());
		iVehicleParts.add(new VehParBufferRound());
		iVehicleParts.add(new VehParCab());
		iVehicleParts.add(new VehParChassisBottomDBpza());
		iVehicleParts.add(new VehParChassisBR101());
		iVehicleParts.add(new VehParChassisCabBR101());
		iVehicleParts.add(new VehParChassisCabDBpza());
		iVehicleParts.add(new VehParChassisDoorsDBpza());
		iVehicleParts.add(new VehParChassisRearDBpza());
		iVehicleParts.add(new VehParChassisStairsDBpza());
		iVehicleParts.add(new VehParChassisTopDBpza());
		iVehicleParts.add(new VehParCouplerJenney());
		iVehicleParts.add(new VehParCouplerScrew());
		iVehicleParts.add(new VehParCouplerSfbg());
		iVehicleParts.add(new VehParFenderBR101());
		iVehicleParts.add(new VehParIntercirculation());
		iVehicleParts.add(new VehParOilTanksBR101());
		iVehicleParts.add(new VehParPantograph());
		iVehicleParts.add(new VehParPloughBR101());
		iVehicleParts.add(new VehParSeat());
		iVehicleParts.add(new VehParTransportContainer());
		iVehicleParts.add(new VehParTransportHopper());
		iVehicleParts.add(new VehParTransportOpen());
		iVehicleParts.add(new VehParTransportTankContainer());
		iVehicleParts.add(new VehParTransportWood());
	}
	
	
	
	/**
	 * Registers default IRailwaySection implementations.
	 */
	protected void registerDefault_IRailwaySection(ArrayList<IRailwaySection> iRailwaySections) {
		// Built-in sections follow any add-on sections, and ModTrackRegistry.registerSection
		// receives them in this fixed order.
		iRailwaySections.add(new ZnD_Curve_0000_1131());
		iRailwaySections.add(new ZnD_Curve_1131_1843());
		iRailwaySections.add(new ZnD_Curve_1843_4500());
		iRailwaySections.add(new ZnD_Straight_0000_0000());
		iRailwaySections.add(new ZnD_Straight4_0000_0000());
		iRailwaySections.add(new ZnD_Straight8_0000_0000());
		iRailwaySections.add(new ZnD_StraightMaint_0000_0000());
		iRailwaySections.add(new ZnD_StraightBuffer_0000_0000());
		iRailwaySections.add(new ZnD_StraightTrans_0000_0000());
		iRailwaySections.add(new ZnD_Straight_1131_1131());
		iRailwaySections.add(new ZnD_Straight_1843_1843());
		iRailwaySections.add(new ZnD_Straight_4500_4500());
		iRailwaySections.add(new ZnD_Switch_0000_1131());
	}
	
	
	
	/**
	 * Registers event handlers for the common side. Optional override.
	 */
	public void registerEventHandlers() {
		// Two separate ModEventHandler instances are created: one for the Forge event bus and one
		// for the FML bus.
		MinecraftForge.EVENT_BUS.register(new ModEventHandler());
		FMLCommonHandler.instance().bus().register(new ModEventHandler());
	}
	
	
	
	/**
	 * Registers renderers. Does nothing on the common side.
	 */
	public void registerRenderers() {
		
	}
	
	
	
	/**
	 * Sends a message to the given player.
	 * 
	 * @param player
	 *            - The player to send the message to.
	 * @param color
	 *            - The color to display the message(s) in.
	 * @param messages
	 *            - Message strings, treated as localization keys.
	 */
	public static void sendMessageToPlayer(EntityPlayer player, EnumChatFormatting color, String... messages) {
		for (int i = 0; i < messages.length; i++) {
			// The key is joined to "prinonor" with no separator, so each message must supply
			// its own, e.g. ".foo" gives "prinonor.foo". An empty array sends nothing.
			ChatComponentTranslation text = new ChatComponentTranslation("prinonor" + messages[i]);
			// Every message gets the same colour and is sent to the player as its own chat line.
			text.func_150255_a(new ChatStyle().func_150238_a(color));
			player.func_145747_a(text);
		}
	}
	
}
