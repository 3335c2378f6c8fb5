/*
 * Draws a small 7 by 9 unlabelled button from the schedule screen texture, only while it is
 * visible. It shows one of two sprites depending on the mute flag given at construction, and no
 * method here changes that flag.
 */
package prinonor.client.gui.buttons.schedule;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ButtonScheduleMute extends GuiButton
{
	/** The path to the resources */
	private final ResourceLocation ressourceLocation = new ResourceLocation("prinonor", "textures/guis/scheduleGui.png");

    /** Is it muted?  */
    boolean mute;

	public ButtonScheduleMute(final int ID, final int PosX, final int PosY, final boolean isMute) {
		super(ID, PosX, PosY, 7, 9, "");
		mute = isMute;
	}

	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void func_146112_a(final Minecraft mc, final int x, final int y) {
		if (field_146125_m) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(ressourceLocation);
			// The sprite is taken from column 10, from row 160 when muted and row 150 otherwise,
			// at the button's own 7 by 9 size.
			this.func_73729_b(field_146128_h, field_146129_i, 10, mute ? 160 : 150, field_146120_f, field_146121_g);
		}
	}
}
