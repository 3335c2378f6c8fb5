/*
 * Shows a pop-up with a text field and an Ok button for naming the current model as a preset.
 * addButtons must run before draw, keyTyped or mouseClicked, because it creates the field and
 * button those methods use. The field starts with a grey placeholder. mouseClicked clears the
 * placeholder once func_146206_l holds after a click, and puts it back when the field is left
 * empty. On Ok, a valid name writes the model to NBT under that name, sends it to the server and
 * closes the pop-up.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.gui.PacketGUIEngineerTablePreset;
import prinonor.common.util.Helpers;

/**
 * A non-transparent pop-up button menu that is connected to a {@link GUIEngineerTable}.
 */
@SideOnly(Side.CLIENT)
public class ButtonPopUpSaveName implements IButtonPopUp
{
	
	private static final String TEXTFIELD_DEFAULT = I18n.func_135052_a("prinonor.text.guiEngineer.saveName", new Object[0]);
	
	private int xPos, yPos;
	private int width;
	private GuiTextField input;
	private GuiButton button;
	
	/**
	 * Instantiates a new non-transparent pop-up button menu for the SPC,
	 * @param xPos Left corner of the Start Button
	 * @param yPos Top corner of the Start Button
	 */
	public ButtonPopUpSaveName(int xPos, int yPos)
	{
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = 120;
	}
	
	@Override
	public void actionPerformed(GUIEngineerTable gui, GuiButton button0)
	{
		// The button is matched by id, because each addButtons call builds a new button.
		if (this.button != null && button0.field_146127_k == this.button.field_146127_k)
		{
			String name = input.func_146179_b();
			// A blank name or the placeholder (which mouseClicked puts back into an empty field) is
			// refused: nothing is sent and the pop-up stays open.
			if (!Helpers.isUndefined(name) && !TEXTFIELD_DEFAULT.equals(name))
			{
				NBTTagCompound nbt = new NBTTagCompound();
				// The selection is cleared before the model is written. setChangesMade(false)
				// means a later PRESET_LOAD goes straight to loading, with no save-or-load dialog.
				gui.getRender().selectionClear(true);
				gui.getRender().model.writeEntityToNBT(nbt, ETagCompoundCall.ITEM);
				gui.getRender().setChangesMade(false);

				nbt.func_74778_a("VehicleName", name);
				ModCenter.modChannel.sendToServer(new PacketGUIEngineerTablePreset(nbt, (byte)1));
				gui.buttonPopUp = null;
				gui.func_73866_w_();
			}
		}
	}
	
	@Override
	public void addButtons(List buttonList, int index)
	{
		// The field and button are rebuilt on every call, so typed text is lost on a rebuild and
		// the field restarts with the placeholder in grey (7368816).
		input = new GuiTextField(Minecraft.func_71410_x().field_71466_p, this.xPos + 5, this.yPos + 8, 85, 16);
		input.func_146195_b(false);
		input.func_146180_a(TEXTFIELD_DEFAULT);
		input.func_146193_g(7368816);
		buttonList.add(button = new GuiButton(index, this.xPos + 95, this.yPos + 6, 20, 20, "Ok"));
	}
	
	@Override
	public void draw(int mouseX, int mouseY, GUIEngineerTable gui)
	{
		gui.field_146297_k.func_110434_K().func_110577_a(GUIEngineerTable.texture);
		
		
		// Top
		gui.func_73729_b(this.xPos, this.yPos, 0, 0, this.width / 2, 5);
		// The frame ends come from the two ends of a 176-wide texture strip. For width 120, the
		// left half uses u 0 to 59 and the right half uses u 116 to 175.
		gui.func_73729_b(this.xPos + this.width / 2, this.yPos, 176 - this.width / 2, 0, this.width / 2, 5);
		
		
		// Middle
		gui.func_73729_b(this.xPos, this.yPos + 5, 0, 218, this.width, 22);
		
		
		// Bottom
		gui.func_73729_b(this.xPos, this.yPos + 27, 0, 213, this.width / 2, 5);
		gui.func_73729_b(this.xPos + this.width / 2, this.yPos + 27, 176 - this.width / 2, 213, this.width / 2, 5);
		button.func_146112_a(gui.field_146297_k, mouseX, mouseY);
		input.func_146194_f();
	}
	
	@Override
	public void keyTyped(char c, int i)
	{
		// Keys reach the field only while func_146206_l returns true.
		if (this.input.func_146206_l()) this.input.func_146201_a(c, i);
	}
	
	@Override
	public void mouseClicked(int x, int y, int button)
	{
		input.func_146192_a(x, y, button);
		
		if (this.input.func_146206_l())
		{
			// After the field has handled the click, the placeholder is swapped for empty text in
			// the normal colour 14737632. The branch below restores the placeholder when the field
			// is left empty.
			if (TEXTFIELD_DEFAULT.equals(this.input.func_146179_b()))
			{
				this.input.func_146180_a("");
				this.input.func_146193_g(14737632);
			}
		}
		else if ("".equals(input.func_146179_b()))
		{
			this.input.func_146180_a(TEXTFIELD_DEFAULT);
			this.input.func_146193_g(7368816);
		}
	}
	
}
