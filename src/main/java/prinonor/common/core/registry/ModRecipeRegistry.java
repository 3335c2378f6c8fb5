package prinonor.common.core.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.api.structures.IEngineerTableExtension.EngineerTableIngredientHelper;
import prinonor.api.structures.tracks.EDirection;
import prinonor.common.core.ModCenter;
import prinonor.common.instances.EngineerTableRecipe;
import prinonor.common.util.Helpers;

/**
 * Engineer's table registry. Keeps the ingredients of each tab and the track recipes the table crafts from.
 */
public abstract class ModRecipeRegistry
{
	/** Ingredients of each tab, by tab index, in order of registration. */
	private static final ArrayList<ArrayList<EngineerTableIngredientHelper>> ingredients = new ArrayList<ArrayList<EngineerTableIngredientHelper>>();
	/** Recipes of the tracks tab, in order of registration (the first match wins). */
	private static final ArrayList<EngineerTableRecipe> recipesTracks = new ArrayList<EngineerTableRecipe>();

	static
	{
		// One list per tab, so tab.toInt() can index this list.
		for (int i = 0; i < EEngineerTableTab.values().length; ++i)
		{
			ingredients.add(new ArrayList<EngineerTableIngredientHelper>());
		}
	}


	/**
	 * @return The ingredient of the tab with that name, or null.
	 */
	private static EngineerTableIngredientHelper getIngredient(EEngineerTableTab tab, String name)
	{
		for (EngineerTableIngredientHelper ingredient : ingredients.get(tab.toInt()))
		{
			if (ingredient.name.equals(name))
			{
				return ingredient;
			}
		}
		return null;
	}

	/**
	 * @return A copy of the tab's ingredient stack at that index, or null.
	 */
	public static ItemStack getIngredientStack(int tab, int index)
	{
		List<EngineerTableIngredientHelper> list = ingredients.get(tab);
		// The copy keeps callers from changing the registered stack. Past the end the result is
		// null. An unknown tab throws, unlike getTabLength.
		return index >= 0 && index < list.size() ? list.get(index).stack.func_77946_l() : null;
	}

	public static List<EngineerTableRecipe> getRecipesTracks()
	{
		// This is the live list; changes to it change the recipes the table matches.
		return recipesTracks;
	}

	/**
	 * @return The number of ingredients on the tab of that index.
	 */
	public static int getTabLength(int tab)
	{
		return tab >= 0 && tab < ingredients.size() ? ingredients.get(tab).size() : 0;
	}

	/**
	 * Registers an ingredient on its tab.
	 * 
	 * @return False if it lacks a stack, name or tab, or its tab holds that name already.
	 */
	public static boolean registerEngineerTableIngredient(EngineerTableIngredientHelper ingredient)
	{
		// Names must be unique only within a tab; two tabs may use the same name.
		if (ingredient == null || ingredient.stack == null || ingredient.tab == null || Helpers.isUndefined(ingredient.name) || getIngredient(ingredient.tab, ingredient.name) != null)
		{
			return false;
		}
		ingredients.get(ingredient.tab.toInt()).add(ingredient);
		return true;
	}

	/**
	 * Registers a recipe of the tracks tab that yields a blueprint of the section.
	 * 
	 * @param result
	 *            Name of a registered track section.
	 * @param dir
	 *            Side the section is laid out to.
	 * @param matrices
	 *            Grid layouts of 25 entries each: 0 for an empty slot, n for the ingredient {@code indices[n - 1]}.
	 * @param indices
	 *            Names of ingredients of the tracks tab.
	 * @throws IllegalArgumentException
	 *             For an unknown section or ingredient, or a layout that is not 25 long.
	 */
	public static void registerTrackRecipe(String result, EDirection dir, int[][] matrices, String[] indices)
	{
		// The section must be registered before its recipe.
		if (ModTrackRegistry.getSection(result) == null)
		{
			throw new IllegalArgumentException("[ModRecipeRegistry] Unknown track section '" + result + "'.");
		}
		ItemStack[][] layouts = new ItemStack[matrices.length][25];
		for (int k = 0; k < matrices.length; ++k)
		{
			if (matrices[k].length != 25)
			{
				throw new IllegalArgumentException("[ModRecipeRegistry] A layout of '" + result + "' does not have 25 entries.");
			}
			for (int i = 0; i < 25; ++i)
			{
				if (matrices[k][i] > 0)
				{
					// Value n picks indices[n - 1], so 3 picks indices[2]. An n past the names
					// throws ArrayIndexOutOfBoundsException.
					EngineerTableIngredientHelper ingredient = getIngredient(EEngineerTableTab.TRACKS, indices[matrices[k][i] - 1]);
					if (ingredient == null)
					{
						throw new IllegalArgumentException("[ModRecipeRegistry] Unknown ingredient '" + indices[matrices[k][i] - 1] + "' in a recipe of '" + result + "'.");
					}
					// The layout holds the registered stack itself, not a copy.
					layouts[k][i] = ingredient.stack;
				}
			}
		}
		ItemStack stack = new ItemStack(ModCenter.ItemEngineersBlueprint, 1, 0);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("Instance", result);
		// A null direction is stored as NONE.
		nbt.func_74778_a("Flag", (dir != null ? dir : EDirection.NONE).toString());
		stack.func_77982_d(nbt);
		// The recipe is added only after every check passed, so a thrown exception registers
		// nothing.
		recipesTracks.add(new EngineerTableRecipe(stack, layouts));
	}
}
