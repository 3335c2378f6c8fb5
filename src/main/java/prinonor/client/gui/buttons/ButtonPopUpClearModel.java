package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;

import prinonor.client.gui.GUIEngineerTable;

/**
 * Asks whether all parts may be removed from the model; the clearing can be undone.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpClearModel extends ButtonPopUpYesNo
{
	
	public ButtonPopUpClearModel(int id, int xPos, int yPos, GUIEngineerTable gui)
	{
		super(id, xPos, yPos, EButtonDragDownType.MENU_CLEAR_MODEL);
	}
	
	@Override
	protected void actionPerformedYes(GUIEngineerTable gui, GuiButton button)
	{
		// The state is kept before clearing, because undo can only go back to kept states.
		gui.getRender().pushUndo();
		gui.clearModel();
		gui.buttonPopUp = null;
		// Lays the screen out again without the pop-up straight away.
		gui.func_73866_w_();
	}
	
}
