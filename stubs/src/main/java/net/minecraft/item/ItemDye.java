// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

/** Dyes; the damage is the colour (0 black .. 15 white). */
public class ItemDye extends Item
{
	public ItemDye()
	{
		func_77627_a(true);
		func_77656_e(0);
	}
}
