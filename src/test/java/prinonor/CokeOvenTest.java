package prinonor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import prinonor.client.gui.GUICokeOven;
import prinonor.common.blocks.tileEntity.TileEntityCokeOven;
import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.containers.ContainerCokeOven;
import prinonor.common.core.ModCenter;

/** The coke oven bakes coal into coal coke and creosote oil, which it fills into bottles. */
public class CokeOvenTest extends MachineTestBase
{
	@Test
	public void bakesCoalIntoCokeAndFillsCreosoteIntoBottles()
	{
		buildCube(world, ModCenter.BlockCokeOven, 0, 64, 0);
		// Metadata 3 on the centre marks the built oven; a lost brick returns it to 0 below.
		assertEquals(3, world.func_72805_g(0, 66, 0));
		TileEntityCokeOven oven = tile(0, 66, 0);
		assertTrue(open(1, 65, 0) instanceof ContainerCokeOven);
		assertNull(shiftIn(new ItemStack(Items.field_151044_h, 12)));
		assertNull(shiftIn(new ItemStack(Items.field_151069_bo, 2)));
		assertEquals(12, slot(0).field_77994_a);
		assertEquals(2, slot(2).field_77994_a);
		// 9611 ticks is 12 × 800 plus a few spare ticks.
		tick(9611);
		// 12 coal, 800 ticks each, give 12 coke and 1080 to 1320 mB creosote; 1000 mB go into a bottle.
		assertNull(slot(0));
		assertEquals(12, slot(1).field_77994_a);
		assertSame(ModCenter.ItemCoalCoke, slot(1).func_77973_b());
		assertEquals(1, slot(2).field_77994_a);
		assertSame(ModCenter.ItemBottleFluid, slot(3).func_77973_b());
		assertEquals(ModCenter.FLUID_CREOSOTE, slot(3).func_77960_j());
		int left = oven.getTank().getFluidAmount();
		// 1080 to 1320 mB, less the 1000 mB bottled, leaves 80 to 320.
		assertTrue(left >= 80 && left <= 320);
		player.field_71070_bA.func_75144_a(1, 0, 1, player);
		assertEquals(12, carried(ModCenter.ItemCoalCoke));
		assertNull(slot(1));

		Object screen = clientScreen(-1, 64, -1, 1, 66, 1, 0, 64, 1);
		assertTrue(screen instanceof GUICokeOven);
		// The client's oven shows the same tank level as the server's.
		assertEquals(left, ((TileEntityCokeOven) client.func_147438_o(0, 66, 0)).getTank().getFluidAmount());
	}

	/** The bricks pass items and creosote on to the oven; a lost brick takes it apart and drops its contents. */
	@Test
	public void bricksServeTheOvenUntilOneGoes()
	{
		buildCube(world, ModCenter.BlockCokeOven, 0, 64, 0);
		TileEntityCokeOven oven = tile(0, 66, 0);
		open(-1, 64, 0);
		shiftIn(new ItemStack(Blocks.field_150348_b, 3));
		assertNull(slot(0));
		// Stone is refused and stays with the player.
		assertEquals(3, carried(Item.func_150898_a(Blocks.field_150348_b)));
		shiftIn(new ItemStack(Blocks.field_150402_ci));
		// A coal block gives a coke block, and at least 900 mB of creosote.
		tick(8000);
		Item cokeBlock = Item.func_150898_a(ModCenter.BlockCoalCoke);
		assertSame(cokeBlock, slot(1).func_77973_b());
		assertTrue(oven.getTank().getFluidAmount() >= 900);

		// A hopper at a brick reaches the four slots and may take out the coke and the filled containers.
		TileEntityItemFluidHandler brick = tile(1, 64, 0);
		assertEquals("[0, 1, 2, 3]", Arrays.toString(brick.func_94128_d(0)));
		// The outputs, slots 1 and 3, may be taken out; the coal input, slot 0, may not.
		assertTrue(brick.func_102008_b(3, null, 0) && brick.func_102008_b(1, null, 0) && !brick.func_102008_b(0, null, 0));
		// The brick takes no fluid in; creosote only comes out.
		assertEquals(0, brick.fill(ForgeDirection.UP, new FluidStack(ModCenter.FluidOilCreosote, 100), true));
		FluidStack drained = brick.drain(ForgeDirection.UP, 50, true);
		assertEquals(50, drained.amount);
		assertSame(ModCenter.FluidOilCreosote, drained.getFluid());

		// Removing one corner brick breaks the structure.
		world.func_147468_f(-1, 65, -1);
		tick(10);
		// Both the centre and a brick drop back to metadata 0.
		assertEquals(0, world.func_72805_g(0, 66, 0));
		assertEquals(0, world.func_72805_g(1, 65, 0));
		assertTrue(oven.func_145837_r());
		boolean dropped = false;
		for (Object o : world.field_72996_f)
			dropped |= o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == cokeBlock;
		assertTrue(dropped);
	}
}
