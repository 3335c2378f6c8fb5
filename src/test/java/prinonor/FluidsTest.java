/*
 * Tests the mod's fluids in the world that ModTestBase prepares for each test. A placed diesel
 * source spreads into a pool, and with fuel explosions enabled, fire blows a hole in the floor and
 * burns the pool down. Tar sets into a layered tar block, which a tar item builds up and a shovel
 * digs down. Every fluid is checked for a registered bucket and bottle, and the fuels for their
 * burn values and tooltips. The explosion flag is static and shared by all tests, because the mod
 * is loaded only once, so the test restores it in a finally block.
 */
package prinonor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

/** The mod's fluids as blocks, in buckets and bottles, as fuels; tar sets into layers. */
public class FluidsTest extends ModTestBase
{
	/**
	 * Scans the 33 by 33 square from -16 to 16, matching the radius-16 floor from ModTestBase, so
	 * the result runs from 0 to 1089 positions.
	 */
	private int count(Block block, int y)
	{
		int n = 0;
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				n += world.func_147439_a(x, y, z) == block ? 1 : 0;
		return n;
	}

	@Test
	public void fuelsFlowAndBurnAndTarSets()
	{
		// The flag is saved before it is changed, so that the finally block can put it back even
		// when an assertion fails.
		boolean explosions = ModConfiguration.BLOCKS_ITEMS_EnableFuelExplosion;
		try
		{
			ModConfiguration.BLOCKS_ITEMS_EnableFuelExplosion = true;
			world.func_147449_b(-8, 64, -8, ModCenter.BlockFluidFuelDiesel);
			tick(60);
			// After 60 ticks the diesel from the source at x -8 has reached x -5, three blocks
			// away, where the value read is expected to be 3.
			assertEquals(3, world.func_72805_g(-5, 64, -8));
			int pool = count(ModCenter.BlockFluidFuelDiesel, 64);
			// More than 50 of the 1089 positions must hold diesel before the fire is placed, so
			// that the halving checked below means something.
			assertTrue(pool > 50);
			world.func_147449_b(-8, 65, -8, Blocks.field_150480_ab);
			tick(20);
			// The source blows a hole into the floor; the fire spreads to the pool.
			assertSame(Blocks.field_150350_a, world.func_147439_a(-8, 63, -8));
			// Fewer than half of the earlier count may remain; for example, a pool of 80 must drop
			// below 40.
			assertTrue(count(ModCenter.BlockFluidFuelDiesel, 64) < pool / 2);

			// With explosions off, creosote under the same block becomes that block, and the stone
			// floor below it stays intact.
			ModConfiguration.BLOCKS_ITEMS_EnableFuelExplosion = false;
			world.func_147449_b(8, 64, 8, ModCenter.BlockFluidOilCreosote);
			world.func_147449_b(8, 65, 8, Blocks.field_150480_ab);
			tick(12);
			assertSame(Blocks.field_150480_ab, world.func_147439_a(8, 64, 8));
			assertSame(Blocks.field_150348_b, world.func_147439_a(8, 63, 8));
		}
		finally
		{
			ModConfiguration.BLOCKS_ITEMS_EnableFuelExplosion = explosions;
		}

		world.func_147449_b(8, 64, -8, ModCenter.BlockFluidTar);
		tick(60);
		// The tar block's update is called directly with the world's random source, up to 200
		// times, stopping as soon as the position holds BlockTar. If 200 calls are not enough, the
		// next assertion fails.
		for (int i = 0; i < 200 && world.func_147439_a(8, 64, -8) != ModCenter.BlockTar; i++)
			ModCenter.BlockFluidTar.func_149674_a(world, 8, 64, -8, world.field_73012_v);
		assertSame(ModCenter.BlockTar, world.func_147439_a(8, 64, -8));
		assertEquals(7, world.func_72805_g(8, 64, -8));
		// After 60 more ticks, no position on layer 64 may still hold fluid tar.
		tick(60);
		assertEquals(0, count(ModCenter.BlockFluidTar, 64));
	}

