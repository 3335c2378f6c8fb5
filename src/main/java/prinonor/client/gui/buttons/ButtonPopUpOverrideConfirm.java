/*
 * A yes/no pop-up whose question is the localized override text followed by the preset's vehicle
 * name; confirming exports the kept preset data again, passing true as the third argument, then
 * closes the pop-up.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.client.gui.GUIEngineerTable;
import prinonor.common.core.registry.ModPartRegistry;

/**
 * Asks whether an exported preset may replace the preset file of the same name.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpOverrideConfirm extends ButtonPopUpYesNo
{
	
	private final NBTTagCompound data;
	
	public ButtonPopUpOverrideConfirm(int id, int xPos, int yPos, GUIEngineerTable gui, NBTTagCompound data)
	{
		super(id, xPos, yPos, I18n.func_135052_a("prinonor.text.guiEngineer.overrideFile", new Object[0]) + " " + data.func_74779_i("VehicleName"));
		this.data = data;
	}
	
	@Override
	protected void actionPerformedYes(GUIEngineerTable gui, GuiButton button)
	{
		ModPartRegistry.presetExport(data, gui, true);
		// Clearing the pop-up before laying the screen out again makes it add the table's own
		// buttons instead of the pop-up's.
		gui.buttonPopUp = null;
		gui.func_73866_w_();
	}
	
}
