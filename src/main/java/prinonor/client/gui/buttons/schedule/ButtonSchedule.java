package prinonor.client.gui.buttons.schedule;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ButtonSchedule extends GuiButton
{
	/** The path to the resources */
	private final ResourceLocation ressourceLocation = new ResourceLocation("prinonor", "textures/guis/scheduleGui.png");
	int displayColor;

	/**
	 * PosY is passed to GuiButton as the vertical position. color is used only for the label text.
	 */
	public ButtonSchedule(final int ID, final int PosX, final int PosY, final int SizeX, final int SizeY, final String displayString, final int color) {
		super(ID, PosX, PosY, SizeX, SizeY, displayString);
		displayColor = color;
	}

	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void func_146112_a(final Minecraft mc, final int x, final int y) {
		if (field_146125_m) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(ressourceLocation);
			// The background is cut at u 0, v 128 at the button's own size. The label is centred
			// vertically using an 8 px line height, so a 20 px button puts the text 6 px down.
			this.func_73729_b(field_146128_h, field_146129_i, 0, 128, field_146120_f, field_146121_g);
			func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, displayColor);
		}
	}
}
