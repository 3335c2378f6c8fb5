// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package mods.railcraft.api.crafting;

import net.minecraft.item.ItemStack;

public interface IBlastFurnaceCraftingManager
{
	void addRecipe(ItemStack input, boolean matchDamage, boolean matchNBT, int cookTime, ItemStack output);
}
