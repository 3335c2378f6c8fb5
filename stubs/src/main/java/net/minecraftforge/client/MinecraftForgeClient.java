// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Keeps the item renderers by item. */
public class MinecraftForgeClient
{
	public static final Map<Item, IItemRenderer> itemRenderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer)
	{
		itemRenderers.put(item, renderer);
	}

	/** The stack's renderer if it handles that type, else null. */
	public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type)
	{
		IItemRenderer r = itemRenderers.get(stack.func_77973_b());
		return r != null && r.handleRenderType(stack, type) ? r : null;
	}
}
