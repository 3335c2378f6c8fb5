/*
 * Defines an 80 by 12 menu entry whose label is a localized key built from its
 * EButtonDragDownType. Its func_146112_a override is empty, so an entry only appears when a holder
 * calls drawButton0. The drag-down pop-up does this for each entry while the mouse stays inside
 * it. drawButton0 recomputes the hover flag, picks one of two texture rows and draws the
 * background in two halves. It then centres the label, squeezing the label horizontally if it is
 * too wide.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

import prinonor.client.gui.GUIEngineerTable;

@SideOnly(Side.CLIENT)
public class ButtonDragDown extends GuiButton
{
	
	/**
	 * Read by the pop-up's actionPerformed to choose what a click on this entry does.
	 */
	public final EButtonDragDownType type;
	
	/**
	 * Instantiates a new ButtonDragDown.
	 * @param id Button ID
	 * @param xPos Left corner of the Button
	 * @param yPos Top corner of the Button
	 * @param type The Button type
	 */
	public ButtonDragDown(int id, int xPos, int yPos, EButtonDragDownType type)
	{
		super(id, xPos, yPos, 80, 12, I18n.func_135052_a("prinonor.text.guiEngineer." + type.toString(), new Object[0]));
		this.type = type;
	}
	
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		
	}
	
	public void drawButton0(Minecraft mc, int mouseX, int mouseY)
	{
		if (!this.field_146125_m) return;
		GL11.glColor4f(1f, 1f, 1f, 1f);
		mc.func_110434_K().func_110577_a(GUIEngineerTable.texture);
		field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
		// state is 1 when func_146114_a returns 2 or more, otherwise 0. It moves the texture v
		// from 50 to 50 plus the height, which is 62 for a 12-high entry.
		int state = (this.func_146114_a(this.field_146123_n) < 2 ? 0 : 1);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		this.func_73729_b(this.field_146128_h, this.field_146129_i, 205, 50 + state * this.field_146121_g, this.field_146120_f / 2, this.field_146121_g);
		this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 256 - this.field_146120_f / 2, 50 + state * this.field_146121_g, this.field_146120_f / 2, this.field_146121_g);
		this.func_146119_b(mc, mouseX, mouseY);
		// A non-zero packedFGColour wins over everything else. After that come the colour for a
		// cleared field_146124_l, then the hover colour, and otherwise this default.
		int color = 14737632;
		
		if (packedFGColour != 0)
		{
			color = packedFGColour;
		}
		else if (!this.field_146124_l)
		{
			color = 10526880;
		}
		else if (this.field_146123_n)
		{
			color = 16777120;
		}
		
		// Only x is scaled, by (width - 4) / text width, and the centre x is divided by the same
		// factor so the label lands centred after scaling. For example, a 100-pixel label on an
		// 80-wide entry gets scale 0.76.
		if (mc.field_71466_p.func_78256_a(field_146126_j) > this.field_146120_f - 4)
		{
			float scale = ((float)(this.field_146120_f - 4)) / ((float)mc.field_71466_p.func_78256_a(field_146126_j));
			GL11.glPushMatrix();
			GL11.glScalef(scale, 1F, 1F);
			this.func_73732_a(mc.field_71466_p, this.field_146126_j, MathHelper.func_76123_f((this.field_146128_h + this.field_146120_f / 2) / scale), this.field_146129_i + (this.field_146121_g - 8) / 2, color);
			GL11.glPopMatrix();
		}
		else this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, color);
	}
	
}
