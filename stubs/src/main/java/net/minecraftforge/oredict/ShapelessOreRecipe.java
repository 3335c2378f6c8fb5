// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

/** A shapeless recipe: its inputs are ItemStacks or ore names (String). */
public class ShapelessOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		// Accepts any input; Forge throws on an unsupported type.
		for (Object in : recipe)
			input.add(ShapedOreRecipe.ingredient(in));
	}
}
