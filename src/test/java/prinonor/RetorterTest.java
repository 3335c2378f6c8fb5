/*
 * Tests the retorter, a three-block iron row at x 2 to 4 formed by the machine kit, with its tile
 * entity in the middle block. The first test feeds oil shale, coal and buckets, ticks, and traces
 * slot counts and tank contents. It then checks that a client screen shows the server's tank. The
 * second shows bio crude from seeds blocking shale until the tank is drained from an end. It also
 * checks that breaking an end returns the row to iron.
 */
package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import prinonor.client.gui.GUIRetorter;
import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.containers.ContainerRetorter;
import prinonor.common.core.ModCenter;

/** The machine kit makes a retorter of three iron blocks; it turns oil shale into shale crude, seeds into bio crude. */
public class RetorterTest extends MachineTestBase
{
	/**
	 * Using one kit of two on the end block forms all three blocks. The metadata reads 5, 1, 3
	 * from x 2 to x 4.
	 */
	private TileEntityRetorter build()
	{
		for (int x = 2; x < 5; x++)
			world.func_147449_b(x, 64, 0, Blocks.field_150339_S);
		ItemStack kit = new ItemStack(ModCenter.ItemMachineKit, 2);
		assertTrue(use(kit, 4, 64, 0));
		assertEquals(1, kit.field_77994_a);
		assertEquals("5 1 3", world.func_72805_g(2, 64, 0) + " " + world.func_72805_g(3, 64, 0) + " " + world.func_72805_g(4, 64, 0));
		return tile(3, 64, 0);
	}

	@Test
	public void retortsOilShaleIntoShaleCrudeAndFillsBuckets()
	{
		TileEntityRetorter retorter = build();
		assertTrue(open(4, 64, 0) instanceof ContainerRetorter);
		assertNull(shiftIn(new ItemStack(ModCenter.ItemOilShale, 7)));
		assertNull(shiftIn(new ItemStack(Items.field_151044_h, 2)));
		assertNull(shiftIn(new ItemStack(Items.field_151133_ar, 2)));
		// 7 shale × 200 ticks is 1400, so all are done by 1411. At 220 to 270 mB each, they give
		// 1540 to 1890 mB. One bucket takes 1000, which leaves 540 to 890. One of the two coals
		// burns, since 1400 < 1600.
		tick(1411);
		// 200 ticks and 220 to 270 mB a shale; a coal burns 1600 ticks; 1000 mB fill a bucket.
		assertNull(slot(0));
		assertEquals(1, slot(1).field_77994_a);
		assertEquals(1, slot(2).field_77994_a);
		assertSame(ModCenter.ItemBucketOilShaleCrude, slot(3).func_77973_b());
		int left = retorter.getTank().getFluidAmount();
		assertTrue("" + left, left >= 540 && left <= 890);
		assertSame(ModCenter.FluidOilShaleCrude, retorter.getTank().getFluid().getFluid());

		assertTrue(clientScreen(2, 64, 0, 4, 64, 0, 2, 64, 0) instanceof GUIRetorter);
		// The client's middle tile must hold the same amount as the server's.
		assertEquals(left, ((TileEntityRetorter) client.func_147438_o(3, 64, 0)).getTank().getFluidAmount());
	}

	/** Seeds give bio crude; shale waits until the bio crude is drained from an end; a lost part takes it apart. */
	@Test
	public void bioCrudeAndShaleCrudeNeverMix()
	{
		TileEntityRetorter retorter = build();
		// A second kit on an already formed end is refused.
		assertFalse(use(new ItemStack(ModCenter.ItemMachineKit), 2, 64, 0));
		open(3, 64, 0);
		shiftIn(new ItemStack(Items.field_151014_N, 2));
		shiftIn(new ItemStack(Items.field_151044_h));
		tick(400);
		int bio = retorter.getTank().getFluidAmount();
		// Two seeds at 200 ticks each give 4 to 10 mB of bio crude.
		assertTrue(bio >= 4 && bio <= 10);
		assertSame(ModCenter.FluidOilBioCrude, retorter.getTank().getFluid().getFluid());
		shiftIn(new ItemStack(ModCenter.ItemOilShale));
		tick(300);
		// The shale waits: the tank still holds bio crude, so after 300 ticks it is still in slot
		// 0.
		assertEquals(1, slot(0).field_77994_a);

		// Draining up to 100 mB from the end block empties all of the bio crude, which is at most
		// 10 mB.
		FluidStack drained = ((IFluidHandler) tile(2, 64, 0)).drain(ForgeDirection.UP, 100, true);
		assertEquals(bio, drained.amount);
		assertSame(ModCenter.FluidOilBioCrude, drained.getFluid());
		tick(201);
		// With the tank empty, 201 ticks cover the shale's 200, and the tank now holds shale
		// crude.
		assertNull(slot(0));
		assertSame(ModCenter.FluidOilShaleCrude, retorter.getTank().getFluid().getFluid());

		// Breaking one end turns the other two blocks back into iron.
		world.func_147468_f(4, 64, 0);
		assertSame(Blocks.field_150339_S, world.func_147439_a(2, 64, 0));
		assertSame(Blocks.field_150339_S, world.func_147439_a(3, 64, 0));
	}
}
