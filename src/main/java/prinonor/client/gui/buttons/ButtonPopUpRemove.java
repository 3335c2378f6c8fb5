/*
 * A yes/no pop-up for a preset of the table; confirming sends that preset's tag to the server with
 * action byte 0, then closes the pop-up.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;

import prinonor.client.gui.GUIEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.gui.PacketGUIEngineerTablePreset;

/**
 * Asks whether a preset may be removed from the table.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpRemove extends ButtonPopUpYesNo
{
	
	private final ItemStack itemStack;
	
	public ButtonPopUpRemove(int id, int xPos, int yPos, ItemStack itemStack)
	{
		super(id, xPos, yPos, EButtonDragDownType.PRESET_REMOVE);
		this.itemStack = itemStack;
	}
	
	@Override
	protected void actionPerformedYes(GUIEngineerTable gui, GuiButton button)
	{
		// The stack was captured when the entry's menu opened, so the tag sent is that entry's
		// own.
		ModCenter.modChannel.sendToServer(new PacketGUIEngineerTablePreset(itemStack.func_77978_p(), (byte)0));
		gui.buttonPopUp = null;
		gui.func_73866_w_();
	}
	
}
