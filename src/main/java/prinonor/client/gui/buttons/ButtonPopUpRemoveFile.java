package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.client.ModProxyClient;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;

/**
 * Asks whether the file of an imported preset may be deleted from the add-on folder.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpRemoveFile extends ButtonPopUpYesNo
{
	
	private final ItemStack itemStack;
	
	public ButtonPopUpRemoveFile(int id, int xPos, int yPos, ItemStack itemStack)
	{
		super(id, xPos, yPos, EButtonDragDownType.PRESET_REMOVE_FILE);
		this.itemStack = itemStack;
	}
	
	/**
	 * Deletes each preset file in the add-on folder that holds a vehicle of this preset's name, then parses the
	 * presets again.
	 */
	@Override
	protected void actionPerformedYes(GUIEngineerTable gui, GuiButton button)
	{
		// Every file holding this vehicle name is deleted, not only the one the entry came from.
		String name = itemStack.func_77978_p().func_74779_i("VehicleName");
		// Presets packed in jars come as temporary copies outside the folder; those are left alone.
		String dir = new File(ModCenter.DIR_ADDONS).getAbsolutePath();
		for (File file : ModProxyClient.parseFor(ModPartRegistry.PRESET_SUFFIX, ModCenter.DIR_ADDONS, 5))
		{
			NBTTagCompound nbt = ModPartRegistry.presetImport(file);
			// The conditions are ordered so that delete() runs only on a file that imports,
			// matches and lies inside the folder.
			if (nbt != null && name.equals(nbt.func_74779_i("VehicleName")) && file.getAbsolutePath().startsWith(dir) && !file.delete())
			{
				// A failed delete is logged and the loop goes on with the other files.
				ModCenter.modLog.warn("[ModPartRegistry] Couldn't delete Preset file (" + file.getAbsolutePath() + ").");
			}
		}
		// Parsing again after deleting takes the removed presets off the list.
		ModProxyClient.parsePresets();
		gui.buttonPopUp = null;
		gui.func_73866_w_();
	}
	
}
