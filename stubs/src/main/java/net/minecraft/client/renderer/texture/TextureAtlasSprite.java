// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** A named 16x16 sprite covering its whole texture (u, v from 0 to 1). */
public class TextureAtlasSprite implements IIcon
{
	public final String name;

	public TextureAtlasSprite(String name)
	{
		this.name = name;
	}

	public float func_94209_e()
	{
		return 0.0F;
	}

	public float func_94212_f()
	{
		return 1.0F;
	}

	public float func_94206_g()
	{
		return 0.0F;
	}

	public float func_94210_h()
	{
		return 1.0F;
	}

	/** u at a pixel column of the sprite (0..16). */
	public float func_94214_a(double px)
	{
		return (float) (px / 16.0D);
	}

	public float func_94207_b(double px)
	{
		return (float) (px / 16.0D);
	}

	public int func_94211_a()
	{
		return 16;
	}

	public int func_94216_b()
	{
		return 16;
	}
}
