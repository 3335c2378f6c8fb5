package prinonor.common.core.registry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.api.structures.IEngineerTableExtension;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.ModProxyClient;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.buttons.ButtonPopUpOverrideConfirm;
import prinonor.common.containers.ContainerEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.util.Helpers;

/**
 * Train part registry. Handles the registration of both {@link IVehiclePart} parts and their {@link ItemStack} counterparts.
 */
public abstract class ModPartRegistry
{
	/** Part name and instance mappings. */
	private static Map<String, IVehiclePart> instances = new HashMap<String, IVehiclePart>();
	/** Part cache, in case the same stack is frequently looked up. */
	private static HashMap<ItemStack, IVehiclePart> partCache = new HashMap<ItemStack, IVehiclePart>();
	/** NBT tag key for IVehiclePart instances. */
	public static final String INSTANCE_KEY = "IVehiclePart_Instance";
	/** NBT tag key for preset files. */
	public static final String PRESET_KEY = "PresetFile";
	/** Preset file suffix for add-ons. */
	public static final String PRESET_SUFFIX = ".zndpreset";


	/**
	 * Returns a new instance of the part with the passed name.
	 */
	public static IVehiclePart getPart(String name)
	{
		// The registered instance is only a template: each call builds a new object of its class,
		// which needs a no-argument constructor. An unknown name fails on the null lookup, and
		// that exception is caught here as well.
		try
		{
			return (IVehiclePart)instances.get(name).getClass().newInstance();
		}
		catch (Throwable e)
		{
			// Unknown or non-instantiable parts yield null.
		}
		return null;
	}
	
	/**
	 * Returns the {@link IVehiclePart} instance of the passed {@link ItemStack}. Uses part caching internally.
	 * 
	 * @param stack
	 *            - The {@link ItemStack} to get the {@link IVehiclePart} from.
	 */
	public static IVehiclePart getPartFromItemStack(ItemStack stack)
	{
		return getPartFromItemStack(stack, false);
	}
	
	/**
	 * Returns the {@link IVehiclePart} instance of the passed {@link ItemStack}.
	 * 
	 * @param stack
	 *            - The {@link ItemStack} to get the {@link IVehiclePart} from.
	 * @param directly
	 *            - If set to true, the part will be returned directly without using any caching advantages.
	 */
	public static IVehiclePart getPartFromItemStack(ItemStack stack, boolean directly)
	{
		if (stack == null)
		{
			return null;
		}

		// Direct lookups build a fresh part on every call and never touch the cache.
		if (directly)
		{
			NBTTagCompound nbt = stack.func_77978_p();
			if (nbt == null)
			{
				return null;
			}

			String ID = nbt.func_74779_i(ModPartRegistry.INSTANCE_KEY);
			if (!Helpers.isUndefined(ID))
			{
				return ModPartRegistry.getPart(ID);
			}
		}
		else
		{
			// Cached lookups hand out the same part object on every hit for this key.
			IVehiclePart part = partCache.get(stack);
			if (part == null)
			{
				NBTTagCompound nbt = stack.func_77978_p();
				if (nbt == null)
				{
					return null;
				}

				String ID = nbt.func_74779_i(ModPartRegistry.INSTANCE_KEY);
				if (!Helpers.isUndefined(ID))
				{
					// Beyond 100 entries the whole cache is dropped instead of evicting single
					// entries, so it never holds more than 101.
					if (partCache.size() > 100)
					{
						partCache.clear();
					}
					part = ModPartRegistry.getPart(ID);
					// A null result is stored too, but reads as a miss, so the next call tries
					// again.
					partCache.put(stack, part);
				}
			}
			return part;
		}
		// Reached only by direct lookups whose tag has no defined instance key.
		return null;
	}

	/**
	 * Returns all mod {@link ItemStack}s registered with this registry.
	 */
	public static ArrayList<ItemStack> getPartItemStacks()
	{
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();
		// One stack per part with a defined name; the order follows the HashMap, not registration.
		for (IVehiclePart part :  instances.values())
		{
			if (part != null && !Helpers.isUndefined(part.getName()))
			{
				ItemStack stack = new ItemStack(ModCenter.ItemVehiclePart, 1);
				NBTTagCompound nbt = stack.func_77978_p();
				if (nbt == null)
				{
					nbt = stack.func_77955_b(new NBTTagCompound());
				}
				nbt.func_74778_a(INSTANCE_KEY, part.getName());
				stack.func_77982_d(nbt);
				list.add(stack);
			}
		}
		return list;
	}


