/*
 * Builds a vertical stack of ButtonDragDown entries tied to one ItemStack and a GUIEngineerTable.
 * A click on an entry becomes an action on the table's renderer, a packet to the server, or a
 * replacement pop-up. The GUI takes the entries through addButtons, and actionPerformed dispatches
 * on each entry's type. draw paints the entries while the mouse stays within the menu area. Once
 * the mouse leaves, draw closes the menu by clearing gui.buttonPopUp and calling func_73866_w_.
 * Several actions instead put a confirmation dialog into gui.buttonPopUp and then call
 * func_73866_w_.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.network.packet.gui.PacketGUIEngineerTablePreset;
import prinonor.common.util.Helpers;

/**
 * A non-transparent pop-up button menu that is connected to a {@link GUIEngineerTable}.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpDragDownMenu implements IButtonPopUp
{
	
	/**
	 * Supplies the part type for the item actions and the preset NBT for the preset actions.
	 */
	private final ItemStack itemStack;
	private final ButtonDragDown[] buttons;
	private final int xPos, yPos;
	
	/**
	 * Instantiates a new non-transparent pop-up button menu for the SPC,
	 * generating an array of {@link ButtonDragDown} of length options.length.
	 * For each newly added button, {@link GuiButton#id} is incremented by one
	 * each loop, starting at firstID.
	 * @param itemStack used to perform actions on
	 * @param firstID Must be valid GuiButton ID
	 * @param xPos Left corner of the Start Button
	 * @param yPos Top corner of the Start Button
	 * @param options The Buttons
	 */
	public ButtonPopUpDragDownMenu(ItemStack itemStack, int firstID, int xPos, int yPos, EButtonDragDownType... options)
	{
		this.itemStack = itemStack;
		this.buttons = new ButtonDragDown[options.length];
		this.xPos = xPos;
		this.yPos = yPos;
		
		// Entries are inset 6 pixels from the menu corner and stacked 12 pixels apart, which
		// matches ButtonDragDown's height. For example, three options from id 10 at (100, 50) give
		// ids 10, 11 and 12 at y 56, 68 and 80.
		for (int i = 0; i < buttons.length; ++i)
			buttons[i] = new ButtonDragDown(firstID + i, (xPos + 6), (yPos + i * 12 + 6), options[i]);
	}
	
	@Override
	public void actionPerformed(GUIEngineerTable gui, GuiButton guiButton)
	{
		if (guiButton instanceof ButtonDragDown)
		{
			ButtonDragDown button = (ButtonDragDown)guiButton;
			IVehiclePart part;
			Iterator<IVehiclePart> itera;
			IVehiclePart type;

			switch (button.type)
			{
				case MENU_TOGGLE_ORTHO : {
					gui.getRender().camera.setOrtho();
					break;
				}
				case MENU_TOGGLE_MODE : {
					gui.getRender().toggleMode();
					break;
				}
				case MENU_TOGGLE_PIVOT : {
					gui.getRender().togglePivot();
					break;
				}
				case MENU_TOGGLE_GRID : {
					gui.getRender().toggleGrid();
					break;
				}
				case MENU_TOGGLE_WORLD : {
					gui.getRender().toggleWorld();
					break;
				}
				case ITEM_SELECT_ALL : {
					if (gui.getRender().model == null) break;
					// The undo step and the selection clear happen even when the item maps to no
					// part type. The live iterator is then passed to selectionAdd with each part
					// whose name matches the item's part name.
					gui.getRender().pushUndo();
					gui.getRender().selectionClear(true);
					itera = gui.getRender().model.getPartsList().iterator();
					type = ModPartRegistry.getPartFromItemStack(itemStack);
					if (type != null) while (itera.hasNext())
					{
						part = itera.next();
						if (part.getName().equals(type.getName())) gui.getRender().selectionAdd(part, itera, false);
					}
					break;
				}
				case ITEM_DESELECT_ALL : {
					// Returns when no model is loaded, since model.selection is read directly. Undo is
					// pushed only when the stack maps to a part type, but selectionClearObjTrans
					// runs either way.
					if (gui.getRender().model == null) break;
					gui.getRender().selectionClearObjTrans();
					itera = gui.getRender().model.selection.iterator();
					type = ModPartRegistry.getPartFromItemStack(itemStack);
					if (type != null)
					{
						gui.getRender().pushUndo();
						while (itera.hasNext())
						{
							part = itera.next();
							if (part.getName().equals(type.getName()))
							{
								gui.getRender().selectionClear(part, itera);
							}
						}
					}
					break;
				}
				case ITEM_ADD_TO_MODEL : {
					// Unlike the select cases, this call passes true. The part is added only if
					// canAddParts(1) allows one more, and it then becomes the sole selection.
					part = ModPartRegistry.getPartFromItemStack(itemStack, true);
					if (part != null && gui.getRender().canAddParts(1))
					{
						gui.getRender().pushUndo();
						gui.getRender().selectionClear(true);
						gui.getRender().selectionAdd(part, null, true);
					}
					break;
				}
				case PRESET_LOAD : {
					// With unsaved changes, a save-or-load dialog replaces this menu instead of
					// loading. Otherwise the model is cleared, the preset NBT is loaded and the
					// menu closes.
					if (gui.getRender().getChangesMade())
					{
						// Dialogs are placed at gui.field_146294_l / 2 - 45 and gui.field_146295_m
						// / 2 - 16, and each is given id 2.
						gui.buttonPopUp = new ButtonPopUpSaveLoad(2, gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16, itemStack);
						gui.func_73866_w_();
					}
					else
					{
						gui.clearModel();
						gui.getRender().loadModelFromNBT(itemStack.func_77978_p());
						gui.buttonPopUp = null;
						gui.func_73866_w_();
					}
					break;
				}
				case PRESET_MOVE_TO_BEGIN : {
					// The byte passed with the preset differs per action: 2 here, 3 for blueprints
					// and 1 in ButtonPopUpSaveName. The menu closes at once without waiting for
					// anything back.
					ModCenter.modChannel.sendToServer(new PacketGUIEngineerTablePreset(itemStack.func_77978_p(), (byte)2));
					gui.buttonPopUp = null;
					break;
				}
				case PRESET_EXPORT : {
					// The menu stays open when presetExport returns true and closes when it
					// returns false.
					if (!ModPartRegistry.presetExport(itemStack.func_77978_p(), gui, false))
					{
						gui.buttonPopUp = null;
					}
					break;
				}
				case PRESET_REMOVE_FILE : {
					gui.buttonPopUp = new ButtonPopUpRemoveFile(2, gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16, itemStack);
					gui.func_73866_w_();
					break;
				}
				case PRESET_REMOVE : {
					gui.buttonPopUp = new ButtonPopUpRemove(2, gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16, itemStack);
					gui.func_73866_w_();
					break;
				}
				case MENU_CLEAR_MODEL : {
					gui.buttonPopUp = new ButtonPopUpClearModel(2, gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16, gui);
					gui.func_73866_w_();
					break;
				}
				case MENU_SAVE_AS_PRESET : {
					gui.buttonPopUp = new ButtonPopUpSaveName(gui.field_146294_l / 2 - 45, gui.field_146295_m / 2 - 16);
					gui.func_73866_w_();
					break;
				}
				case PRESET_CREATE_BLUEPRINT : {
					try {
						// A blank name, an empty VehicleParts list of compound tags (type 10) or a
						// null tag compound all end in the catch below. In each case a warning is
						// logged and nothing is sent, so the menu stays open.
						NBTTagCompound nbt = itemStack.func_77978_p();
						if (Helpers.isUndefined(nbt.func_74779_i("VehicleName"))) throw new IllegalArgumentException("Supplied vehicle's name is either null or empty.");
						if (nbt.func_150295_c("VehicleParts", 10).func_74745_c() == 0) throw new IllegalArgumentException("Supplied vehicle has no parts.");
						ModCenter.modChannel.sendToServer(new PacketGUIEngineerTablePreset(nbt, (byte)3));
						gui.buttonPopUp = null;
					} catch (Exception e) {
						ModCenter.modLog.warn("[EngineerTableModelEditor] Error while trying to create Blueprint", e);
					}
					break;
				}
			}
		}
	}
	
	@Override
	public void addButtons(List buttonList, int index)
	{
		for (int i = 0; i < this.buttons.length; ++i)
			buttonList.add(buttons[i]);
	}
	
	@Override
	public void draw(int mouseX, int mouseY, GUIEngineerTable gui)
	{
		if (isMouseWhithin(mouseX, mouseY))
		{
			for (int i = 0; i < this.buttons.length; ++i)
				buttons[i].drawButton0(gui.field_146297_k, mouseX, mouseY);
		}
		else
		{
			gui.buttonPopUp = null;
			gui.func_73866_w_();
		}
	}
	
	public boolean isMouseWhithin(int mouseX, int mouseY)
	{
		// The area reaches 10 pixels above and below the entries and 90 pixels right of xPos. For
		// example, with yPos 50 and three entries, any y from 40 up to 95 counts as inside.
		return mouseX >= xPos && mouseY >= yPos - 10 && mouseX < xPos + 90 && mouseY < yPos + 12 * buttons.length + 10;
	}
	
	/**
	 * Keys and raw mouse clicks are ignored here; clicks on entries are handled in
	 * actionPerformed.
	 */
	@Override
	public void keyTyped(char c, int i)
	{
		
	}
	
	@Override
	public void mouseClicked(int x, int y, int button)
	{
		
	}
	
}
