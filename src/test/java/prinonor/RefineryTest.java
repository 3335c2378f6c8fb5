/*
 * Tests the refinery as a multiblock made from a column of seven steel blocks at x 3, from y 64 to
 * 70. The machine kit is used on the middle block, and the tile entity sits at the top block. One
 * test fills crude and fuel, ticks until the tank is empty, and reads the product slots. It also
 * checks that a client screen shows the server's tank. The other checks the refusal of a short
 * column and that only one crude is taken at a time. It also checks heating and cooling against
 * the crude's temperature, and that breaking a block turns the others back into steel.
 */
package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import prinonor.client.gui.GUIRefinery;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.containers.ContainerRefinery;
import prinonor.common.core.ModCenter;

/** The machine kit makes a refinery of seven steel blocks; it distils crude into five products. */
public class RefineryTest extends MachineTestBase
{
	/**
	 * Stacks `height` steel blocks from y 64 and uses the kit on y 67. Only a height of 7 may
	 * succeed. In that case the tile at the top, y 70, is returned; otherwise null.
	 */
	private TileEntityRefinery build(int height)
	{
		for (int y = 64; y < 64 + height; y++)
			world.func_147449_b(3, y, 0, ModCenter.BlockSteel);
		assertEquals(height == 7, use(new ItemStack(ModCenter.ItemMachineKit), 3, 67, 0));
		return height == 7 ? (TileEntityRefinery) tile(3, 70, 0) : null;
	}

	@Test
	public void distilsShaleCrudeIntoFiveProducts()
	{
		TileEntityRefinery refinery = build(7);
		assertEquals(1, world.func_72805_g(3, 64, 0));
		assertTrue(open(3, 64, 0) instanceof ContainerRefinery);
		assertNull(shiftIn(new ItemStack(ModCenter.ItemBucketOilShaleCrude)));
		assertNull(shiftIn(new ItemStack(Items.field_151044_h, 8)));
		assertNull(shiftIn(new ItemStack(Items.field_151069_bo, 8)));
		// All 6000 mB of crude go in through the block at y 65, one of the refinery's fluid sides.
		assertEquals(6000, ((IFluidHandler) tile(3, 65, 0)).fill(ForgeDirection.UP, new FluidStack(ModCenter.FluidOilShaleCrude, 6000), true));
		tick(5500);
		// 100 mB crude a batch give 30 diesel, 25 petrol and 15 each of lubricant, machinery oil and tar.
		assertSame(Items.field_151133_ar, slot(2).func_77973_b());
		assertEquals(0, refinery.getTank(0).getFluidAmount());
		assertEquals(2, slot(3).field_77994_a);
		// These are the expected bottle metadata for slots 4 to 8, in this order.
		int[] metas = { ModCenter.FLUID_DIESEL, ModCenter.FLUID_PETROL, ModCenter.FLUID_LUBRICANT, ModCenter.FLUID_MACHINERY, ModCenter.FLUID_TAR };
		for (int i = 0; i < 5; i++)
		{
			assertSame(ModCenter.ItemBottleFluid, slot(4 + i).func_77973_b());
			assertEquals(metas[i], slot(4 + i).func_77960_j());
		}
		assertEquals(2, slot(4).field_77994_a);

		// The client tile at the top must report the server's tank 1 amount, so state reaches
		// clients.
		assertTrue(clientScreen(3, 64, 0, 3, 70, 0, 3, 66, 0) instanceof GUIRefinery);
		assertEquals(refinery.getTank(1).getFluidAmount(), ((TileEntityRefinery) client.func_147438_o(3, 70, 0)).getTank(1).getFluidAmount());
	}

	/** It works only when heated to the crude's temperature; one crude at a time; a lost block takes it apart. */
	@Test
	public void heatCrudeAndStructureRules()
	{
		assertNull(build(6));
		world.func_147449_b(3, 70, 0, ModCenter.BlockSteel);
		TileEntityRefinery refinery = build(7);
		IFluidHandler pipe = tile(3, 66, 0);
		assertEquals(1000, pipe.fill(ForgeDirection.UP, new FluidStack(ModCenter.FluidOilBioCrude, 1000), true));
		// The tank already holds bio crude, so a second crude and a product fluid are both
		// refused.
		assertEquals(0, pipe.fill(ForgeDirection.UP, new FluidStack(ModCenter.FluidOilShaleCrude, 1000), true));
		assertEquals(0, pipe.fill(ForgeDirection.UP, new FluidStack(ModCenter.FluidFuelDiesel, 1000), true));
		tick(200);
		// With no fuel, 200 ticks leave it at 20 degrees and the crude untouched.
		assertEquals(20, refinery.getTemperature());
		assertEquals(1000, refinery.getTank(0).getFluidAmount());

		// This time the container is opened from the top block.
		open(3, 70, 0);
		shiftIn(new ItemStack(Items.field_151044_h));
		tick(129);
		// Heats 1 degree a tick; works from half the bio crude's 300 degrees on.
		assertEquals(149, refinery.getTemperature());
		assertEquals(0, refinery.data[2]);
		tick(200);
		// 149 + 200 would be 349, but the temperature holds at the crude's 300.
		assertEquals(300, refinery.getTemperature());
		assertTrue(refinery.getTank(0).getFluidAmount() < 1000);
		FluidStack tar = pipe.drain(ForgeDirection.UP, new FluidStack(ModCenter.FluidTar, 1000), true);
		assertSame(ModCenter.FluidTar, tar.getFluid());
		// 5 mB of tar for each 100 mB of crude used: for example, 200 mB used gives 10 mB.
		assertEquals(5 * (1000 - refinery.getTank(0).getFluidAmount()) / 100, tar.amount);
		tick(1300);
		// 1629 ticks after the single coal went in, the refinery is cooling below 300.
		assertTrue(refinery.getTemperature() < 300);

		// Breaking the kit's block takes the structure apart. All three checked places become
		// plain steel again.
		world.func_147468_f(3, 67, 0);
		assertSame(ModCenter.BlockSteel, world.func_147439_a(3, 64, 0));
		assertSame("the broken block given back", ModCenter.BlockSteel, world.func_147439_a(3, 67, 0));
		assertSame(ModCenter.BlockSteel, world.func_147439_a(3, 70, 0));
	}
}
