// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.IIcon;

public class RenderItem
{
	private static final RenderItem instance = new RenderItem();

	public static RenderItem getInstance()
	{
		return instance;
	}

	/** Draws an icon in a GUI: nothing visible. */
	public void func_94149_a(int x, int y, IIcon icon, int width, int height)
	{
	}
}
