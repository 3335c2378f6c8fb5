// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** A crafting recipe: its output and the number of its input cells. */
public interface IRecipe
{
	ItemStack func_77571_b();

	int func_77570_a();
}
