// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer;

public class ItemRenderer
{
	/** Draws an icon as a thin 3D slab: nothing visible here. */
	public static void func_78439_a(Tessellator t, float maxU, float minV, float minU, float maxV, int width, int height, float depth)
	{
	}
}
