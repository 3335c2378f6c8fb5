// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
	public final Container field_147002_h;
	public int field_146999_f = 176, field_147000_g = 166;

	public GuiContainer(Container container)
	{
		field_147002_h = container;
	}

	/** The player's open container becomes this screen's. */
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		if (field_146297_k.field_71439_g != null)
		{
			field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		}
	}

	/**
	 * Unlike the real screen, draws no slots or held stack: only both layer hooks and buttons.
	 */
	@Override
	public void func_73863_a(int x, int y, float partialTicks)
	{
		func_146976_a(partialTicks, x, y);
		super.func_73863_a(x, y, partialTicks);
		func_146979_b(x, y);
	}

	protected abstract void func_146976_a(float partialTicks, int x, int y);

	protected void func_146979_b(int x, int y)
	{
	}
}
