/*
 * Drives the blast furnace through a player's open container. Each test builds the structure,
 * shift-clicks items in, ticks the world and reads slot 0 (iron), slot 1 (fuel) and slot 2
 * (output). The first test also checks the client's screen and its progress value. A separate
 * server host checks that a nugget item put in the ore dictionary gives steel nuggets.
 */
package prinonor;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.oredict.OreDictionary;
import prinonor.client.gui.GUIBlastFurnace;
import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;
import prinonor.common.containers.ContainerBlastFurnace;
import prinonor.common.core.ModCenter;

/** The blast furnace turns iron into steel: ingots from ingots, blocks from blocks, nuggets from nuggets. */
public class BlastFurnaceTest extends MachineTestBase
{
	@Test
	public void smeltsIronWithCokeIntoSteelIngots()
	{
		buildCube(world, ModCenter.BlockBlastFurnace, 0, 64, 0);
		assertTrue(open(0, 64, 1) instanceof ContainerBlastFurnace);
		assertNull(shiftIn(new ItemStack(Items.field_151042_j, 3)));
		assertNull(shiftIn(new ItemStack(ModCenter.ItemCoalCoke, 2)));
		tick(1000);
		// 640 ticks an ingot.
		assertEquals(2, slot(0).field_77994_a);
		// After 1000 ticks one ingot finished at 640 and the second is 360 ticks in, so two of the
		// three iron remain and one steel is out.
		assertEquals(1, slot(2).field_77994_a);
		assertTrue(clientScreen(-1, 64, -1, 1, 66, 1, 1, 66, 1) instanceof GUIBlastFurnace);
		// This is 360 of 640 ticks on a 24-step scale: 360 * 24 / 640 = 13 by integer division.
		assertEquals(360 * 24 / 640, ((TileEntityBlastFurnace) client.func_147438_o(0, 66, 0)).getProcessScaled());
		tick(1000);
		assertNull(slot(0));
		assertSame(ModCenter.ItemIngotSteel, slot(2).func_77973_b());
		// By tick 2000 all three ingots are done, since 3 × 640 = 1920.
		assertEquals(3, slot(2).field_77994_a);
		// A coke burns 3200 ticks.
		assertEquals(1, slot(1).field_77994_a);
		// A slot click in mode 1 is a shift-click, which moves the output into the player's
		// inventory.
		player.field_71070_bA.func_75144_a(2, 0, 1, player);
		assertEquals(3, carried(ModCenter.ItemIngotSteel));
	}

	/** Weak fuels and fluid containers stay out; an output of another kind stops it; an iron block gives a steel block. */
	@Test
	public void ironBlocksGiveSteelBlocksAndOnlyStrongFuelBurns()
	{
		buildCube(world, ModCenter.BlockBlastFurnace, 0, 64, 0);
		open(1, 65, 1);
		shiftIn(new ItemStack(Blocks.field_150344_f, 4));
		shiftIn(new ItemStack(ModCenter.ItemBucketFuelDiesel));
		// Neither the planks nor the diesel bucket entered, so the fuel slot stays empty and the
		// bucket is still carried.
		assertNull(slot(1));
		assertEquals(1, carried(ModCenter.ItemBucketFuelDiesel));
		shiftIn(new ItemStack(Blocks.field_150339_S));
		shiftIn(new ItemStack(Items.field_151044_h, 4));
		// A steel ingot in the output slot is of another kind than the steel block this input
		// makes, so the furnace must not start.
		player.field_71070_bA.func_75139_a(2).func_75215_d(new ItemStack(ModCenter.ItemIngotSteel));
		tick(100);
		assertEquals(4, slot(1).field_77994_a);
		// In those 100 ticks no coal was burnt and data[2] stays 0.
		assertEquals(0, ((TileEntityBlastFurnace) tile(0, 66, 0)).data[2]);
		// Shift-clicking the ingot out clears the output so the block can be processed.
		player.field_71070_bA.func_75144_a(2, 0, 1, player);
		tick(5120);
		assertSame(Item.func_150898_a(ModCenter.BlockSteel), slot(2).func_77973_b());
		assertNull(slot(0));
		assertNull(slot(1));
	}

	/** Iron nuggets come from other mods: one in the ore dictionary when the furnace first loads gives steel nuggets. */
	@Test
	public void nuggetsOfAnotherModGiveSteelNuggets() throws Exception
	{
		assertEquals("2 item.prinonor.items.nuggetSteel", inNewHost(Nuggets.class));
	}

	public static class Nuggets implements Callable<Object>
	{
		@Override
		public Object call() throws Exception
		{
			ExampleHost.load(Side.SERVER);
			Item nugget = new Item();
			// The nugget is registered before the furnace is built, so it is already in the ore
			// dictionary when the furnace first loads.
			OreDictionary.registerOre("nuggetIron", nugget);
			WorldServer world = new WorldServer();
			buildCube(world, ModCenter.BlockBlastFurnace, 0, 64, 0);
			TileEntityBlastFurnace furnace = (TileEntityBlastFurnace) world.func_147438_o(0, 66, 0);
			furnace.func_70299_a(0, new ItemStack(nugget, 2));
			furnace.func_70299_a(1, new ItemStack(Items.field_151044_h));
			for (int i = 0; i < 150; i++)
				new MinecraftServer(world).tick();
			ItemStack out = furnace.func_70301_a(2);
			// The count and item name show that two nuggets gave two steel nuggets after 150
			// server ticks with one coal.
			return out.field_77994_a + " " + out.func_77973_b().func_77658_a();
		}
	}
}
