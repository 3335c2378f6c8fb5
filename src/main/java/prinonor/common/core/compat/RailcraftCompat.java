/*
 * Registers this mod's content with Railcraft: ballast blocks through inter-mod messages, blast
 * furnace and coke oven recipes through Railcraft's crafting manager, and boiler fuel values for
 * three fluids. The three methods share no state, so they can run in any order. Each is a
 * Railcraft-only method, so callers need no separate check for that mod.
 */
package prinonor.common.core.compat;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInterModComms;

import mods.railcraft.api.crafting.RailcraftCraftingManager;
import mods.railcraft.api.fuel.FuelManager;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import prinonor.common.core.ModCenter;

/**
 * Handle all Railcraft compatibility.
 */
public final class RailcraftCompat
{
	/**
	 * Register ballast blocks.
	 */
	@Optional.Method(modid = "Railcraft")
	public static final void registerBallast()
	{
		// Runs only with Railcraft loaded, since the method is otherwise stripped. Each block is
		// sent as "prinonor:<name>@0", so only metadata 0 counts as ballast.
		FMLInterModComms.sendMessage("Railcraft", "ballast", "prinonor:" + ModCenter.BlockBallastGravel.func_149739_a() + "@0");
		FMLInterModComms.sendMessage("Railcraft", "ballast", "prinonor:" + ModCenter.BlockBallastConcrete.func_149739_a() + "@0");
	}

	/**
	 * Register {@code CokeOven} & {@code BlastFurnace} recipes.
	 */
	@Optional.Method(modid = "Railcraft")
	public static final void registerMachineRecipes()
	{
		// One input smelts into one steel ingot, with 640 as the cook time.
		RailcraftCraftingManager.blastFurnace.addRecipe(new ItemStack(Items.field_151042_j), false, false, 640, new ItemStack(ModCenter.ItemIngotSteel));
		// Block form of the line above: 5120 is 8 × 640, so one block takes eight times as long as
		// one ingot.
		RailcraftCraftingManager.blastFurnace.addRecipe(new ItemStack(Item.func_150898_a(Blocks.field_150339_S)), false, false, 5120, new ItemStack(Item.func_150898_a(ModCenter.BlockSteel)));
		// One input cokes into one coal coke plus 90 mB of creosote, with 200 as the cook time.
		RailcraftCraftingManager.cokeOven.addRecipe(new ItemStack(Items.field_151044_h), false, false, new ItemStack(ModCenter.ItemCoalCoke), new FluidStack(ModCenter.FluidOilCreosote, 90), 200);
		// Block form of the line above: 900 mB is ten times the 90 mB yield, while 1800 is nine
		// times the time of 200.
		RailcraftCraftingManager.cokeOven.addRecipe(new ItemStack(Item.func_150898_a(Blocks.field_150402_ci)), false, false, new ItemStack(Item.func_150898_a(ModCenter.BlockCoalCoke)), new FluidStack(ModCenter.FluidOilCreosote, 900), 1800);
	}

	/**
	 * Register other compatibilities.
	 */
	@Optional.Method(modid = "Railcraft")
	public static final void registerOther()
	{
		// Boiler fuels.
		FuelManager.addBoilerFuel(ModCenter.FluidFuelDiesel, 43000);
		// Petrol gets the highest value of the three, 48000 against diesel's 43000.
		FuelManager.addBoilerFuel(ModCenter.FluidFuelPetrol, 48000);
		// Creosote is worth a tenth of petrol's value.
		FuelManager.addBoilerFuel(ModCenter.FluidOilCreosote, 4800);
	}
}
