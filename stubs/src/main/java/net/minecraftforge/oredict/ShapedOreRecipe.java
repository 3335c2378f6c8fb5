// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

/** A shaped recipe: rows of key characters, each key an ItemStack or an ore name (String); null cells are empty. */
public class ShapedOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final Object[] input;
	private final int width, height;

	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		int i = 0;
		String shape = "";
		// Rows come only as separate Strings; Forge also takes a mirror flag and a String array.
		for (; i < recipe.length && recipe[i] instanceof String; i++)
			shape += (String)recipe[i];
		height = i;
		width = i == 0 ? 0 : shape.length() / i;
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i + 1 < recipe.length; i += 2)
			keys.put((Character)recipe[i], ingredient(recipe[i + 1]));
		input = new Object[shape.length()];
		for (int c = 0; c < input.length; c++)
			if (shape.charAt(c) != ' ' && (input[c] = keys.get(shape.charAt(c))) == null)
				throw new RuntimeException("Invalid shaped ore recipe: no key for '" + shape.charAt(c) + "'");
	}

	static Object ingredient(Object in)
	{
		return in instanceof Item ? new ItemStack((Item)in, 1, OreDictionary.WILDCARD_VALUE)
			: in instanceof Block ? new ItemStack((Block)in, 1, OreDictionary.WILDCARD_VALUE) : in instanceof ItemStack ? ((ItemStack)in).func_77946_l() : in;
	}
}