	/** A tar item adds a layer, a shovel takes one off into the inventory; the last layer stays. */
	@Test
	public void tarLayers()
	{
		Item tar = Item.func_150898_a(ModCenter.BlockTar);
		// The tar block starts at value 1. Using a stack of 2 tar items raises it to 2 and leaves
		// 1 item in the stack.
		world.func_147465_d(2, 64, 2, ModCenter.BlockTar, 1, 2);
		ItemStack held = new ItemStack(tar, 2);
		player.field_71071_by.func_70299_a(0, held);
		assertTrue(activate(2, 64, 2));
		assertEquals(2, world.func_72805_g(2, 64, 2));
		assertEquals(1, held.field_77994_a);
		// A plain Item given shovel harvest level 2 acts as the shovel. Two clicks take the value
		// from 2 down to 0, and a third click is refused.
		Item shovel = new Item();
		shovel.setHarvestLevel("shovel", 2);
		player.field_71071_by.func_70299_a(0, new ItemStack(shovel));
		assertTrue(activate(2, 64, 2));
		assertTrue(activate(2, 64, 2));
		assertFalse(activate(2, 64, 2));
		assertEquals(0, world.func_72805_g(2, 64, 2));
		int taken = 0;
		// Slots 1 to 35 are summed, leaving out slot 0 where the shovel sits, so the two layers
		// taken must show up as 2 items.
		for (int i = 1; i < 36; i++)
			taken += player.field_71071_by.func_70301_a(i) != null ? player.field_71071_by.func_70301_a(i).field_77994_a : 0;
		assertEquals(2, taken);
	}

	/** Each fluid has a bucket and a bottle (metadata = its FLUID_* id) of 1000 mB; diesel, petrol and creosote burn. */
	@Test
	public void bucketsBottlesAndBurnTimes()
	{
		// The position in this array is checked against the bottle's metadata and the bucket's
		// name suffix, so index 3 must give metadata 3 and "bucket_3".
		Block[] blocks = { ModCenter.BlockFluidFuelDiesel, ModCenter.BlockFluidFuelPetrol, ModCenter.BlockFluidOilBioCrude, ModCenter.BlockFluidOilCreosote,
				ModCenter.BlockFluidOilLubricant, ModCenter.BlockFluidOilMachinery, ModCenter.BlockFluidOilShaleCrude, ModCenter.BlockFluidTar };
		for (int i = 0; i < 8; i++)
		{
			FluidStack fluid = new FluidStack(((BlockFluidClassic) blocks[i]).getFluid(), 1000);
			ItemStack bottle = FluidContainerRegistry.fillFluidContainer(fluid, FluidContainerRegistry.EMPTY_BOTTLE);
			assertEquals(i, bottle.func_77960_j());
			assertSame(ModCenter.ItemBottleFluid, bottle.func_77973_b());
			ItemStack bucket = FluidContainerRegistry.fillFluidContainer(fluid, FluidContainerRegistry.EMPTY_BUCKET);
			assertEquals("item.prinonor.items.bucket_" + i, bucket.func_77973_b().func_77658_a());
			assertTrue(fluid.isFluidEqual(FluidContainerRegistry.getFluidForFilledItem(bucket)));
			assertSame(net.minecraft.init.Items.field_151069_bo, FluidContainerRegistry.drainFluidContainer(bottle).func_77973_b());
		}
		// 999 mB is one short of the 1000 that a bottle holds, so filling returns null.
		assertNull(FluidContainerRegistry.fillFluidContainer(new FluidStack(ModCenter.FluidTar, 999), FluidContainerRegistry.EMPTY_BOTTLE));

		assertEquals(3200, GameRegistry.getFuelValue(new ItemStack(ModCenter.ItemCoalCoke)));
		// The coke block's 32000 is ten times the coke item's 3200. Lubricant's bucket has no fuel
		// value.
		assertEquals(32000, GameRegistry.getFuelValue(new ItemStack(ModCenter.BlockCoalCoke)));
		assertEquals(24000, GameRegistry.getFuelValue(new ItemStack(ModCenter.ItemBucketFuelPetrol)));
		assertEquals(0, GameRegistry.getFuelValue(new ItemStack(ModCenter.ItemBucketOilLubricant)));
		// All tooltip lines go into one list. Creosote and diesel add one fuel-unit line each and
		// tar adds none, giving exactly two entries in that order.
		List<String> lines = new ArrayList<String>();
		ModCenter.ItemBottleFluid.func_77624_a(new ItemStack(ModCenter.ItemBottleFluid, 1, ModCenter.FLUID_CREOSOTE), player, lines, false);
		ModCenter.ItemBucketFuelDiesel.func_77624_a(new ItemStack(ModCenter.ItemBucketFuelDiesel), player, lines, false);
		ModCenter.ItemBottleFluid.func_77624_a(new ItemStack(ModCenter.ItemBottleFluid, 1, ModCenter.FLUID_TAR), player, lines, false);
		assertEquals("[2400 Fuel Units, 21500 Fuel Units]", lines.toString());
	}
}
