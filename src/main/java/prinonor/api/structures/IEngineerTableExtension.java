package prinonor.api.structures;

import java.util.List;

import net.minecraft.item.ItemStack;

import prinonor.api.structures.tracks.EDirection;

/**
 * Add-on content for the engineer's table: the ingredients shown on its tabs and the recipes drawn with them on its
 * 5x5 assembly grid. Instances are found in the add-on folder or registered by default.
 */
public interface IEngineerTableExtension
{
	/** @return The ingredients to add to the table's tabs. */
	public List<EngineerTableIngredientHelper> registerIngredients();

	/** @return The recipes to add; they may use the ingredients of any extension registered so far. */
	public List<EngineerTableRecipeHelper> registerRecipes();


	/**
	 * One ingredient: the stack shown on a tab's pages and put on the grid, known to recipes by its name.
	 */
	public static class EngineerTableIngredientHelper
	{
		/**
		 * Recipes find an ingredient by this name through their indices array.
		 */
		public final ItemStack stack;
		public final String name;
		public final EEngineerTableTab tab;

		public EngineerTableIngredientHelper(ItemStack stack, String name, EEngineerTableTab tab)
		{
			this.stack = stack;
			this.name = name;
			this.tab = tab;
		}
	}


	/**
	 * One recipe. For {@link EEngineerTableTab#TRACKS} it yields a blueprint of the track section named {@link #result},
	 * laid out to the side {@link #dir}.
	 */
	public static class EngineerTableRecipeHelper
	{
		public final EEngineerTableTab type;
		/** Name of the track section the blueprint is of. */
		public final String result;
		/**
		 * Used for TRACKS recipes, where it picks the side the blueprint is laid out to.
		 */
		public final EDirection dir;
		/**
		 * Layouts of the grid that each give this result: 25 entries each, row by row; 0 is an empty slot and n is the
		 * ingredient named {@code indices[n - 1]}.
		 */
		public final int[][] matrices;
		/** Names of the ingredients the layouts use. */
		public final String[] indices;

		/**
		 * Each layout needs 25 entries, and a value n needs indices to have at least n names: a 2
		 * means indices[1].
		 */
		public EngineerTableRecipeHelper(EEngineerTableTab type, String result, EDirection dir, int[][] matrices, String... indices)
		{
			this.type = type;
			this.result = result;
			this.dir = dir;
			this.matrices = matrices;
			// The arrays are kept as passed, not copied, so later changes to them change this
			// recipe.
			this.indices = indices;
		}
	}
}