	/**
	 * Client only, as the method uses client classes such as Minecraft and the GUI.
	 */
	@SideOnly(Side.CLIENT)
	/**
	 * Method to export a Preset.
	 * 
	 * @param data : Vehicle preset data.
	 * @param gui : If an overriding file is found, a confirmation dialog will be shown on this GUI.
	 * @param confirmed : Specifies if the user has confirmed the overriding.
	 * @return True if user must be asked for confirmation.
	 */
	public static boolean presetExport(final NBTTagCompound data, final GUIEngineerTable gui, final boolean confirmed)
	{
		// mkdirs() returns false when the directory already exists, hence the second check.
		if (new File(ModCenter.DIR_ADDONS).mkdirs() || new File(ModCenter.DIR_ADDONS).exists())
		{
			// Kept as "null" so the error below still has a name to print when data is null.
			String name = "null";

			if (data != null && !Helpers.isUndefined(name = data.func_74779_i("VehicleName")))
			{
				// Type 10 selects compound entries; a preset without parts is refused.
				if (data.func_150295_c("VehicleParts", 10).func_74745_c() == 0)
				{
					ModCenter.modLog.error("[ModPartRegistry] Couldn't export Preset ("+name+"): Null or empty NBTTagCompound.");
					return false;
				}

				// The name follows DIR_ADDONS directly, so any separator must come from that
				// constant.
				String path = ModCenter.DIR_ADDONS + name + PRESET_SUFFIX;
				File file = new File(path);

				//Check if a file with this name already exists.
				if (file.exists())
				{
					//If confirmation of file-overriding is needed, create pop-up dialog and exit.
					if (!confirmed)
					{
						// Nothing is written yet; true tells the caller that a confirmation dialog
						// is pending.
						gui.buttonPopUp = new ButtonPopUpOverrideConfirm(2, gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16, gui, data);
						gui.func_73866_w_();//Re-initialise the GUI
						return true;
					}
					else
					{
						file.delete();//Delete old file.
					}
				}

				try
				{
					file.createNewFile();
				}
				catch (Throwable e)
				{
					ModCenter.modLog.error("[ModPartRegistry] Couldn't export Preset ("+ name +"): Failed to create file ("+ path +").", e);
					return false;
				}

				try
				{
					// Written compressed, matching the read in presetImport.
					CompressedStreamTools.func_74795_b(data, file);
				}
				catch (Throwable e)
				{
					ModCenter.modLog.error("[ModPartRegistry] Couldn't export Preset ("+ name +"): Encountered exception while writing.", e);
					return false;
				}

				ModCenter.modLog.debug("[ModPartRegistry] Successfully exported Preset ("+ name +") to '"+ path +"'");

				//Re-parse files
				ModProxyClient.parsePresets();
				// Slots are rebuilt only if the player has an engineer table container open.
				Container c = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
				if (c instanceof ContainerEngineerTable)
				{
					((ContainerEngineerTable)c).addSlotsToContainer();
				}
			}
			else
			{
				ModCenter.modLog.error("[ModPartRegistry] Couldn't export Preset ("+ name +"): Null or empty NBTTagCompound.");
				return false;
			}
		}
		else
		{
			ModCenter.modLog.error("[ModPartRegistry] Couldn't export Preset: Failed to find or create add-on directory.");
			return false;
		}

		// A successful export also returns false, as no confirmation is outstanding.
		return false;
	}

	@SideOnly(Side.CLIENT)
	/**
	 * Method to import a Preset.
	 */
	public static NBTTagCompound presetImport(final File file)
	{
		// A missing file and a failed read both yield null.
		if (file != null && file.exists())
		{
			try
			{
				return CompressedStreamTools.func_74797_a(file);
			}
			catch (Throwable e)
			{
				ModCenter.modLog.error("[ModPartRegistry] Encountered exception while reading Preset data from file ("+ file.getName() +").", e);
			}
		}
		return null;
	}
	
	/**
	 * Registers an {@link IVehiclePart} instance.
	 * 
	 * @param part
	 *            - The IVehiclePart instance to register.
	 * @return Returns true if registration was successful.
	 */
	public static boolean registerPart(IVehiclePart part)
	{
		if (part != null)
		{
			String name = part.getName();
			//If name is undefined, throw an error.
			if (Helpers.isUndefined(name))
			{
				// A null part only returns false, but an undefined name throws.
				throw new IllegalArgumentException("[ModPartRegistry] A mod tried to register an IVehiclePart with invalid name '"+ name +"'.");
			}
			
			// A second part with the same name silently replaces the first.
			instances.put(name, part);
			return true;
		}
		return false;
	}
	
	/**
	 * Non-API method to register recipes for IVehicleParts.
	 */
	public static void registerRecipes()
	{
		IVehiclePart part;
		ArrayList<ItemStack> list = ModPartRegistry.getPartItemStacks();
		for (ItemStack stack : list)
		{
			if ((part = ModPartRegistry.getPartFromItemStack(stack)) == null)
			{
				ModCenter.modLog.warn("[ModPartRegistry] There's an ItemStack registered without a corresponding IVehiclePart instance: "+ stack);
			}
			else
			{
				part.registerItemRecipe(stack);
				ModRecipeRegistry.registerEngineerTableIngredient(new IEngineerTableExtension.EngineerTableIngredientHelper(stack, part.getName(), EEngineerTableTab.TRAINS));
			}
		}
	}
}
