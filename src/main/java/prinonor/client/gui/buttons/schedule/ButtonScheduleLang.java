package prinonor.client.gui.buttons.schedule;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ButtonScheduleLang extends GuiButton
{
	/** The path to the resources */
	private final ResourceLocation ressourceLocation = new ResourceLocation("prinonor", "textures/guis/scheduleGui.png");

    /** The language index, selecting the texture row to be displayed */
    int lang;

	/**
	 * The size is fixed at 9 by 5 with an empty label. lang picks the sprite row.
	 */
	public ButtonScheduleLang(final int ID, final int PosX, final int PosY, final int lang) {
		super(ID, PosX, PosY, 9, 5, "");
		this.lang = lang;
	}

	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void func_146112_a(final Minecraft mc, final int x, final int y) {
		if (field_146125_m) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(ressourceLocation);
			// Each index moves the sprite down one 5 px row, so lang 2 reads v 160 in column 0.
			this.func_73729_b(field_146128_h, field_146129_i, 0, 150 + this.lang * 5, 9, 5);
		}
	}
}
