package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

import prinonor.client.gui.GUIEngineerTable;

/**
 * A non-transparent pop-up button menu that is connected to a {@link GUIEngineerTable}.
 */
@SideOnly(Side.CLIENT)
public abstract class ButtonPopUpYesNo implements IButtonPopUp
{
	
	protected int xPos, yPos;
	protected int width, height;
	protected String displayString;
	protected GuiButton buttonNo, buttonYes;
	
	/**
	 * Instantiates a new non-transparent pop-up button menu for the SPC,
	 * @param id used for the ID of the "No"-Button.
	 * @param xPos Left corner of the Start Button
	 * @param yPos Top corner of the Start Button
	 * @param type Message type
	 */
	public ButtonPopUpYesNo(int id, int xPos, int yPos, EButtonDragDownType type)
	{
		this(id, xPos, yPos, I18n.func_135052_a("prinonor.text.guiEngineer." + type.toString(), new Object[0]));
	}
	
	/**
	 * Instantiates a new non-transparent pop-up button menu for the SPC with fully controllable message,
	 * @param id used for the ID of the "No"-Button.
	 * @param xPos Left corner of the Start Button
	 * @param yPos Top corner of the Start Button
	 * @param displayString Message String
	 */
	public ButtonPopUpYesNo(int id, int xPos, int yPos, String displayString)
	{
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = 120;
		this.height = 40;
		this.displayString = displayString;
		// addButtons calls initButtons again with its index and replaces these buttons. The
		// constructor id only holds until then.
		this.initButtons(id);
	}
	
	@Override
	public void actionPerformed(GUIEngineerTable gui, GuiButton button)
	{
		// Matches by id, not by identity, so any button sharing the id triggers the same action.
		if (this.buttonNo != null && button.field_146127_k == this.buttonNo.field_146127_k)
		{
			this.actionPerformedNo(gui, button);
		}
		else if (this.buttonYes != null && button.field_146127_k == this.buttonYes.field_146127_k)
		{
			this.actionPerformedYes(gui, button);
		}
	}
	
	/**
	 * By default, No just closes the pop-up.
	 */
	protected void actionPerformedNo(GUIEngineerTable gui, GuiButton button)
	{
		gui.buttonPopUp = null;
		gui.func_73866_w_();
	}
	
	protected abstract void actionPerformedYes(GUIEngineerTable gui, GuiButton button);
	
	@Override
	public void addButtons(List buttonList, int index)
	{
		this.initButtons(index);
		buttonList.add(buttonNo);
		buttonList.add(buttonYes);
	}
	
	@Override
	public void draw(int mouseX, int mouseY, GUIEngineerTable gui)
	{
		gui.field_146297_k.func_110434_K().func_110577_a(GUIEngineerTable.texture);
		// Top
		gui.func_73729_b(xPos, yPos, 0, 0, width / 2, 5);
		gui.func_73729_b(xPos + width / 2, yPos, 176 - width / 2, 0, width / 2, 5);
		
		// Middle
		int i = 0, j = height - 10;
		// Tiles 10 px slices of texture row 218 and shortens the last slice. With height 40, j=30
		// gives three full slices, i ends at 30, and the bottom cap sits at yPos+35.
		while (i < j)
		{
			gui.func_73729_b(xPos, yPos + 5 + i, 0, 218, width, j - i < 10 ? j - i : 10);
			i += 10;
		}
		
		// Bottom
		gui.func_73729_b(xPos, yPos + i + 5, 0, 213, width / 2, 5);
		gui.func_73729_b(xPos + width / 2, yPos + i + 5, 176 - width / 2, 213, width / 2, 5);
		
		// No & Yes
		buttonNo.func_146112_a(gui.field_146297_k, mouseX, mouseY);
		buttonYes.func_146112_a(gui.field_146297_k, mouseX, mouseY);
		
		// Text
		if (gui.field_146297_k.field_71466_p.func_78256_a(displayString) > width - 10)
		{
			float scale = ((float)(width - 10)) / ((float)gui.field_146297_k.field_71466_p.func_78256_a(displayString));
			GL11.glPushMatrix();
			GL11.glScalef(scale, 1F, 1F);
			gui.func_73732_a(gui.field_146297_k.field_71466_p, displayString + "?", MathHelper.func_76123_f((xPos + width / 2) / scale), yPos + 5, 14737632);
			GL11.glPopMatrix();
		}
		else gui.func_73732_a(gui.field_146297_k.field_71466_p, displayString + "?", xPos + width / 2, yPos + 5, 14737632);
	}
	
	@Override
	public void keyTyped(char c, int i)
	{
		
	}
	
	@Override
	public void mouseClicked(int x, int y, int button)
	{
		
	}
	
	private void initButtons(int id)
	{
		// No sits at xPos+24 and Yes at width-54 from xPos, both 30x20 and 5 px above the bottom.
		// Yes takes id+1, so that id must be free as well.
		this.buttonNo = new GuiButton(id, xPos + 24, yPos + height - 25, 30, 20, I18n.func_135052_a("prinonor.text.general02", new Object[0]));
		this.buttonYes = new GuiButton(id + 1, xPos + width - 54, yPos + height - 25, 30, 20, I18n.func_135052_a("prinonor.text.general03", new Object[0]));
	}
	
}
