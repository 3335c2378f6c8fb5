// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
	/** Blend function; no GL here. */
	public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha)
	{
	}
}
