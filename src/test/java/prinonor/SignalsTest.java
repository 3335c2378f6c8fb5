package prinonor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import prinonor.client.gui.GUIRailwaySignal01__;
import prinonor.common.containers.ContainerTileEntity;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModCenter__;
import prinonor.content__.blocks.signals.TileEntitySignal01__;
import prinonor.content__.signalling.TrackMonitoring__;

/** Signals set in their GUI watch the rails ahead and behind them and clear for carts that approach. */
public class SignalsTest extends ModTestBase
{
	/** Lays a north-south rail line at x 0 and places signals at x, z, each facing as its metadata says (0: north, 1: east, 2: south, 3: west). */
	private void railsAndSignals(int... signals)
	{
		// The rail line runs along x 0 from z -30 to 10.
		for (int z = -30; z <= 10; z++)
		{
			world.func_147465_d(0, 64, z, Blocks.field_150448_aq, 0, 3);
		}
		for (int i = 0; i < signals.length; i += 3)
		{
			// Yaw is facing * 90 + 180, so facing 2 gives 360, and the signal is placed with
			// metadata equal to its facing.
			player.field_70177_z = signals[i + 2] * 90 + 180;
			assertTrue(use(new ItemStack(Item.func_150898_a(ModCenter__.BlockSignal01)), signals[i], 63, signals[i + 1]));
			assertEquals(signals[i + 2], world.func_72805_g(signals[i], 64, signals[i + 1]));
		}
	}

	/** The railway tool opens the signal's container on the server and its GUI on the client. */
	private GuiScreen openGui(int x, int y, int z)
	{
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwayTool));
		assertTrue(activate(x, y, z));
		// GUI id 10 is the signal's screen.
		return openScreen(10, x, y, z);
	}

	@Test
	public void signalSetInItsGuiClearsForAnApproachingCart()
	{
		// One signal at x -2, z 0 faces north and the next at x 2, z -12 faces south.
		railsAndSignals(-2, 0, 0, 2, -12, 2);
		TileEntitySignal01__ signal = tile(-2, 64, 0);
		GuiScreen gui = openGui(-2, 64, 0);
		assertTrue(gui instanceof GUIRailwaySignal01__ && player.field_71070_bA instanceof ContainerTileEntity);
		input(gui, true, 160, 120);
		type(gui, "20");
		input(gui, true, 160, 140);
		type(gui, "10");
		input(gui, true, 160, 80);
		// The three clicks and typed values leave the settings as 0, 20 and 10.
		assertArrayEquals(new int[] { 0, 20, 10 }, signal.settings);
		assertTrue(signal.isMovingCarts);

		// Its block reaches the next signal, 12 rails ahead: red while empty.
		tick(1);
		assertFalse(signal.isInactive);
		// The block covers the 12 rails from z -1 to z -12, and its last entry is the rail at z
		// -12 beside the next signal.
		assertEquals(12, signal.sb.list.size());
		assertArrayEquals(new int[] { 3, 0, 64, -12 }, signal.sb.getIndexAt(11));
		assertEquals(1, signal.data[0]);

		// A cart coming up from behind gets green and is sped on; once it is in the block the signal is red again.
		EntityMinecart cart = new EntityMinecart(world);
		cart.func_70107_b(0.5, 64.1, 5.5);
		// The cart starts at z 5.5 moving toward negative z, past the signal at z 0.
		cart.field_70179_y = -0.1;
		world.func_72838_d(cart);
		tick(42);
		assertEquals(4, signal.data[0]);
		assertTrue(signal.isDisplaying);
		// After 42 ticks the cart is past z 0 and inside the block.
		assertTrue(cart.field_70161_v < 0);
		tick(2);
		assertEquals(1, signal.data[0]);
		assertFalse(signal.isDisplaying);
	}

	@Test
	public void signalsNeedRailsAndANextSignalAndSlowForCurves()
	{
		// A signal beside no rails stays dark; one without a next signal shows that it is out of service.
		player.field_70177_z = 180F;
		// This signal at x 5, z 5 has no rail beside it.
		use(new ItemStack(Item.func_150898_a(ModCenter__.BlockSignal01)), 5, 63, 5);
		railsAndSignals(-2, 0, 0);
		TileEntitySignal01__ dark = tile(5, 64, 5), alone = tile(-2, 64, 0);
		alone.setSetting(1, 20);
		tick(1);
		assertTrue(dark.isInactive && dark.data[0] == 0);
		assertTrue(alone.isInactive);
		assertArrayEquals(new int[] { 5, 13 }, alone.data);

		// A curve within the block slows the cart's signal to yellow; the state reaches a client through the update packet.
		newWorld();
		railsAndSignals(-2, 0, 0, 6, -4, 3);
		// The rail at z -6 gets new metadata and leads into the rails laid along x 1 to 9, so the
		// block has a curve.
		world.func_72921_c(0, 64, -6, 6, 3);
		for (int x = 1; x < 10; x++)
		{
			world.func_147465_d(x, 64, -6, Blocks.field_150448_aq, 1, 3);
		}
		TileEntitySignal01__ signal = tile(-2, 64, 0);
		signal.setSetting(1, 20);
		signal.setSetting(2, 10);
		tick(1);
		assertTrue(signal.isCurved);
		EntityMinecart cart = new EntityMinecart(world);
		cart.func_70107_b(0.5, 64.1, 5.5);
		world.func_72838_d(cart);
		tick(42);
		assertArrayEquals(new int[] { 3, 4 }, signal.data);
		TileEntitySignal01__ copy = new TileEntitySignal01__();
		// The copy is filled from the update packet alone, as a client would be.
		copy.onDataPacket(null, (S35PacketUpdateTileEntity) signal.func_145844_m());
		assertArrayEquals(signal.data, copy.data);
		assertArrayEquals(signal.sb.getIndexAt(5), copy.sb.getIndexAt(5));
		assertTrue(copy.isCurved && copy.isDisplaying);

		// Locked by another player, the signal opens neither its container nor its GUI.
		signal.setLockedBy("Other", false);
		// The open container is cleared so that the null check shows nothing was opened.
		player.field_71070_bA = null;
		assertNull(openGui(-2, 64, 0));
		assertNull(player.field_71070_bA);
		assertNull(TrackMonitoring__.getSignalBlock(world, 0, 64, 0, 5, 10, 0, null));
	}
}
