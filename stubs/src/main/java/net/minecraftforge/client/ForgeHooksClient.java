// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.client;

import java.util.Random;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient
{
	/** Renders a dropped stack through its item renderer; false when it has none. */
	public static boolean renderEntityItem(EntityItem entity, ItemStack stack, float bob, float spin, Random random, TextureManager textures, RenderBlocks renderBlocks, int count)
	{
		// Bob, spin and count are ignored, unlike Forge.
		IItemRenderer r = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.ENTITY);
		if (r != null)
		{
			r.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, renderBlocks, entity);
		}
		return r != null;
	}
}
