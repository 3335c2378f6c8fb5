// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true, field_146125_m = true, field_146123_n;
	public int packedFGColour;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** 0 disabled, 1 normal, 2 hovered. */
	protected int func_146114_a(boolean hovered)
	{
		return !field_146124_l ? 0 : hovered ? 2 : 1;
	}

	/** Draws nothing; keeps the hover state. */
	public void func_146112_a(Minecraft mc, int x, int y)
	{
		if (field_146125_m)
		{
			field_146123_n = x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
			func_146119_b(mc, x, y);
		}
	}

	protected void func_146119_b(Minecraft mc, int x, int y)
	{
	}

	public void func_146118_a(int x, int y)
	{
	}

	/** True when an enabled, visible button is pressed at x, y. */
	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}
}
