// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Holds the block and item atlases and each texture bound (loaded on first use). */
public class TextureManager
{
	public final Map<ResourceLocation, ITextureObject> textures = new HashMap<ResourceLocation, ITextureObject>();

	public TextureManager()
	{
		textures.put(TextureMap.field_110575_b, new TextureMap());
		textures.put(TextureMap.field_110576_c, new TextureMap());
	}

	public void func_110577_a(ResourceLocation location)
	{
		if (!textures.containsKey(location))
		{
			textures.put(location, new ITextureObject() {});
		}
	}

	public ITextureObject func_110581_b(ResourceLocation location)
	{
		return textures.get(location);
	}

	/** The atlas of a sprite sheet: 0 blocks, otherwise items. */
	public ResourceLocation func_130087_a(int spriteNumber)
	{
		return spriteNumber == 0 ? TextureMap.field_110575_b : TextureMap.field_110576_c;
	}
}
