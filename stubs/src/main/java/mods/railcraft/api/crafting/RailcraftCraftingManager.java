// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package mods.railcraft.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class RailcraftCraftingManager
{
	/**
	 * Filled here; in Railcraft's API these stay null until Railcraft sets them.
	 */
	public static IBlastFurnaceCraftingManager blastFurnace = new BlastFurnace();
	public static ICokeOvenCraftingManager cokeOven = new CokeOven();

	/** Keeps blast furnace recipes, each {input, matchDamage, matchNBT, cookTime, output}. */
	public static class BlastFurnace implements IBlastFurnaceCraftingManager
	{
		public final List<Object[]> recipes = new ArrayList<Object[]>();

		@Override
		public void addRecipe(ItemStack input, boolean matchDamage, boolean matchNBT, int cookTime, ItemStack output)
		{
			recipes.add(new Object[] { input, matchDamage, matchNBT, cookTime, output });
		}
	}

	/** Keeps coke oven recipes, each {input, matchDamage, matchNBT, output, liquidOutput, cookTime}. */
	public static class CokeOven implements ICokeOvenCraftingManager
	{
		public final List<Object[]> recipes = new ArrayList<Object[]>();

		@Override
		public void addRecipe(ItemStack input, boolean matchDamage, boolean matchNBT, ItemStack output, FluidStack liquidOutput, int cookTime)
		{
			recipes.add(new Object[] { input, matchDamage, matchNBT, output, liquidOutput, cookTime });
		}
	}
}
