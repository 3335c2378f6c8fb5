/*
 * Checks what the mod hands Railcraft when Railcraft counts as loaded, and that it hands over
 * nothing otherwise. The loaded case runs WithRailcraft in a fresh host through inNewHost. That
 * host marks Railcraft as loaded, then loads. It gathers each ballast message, blast furnace
 * recipe, coke oven recipe and boiler fuel into one flat list. That list is compared whole, so the
 * order of registration matters. The unloaded case checks, in the test's own host, that the config
 * flag is false and that all four registries are empty.
 */
package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import mods.railcraft.api.crafting.RailcraftCraftingManager;
import mods.railcraft.api.fuel.FuelManager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

/** With Railcraft loaded, the mod hands it ballast, blast furnace and coke oven recipes, and boiler fuels. */
public class RailcraftCompatTest extends ModTestBase
{
	/** A host with Railcraft loaded loads the mod. */
	public static class WithRailcraft implements Callable<Object>
	{
		@Override
		public Object call() throws Exception
		{
			// The name goes in before ExampleHost.load, so that load already runs with Railcraft
			// counted as loaded.
			Loader.loadedMods.add("Railcraft");
			ExampleHost.load(Side.SERVER);
			// The list fills in a fixed order: ballast blocks, then three values per blast furnace
			// recipe, five per coke oven recipe, then the fuel count and three fuel values.
			List<Object> got = new ArrayList<Object>();
			for (String[] message : FMLInterModComms.getMessages())
			{
				// Railcraft finds each block by the name it is registered under: "prinonor:NAME@META".
				assertTrue(message[0] + message[1] + message[2], message[0].equals("Railcraft") && message[1].equals("ballast") && message[2].matches("prinonor:.*@0"));
				// Strips the 9-character "prinonor:" prefix and the 2-character "@0" suffix, so
				// "prinonor:NAME@0" looks up "NAME" in the block registry.
				got.add(GameRegistry.blocks.get(message[2].substring(9, message[2].length() - 2)));
			}
			for (Object[] r : ((RailcraftCraftingManager.BlastFurnace) RailcraftCraftingManager.blastFurnace).recipes)
			{
				// From each blast furnace row, the item of r[0], r[3] as is, and the item of r[4].
				// The expected list shows r[3] as 640 and 5120.
				got.addAll(Arrays.asList(((ItemStack) r[0]).func_77973_b(), r[3], ((ItemStack) r[4]).func_77973_b()));
			}
			for (Object[] r : ((RailcraftCraftingManager.CokeOven) RailcraftCraftingManager.cokeOven).recipes)
			{
				FluidStack fluid = (FluidStack) r[4];
				// From each coke oven row, the items of r[0] and r[3], then the fluid, its amount
				// and r[5]. Expected: 90 and 200 for the first recipe, 900 and 1800 for the
				// second.
				got.addAll(Arrays.asList(((ItemStack) r[0]).func_77973_b(), ((ItemStack) r[3]).func_77973_b(), fluid.getFluid(), fluid.amount, r[5]));
			}
			got.add(FuelManager.boilerFuel.size());
			got.addAll(Arrays.asList(FuelManager.boilerFuel.get(ModCenter.FluidFuelDiesel), FuelManager.boilerFuel.get(ModCenter.FluidFuelPetrol),
					FuelManager.boilerFuel.get(ModCenter.FluidOilCreosote)));
			// The recipes hold ItemStacks, so the two blocks are compared through their item
			// forms.
			Item blockCoal = Item.func_150898_a(Blocks.field_150402_ci), blockCoke = Item.func_150898_a(ModCenter.BlockCoalCoke);
			assertEquals(Arrays.asList(ModCenter.BlockBallastGravel, ModCenter.BlockBallastConcrete,
					Items.field_151042_j, 640, ModCenter.ItemIngotSteel, Item.func_150898_a(Blocks.field_150339_S), 5120, Item.func_150898_a(ModCenter.BlockSteel),
					Items.field_151044_h, ModCenter.ItemCoalCoke, ModCenter.FluidOilCreosote, 90, 200, blockCoal, blockCoke, ModCenter.FluidOilCreosote, 900, 1800,
					3, 43000, 48000, 4800), got);
			return null;
		}
	}

	@Test
	public void railcraftGetsBallastRecipesAndFuels() throws Exception
	{
		// The registrations made in that host are exactly what the second test expects to be
		// absent from the test's own host.
		inNewHost(WithRailcraft.class);
	}

	@Test
	public void withoutRailcraftNothingIsHandedToIt()
	{
		assertFalse(ModConfiguration.EXTMOD_isLoadedRailcraft);
		assertTrue(FMLInterModComms.getMessages().isEmpty() && FuelManager.boilerFuel.isEmpty());
		assertTrue(((RailcraftCraftingManager.BlastFurnace) RailcraftCraftingManager.blastFurnace).recipes.isEmpty() && ((RailcraftCraftingManager.CokeOven) RailcraftCraftingManager.cokeOven).recipes.isEmpty());
	}
}
