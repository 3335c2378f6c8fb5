// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Ore names and the stacks registered under each; the index of a name is its ore id. */
public class OreDictionary
{
	/** Damage that matches any damage. */
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	public static final List<String> names = new ArrayList<String>();
	private static final List<ArrayList<ItemStack>> ores = new ArrayList<ArrayList<ItemStack>>();
	private static final String[] DYES = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White" };

	/**
	 * Registers only these names; Forge adds many more vanilla entries, such as ores and logs.
	 */
	static
	{
		registerOre("ingotIron", Items.field_151042_j);
		registerOre("blockIron", Blocks.field_150339_S);
		registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
		for (int i = 0; i < 16; i++)
		{
			registerOre("dye" + DYES[i], new ItemStack(Items.field_151100_aR, 1, i));
			registerOre("dye", new ItemStack(Items.field_151100_aR, 1, i));
		}
	}

	public static int getOreID(String name)
	{
		if (!names.contains(name))
		{
			names.add(name);
			ores.add(new ArrayList<ItemStack>());
		}
		return names.indexOf(name);
	}

	public static String getOreName(int id)
	{
		return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
	}

	public static String[] getOreNames()
	{
		return names.toArray(new String[names.size()]);
	}

	/** The stacks under a name (a live list). */
	public static ArrayList<ItemStack> getOres(String name)
	{
		return ores.get(getOreID(name));
	}

	/** Ids of all names under which a matching stack is registered. */
	public static int[] getOreIDs(ItemStack stack)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (int id = 0; id < ores.size(); id++)
			for (ItemStack ore : ores.get(id))
				if (itemMatches(ore, stack))
				{
					ids.add(id);
					break;
				}
		int[] out = new int[ids.size()];
		for (int i = 0; i < out.length; i++)
			out[i] = ids.get(i);
		return out;
	}

	/** Same item, and same damage unless the ore's damage is the wildcard. */
	public static boolean itemMatches(ItemStack ore, ItemStack stack)
	{
		return stack != null && ore.func_77973_b() == stack.func_77973_b() && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j());
	}

	public static void registerOre(String name, Item item)
	{
		registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, Block block)
	{
		registerOre(name, new ItemStack(block, 1, WILDCARD_VALUE));
	}

	/**
	 * Posts no registration event, unlike Forge.
	 */
	public static void registerOre(String name, ItemStack stack)
	{
		getOres(name).add(stack.func_77946_l());
	}
}
