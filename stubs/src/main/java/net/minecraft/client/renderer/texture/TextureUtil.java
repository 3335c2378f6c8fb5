// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.texture;

public class TextureUtil
{
	/** Texture filtering for the bound texture; no GL here. */
	public static void func_152777_a(boolean blur, boolean mipmap, float anisotropy)
	{
	}

	public static void func_147945_b()
	{
	}
}
