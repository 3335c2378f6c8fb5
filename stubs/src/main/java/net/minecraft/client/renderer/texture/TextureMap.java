// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/** An atlas: keeps the sprites registered by name. */
public class TextureMap implements ITextureObject, IIconRegister
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public static final ResourceLocation field_110576_c = new ResourceLocation("textures/atlas/items.png");

	public final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();

	public TextureMap()
	{
		func_94245_a("missingno");
	}

	@Override
	public IIcon func_94245_a(String name)
	{
		// A null name is stored here; the host throws IllegalArgumentException.
		if (!sprites.containsKey(name))
		{
			sprites.put(name, new TextureAtlasSprite(name));
		}
		return sprites.get(name);
	}

	/** The sprite of that name, or the missing sprite. */
	public TextureAtlasSprite func_110572_b(String name)
	{
		return sprites.containsKey(name) ? sprites.get(name) : sprites.get("missingno");
	}
}
