// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public FontRenderer field_146289_q;
	public boolean field_146291_p;

	/** The host opens a screen through this: sets its size and calls func_73866_w_. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	/** Draws the buttons (nothing visible). */
	public void func_73863_a(int x, int y, float partialTicks)
	{
		for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
		{
			b.func_146112_a(field_146297_k, x, y);
		}
	}

	/** A left click presses the button under the mouse. */
	protected void func_73864_a(int x, int y, int button)
	{
		// Plays no press sound, unlike the real screen.
		if (button == 0)
		{
			for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
			{
				if (b.func_146116_c(field_146297_k, x, y))
				{
					func_146284_a(b);
				}
			}
		}
	}

	/** Escape closes the screen. */
	protected void func_73869_a(char c, int key)
	{
		if (key == 1)
		{
			field_146297_k.func_147108_a(null);
		}
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	/** The mouse moves with a button held. */
	protected void func_146273_a(int x, int y, int button, long time)
	{
	}

	/** A mouse button is released (button -1: the mouse only moved). */
	protected void func_146286_b(int x, int y, int button)
	{
	}

	/** The host calls this for each mouse event. */
	public void func_146274_d()
	{
	}

	/** Whether a shift key is held. */
	public static boolean func_146272_n()
	{
		return Keyboard.isCreated() && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
	}

	/** Whether a control key is held. */
	public static boolean func_146271_m()
	{
		return Keyboard.isCreated() && (Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157));
	}

	public void func_73876_c()
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font)
	{
	}
}
