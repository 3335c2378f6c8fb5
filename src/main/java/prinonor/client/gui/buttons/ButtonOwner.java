/*
 * Defines an 8 by 10 button that, while field_146125_m is set, draws one sprite from the speaker
 * base texture chosen by its lockMode.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class ButtonOwner extends GuiButton
{
	
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/speakerBaseGui.png");
	
	private int lockMode;
	
	public ButtonOwner(int id, int posX, int posY, int lockMode)
	{
		super(id, posX, posY, 8, 10, "");
		this.lockMode = lockMode;
	}
	
	@Override
	public void func_146112_a(Minecraft mc, int x, int y)
	{
		if (field_146125_m)
		{
			mc.func_110434_K().func_110577_a(texture);
			// The sprite's u is 180 plus lockMode times 10, so mode 0 uses u 180 and mode 2 uses u
			// 200.
			func_73729_b(field_146128_h, field_146129_i, (lockMode == 0 ? 180 : 180 + lockMode * 10), 0, field_146120_f, field_146121_g);
		}
	}
}
