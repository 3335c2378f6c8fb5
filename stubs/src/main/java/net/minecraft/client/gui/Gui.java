// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui;

/** Base of screens and buttons; its drawing does nothing visible. */
public class Gui
{
	public void func_73729_b(int x, int y, int u, int v, int w, int h)
	{
	}

	public void func_73732_a(FontRenderer font, String s, int x, int y, int color)
	{
		font.func_78261_a(s, x - font.func_78256_a(s) / 2, y, color);
	}

	public void func_73731_b(FontRenderer font, String s, int x, int y, int color)
	{
		font.func_78261_a(s, x, y, color);
	}
}
