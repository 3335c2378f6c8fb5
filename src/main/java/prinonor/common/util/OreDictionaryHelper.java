package prinonor.common.util;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Looks up the items registered in the ore dictionary.
 */
public abstract class OreDictionaryHelper
{
	/** @return The items registered under exactly this ore name, each once. */
	public static ArrayList<Item> getIndicesInOreDictionary(String name)
	{
		ArrayList<Item> list = new ArrayList<Item>();
		addItems(list, name);
		return list;
	}
	
	/** @return The items registered under any ore name starting with {@code prefix} (e.g. "log" gives "logWood"), each once. */
	public static ArrayList<Item> getIndicesInOreDictionaryExtended(String prefix)
	{
		ArrayList<Item> list = new ArrayList<Item>();
		// The prefix match is case-sensitive, and an empty prefix takes every ore name.
		for (String name : OreDictionary.getOreNames())
		{
			if (name.startsWith(prefix))
			{
				addItems(list, name);
			}
		}
		return list;
	}
	
	/** Adds the items registered under the ore name that the list does not hold yet. */
	private static void addItems(ArrayList<Item> list, String name)
	{
		for (ItemStack stack : OreDictionary.getOres(name))
		{
			// Stacks are reduced to their Item, so different damage values of one item count once.
			// Null stacks and null items are skipped.
			if (stack != null && stack.func_77973_b() != null && !list.contains(stack.func_77973_b()))
			{
				list.add(stack.func_77973_b());
			}
		}
	}
}
