package prinonor.common.instances;

import net.minecraft.item.ItemStack;

/**
 * A recipe of the engineer's table: one or more layouts of its 5x5 assembly grid that each give the same result.
 */
public class EngineerTableRecipe
{
	/** Layouts of 25 stacks each, row by row; null is an empty slot. */
	private final ItemStack[][] layouts;
	private final ItemStack result;


	public EngineerTableRecipe(ItemStack result, ItemStack[][] layouts)
	{
		this.result = result;
		this.layouts = layouts;
	}

	/**
	 * Returns whether the given 25 grid stacks match one of this recipe's layouts; stacks match by item, damage and tag.
	 */
	public boolean getIsRecipeMatching(ItemStack[] matrix)
	{
		for (ItemStack[] layout : layouts)
		{
			int i = 0;
			for (; i < 25; ++i)
			{
				// Slots past the end of a short matrix count as empty, so it can still match a
				// layout whose tail is empty.
				ItemStack a = layout[i], b = i < matrix.length ? matrix[i] : null;
				// An empty slot needs an empty stack, and a filled slot needs an equal stack.
				if (a == null ? b != null : b == null || !a.func_77969_a(b) || !ItemStack.func_77970_a(a, b))
				{
					break;
				}
			}
			// Only a layout whose 25 slots all matched leaves i at 25. The first such layout wins.
			if (i == 25)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a new copy of the result.
	 */
	public ItemStack getResult()
	{
		return result.func_77946_l();
	}
}
