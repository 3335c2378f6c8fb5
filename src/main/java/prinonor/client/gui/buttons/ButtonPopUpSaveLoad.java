/*
 * A yes/no pop-up warning that unsaved model changes will be lost; confirming replaces the
 * editor's model with the kept preset and closes the pop-up.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import prinonor.client.gui.GUIEngineerTable;

/**
 * Asks whether the unsaved changes of the model may be dropped to load a preset.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpSaveLoad extends ButtonPopUpYesNo
{
	
	private final ItemStack itemStack;
	
	public ButtonPopUpSaveLoad(int id, int xPos, int yPos, ItemStack itemStack)
	{
		super(id, xPos, yPos, I18n.func_135052_a("prinonor.text.guiEngineer.discardChanges", new Object[0]));
		this.itemStack = itemStack;
	}
	
	@Override
	protected void actionPerformedYes(GUIEngineerTable gui, GuiButton button)
	{
		// Clearing first gives a fresh empty model, so the preset's parts aren't read into the
		// current ones; loading then resets the unsaved-changes flag.
		gui.clearModel();
		gui.getRender().loadModelFromNBT(itemStack.func_77978_p());
		gui.buttonPopUp = null;
		gui.func_73866_w_();
	}
	
}
