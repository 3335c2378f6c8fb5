package prinonor;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.blocks.tileEntity.TileEntityCrossingPillars;
import prinonor.common.core.ModCenter;

/** The level crossing, linked with the crossing tool, set in its GUI and fired by a contact. */
public class CrossingTest extends ModTestBase
{
	@After
	public void closeScreen()
	{
		Minecraft.func_71410_x().func_147108_a(null);
	}

	private static final int X0 = (427 - 176) / 2, Y0 = (240 - 88) / 2;

	private TileEntityCrossingBox box;
	private TileEntityCrossingLights light;
	private TileEntityCrossingBarriers barrier;

	/** Box at 0,64,0, light at 2,64,0, barrier at 2,64,2, contact at 6,64,0, linked with the tool. */
	private void build()
	{
		use(new ItemStack(ModCenter.BlockCrossingBox), 0, 63, 0);
		use(new ItemStack(ModCenter.ItemBlockCrossingLights), 2, 63, 0);
		use(new ItemStack(ModCenter.ItemBlockCrossingBarriers), 2, 63, 2);
		use(new ItemStack(ModCenter.BlockContact), 6, 63, 0);
		box = tile(0, 64, 0);
		light = tile(2, 64, 0);
		barrier = tile(2, 64, 2);
		ItemStack tool = new ItemStack(ModCenter.ItemCrossingTool);
		int[] clicks = { 2, 0, 0, 0, 2, 2, 0, 0, 0, 0, 6, 0 };
		for (int i = 0; i < clicks.length; i += 2)
		{
			assertTrue(use(tool, clicks[i], 64, clicks[i + 1]));
		}
		assertNull(tool.func_77978_p());
		player.field_71071_by.func_70299_a(0, null);
	}

	/** Opens the doors and the settings screen. */
	private GuiScreen openBox()
	{
		assertTrue(activate(0, 64, 0));
		assertTrue(activate(0, 64, 0));
		return openScreen(4, 0, 64, 0);
	}

	/** A cart stands in the contact's zone at z (zone A below z 0.45, zone B above 0.55) for a tick. */
	private void cart(EntityMinecart cart, double z)
	{
		cart.func_70107_b(6.5, 65, z);
		if (!world.field_72996_f.contains(cart))
		{
			world.func_72838_d(cart);
		}
		tick(1);
	}

	@Test
	public void contactClosesAndOpensCrossing()
	{
		build();
		GuiScreen gui = openBox();
		String[] timers = { "5", "20", "5" };
		for (int i = 0; i < 3; i++)
		{
			input(gui, true, X0 + 76, Y0 + 14 + i * 24);
			type(gui, "\b\b\b\b" + timers[i]);
		}
		input(gui, true, 0, 0);
		assertArrayEquals(new int[] { 5, 20, 5 }, box.getTimerSettings());

		// A train runs over the contact from zone B to zone A: the crossing closes, lights first.
		EntityMinecart train = new EntityMinecart(world);
		cart(train, 1.2);
		cart(train, -0.2);
		tick(15);
		assertTrue(light.getState() > 0);
		assertEquals(0, barrier.getState());
		tick(100);
		assertEquals(3, box.getState());
		assertEquals(3, barrier.getState());
		assertEquals(100.0F, barrier.rotationBarrier, 0);
		assertSame(ModCenter.BlockCollisionbox, world.func_147439_a(3, 65, 2));

		// One from zone A to zone B opens it again.
		EntityMinecart back = new EntityMinecart(world);
		cart(back, -0.2);
		cart(back, 1.2);
		tick(100);
		assertEquals(0, box.getState());
		assertEquals(0, light.getState());
		assertEquals(12, light.getTimer()); // the next closing rings 12 ticks in again
		assertTrue(world.func_147437_c(3, 65, 2));
	}

	@Test
	public void ownerLockAndManualControl()
	{
		build();
		GuiScreen gui = openBox();
		// The owner button locks the box for everyone else.
		input(gui, true, X0 + 166, Y0 + 4);
		assertArrayEquals(new String[] { "Tester" }, box.getLockedBy());
		EntityPlayerMP other = new EntityPlayerMP(world, "Other");
		assertFalse(world.func_147439_a(0, 64, 0).func_149727_a(world, 0, 64, 0, other, 1, 0, 0, 0));
		other.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemCrossingTool));
		assertFalse(ModCenter.ItemCrossingTool.func_77648_a(other.func_70694_bm(), other, world, 0, 64, 0, 1, 0, 0, 0));

		// While connected the state button does nothing; disconnected, the box is under manual control.
		for (byte i = 0; i < 3; i++)
		{
			box.setTextChanged(i, 5);
		}
		input(gui, true, X0 + 150, Y0 + 12);
		tick(20);
		assertEquals(0, box.getState());
		box.isDisconnected = true;
		assertEquals(0, box.getObjectUsage());
		input(gui, true, X0 + 150, Y0 + 12);
		tick(30);
		assertEquals(3, box.getState());
		assertEquals(3, light.getState());
		input(gui, true, X0 + 150, Y0 + 12);
		tick(1);
		assertEquals(0, box.getState());

		// Out of range timers are refused; a removed light is unlinked; the owner unlocks.
		box.setTextChanged((byte) 0, 10000);
		assertEquals(5, box.getTimerSettings()[0]);
		world.func_147468_f(2, 64, 0);
		tick(12);
		NBTTagCompound nbt = new NBTTagCompound();
		box.func_145841_b(nbt);
		assertEquals(1, nbt.func_74762_e("Structures"));
		input(gui, true, X0 + 166, Y0 + 4);
		assertFalse(box.getIsLocked());

		// A timer typed and left by a click on a button is sent too.
		input(gui, true, X0 + 76, Y0 + 38);
		type(gui, "\b\b\b\b7");
		input(gui, true, X0 + 166, Y0 + 4);
		assertEquals(7, box.getTimerSettings()[1]);
	}

	@Test
	public void pillarsFormARailing()
	{
		ItemStack pillars = new ItemStack(ModCenter.ItemBlockCrossingPillars, 8, 0);
		for (int x = 0; x < 3; x++)
		{
			assertTrue(use(pillars, x, 63, 0));
		}
		use(pillars, 0, 63, 1);
		assertEquals("3 4 1 1", world.func_72805_g(0, 64, 0) + " " + world.func_72805_g(1, 64, 0) + " " + world.func_72805_g(2, 64, 0) + " " + world.func_72805_g(0, 64, 1));
		assertEquals(2, ((TileEntityCrossingPillars) tile(2, 64, 0)).getRotation());

		// A sign goes onto a rail; a pillar set on the rail makes it a post and drops the sign.
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemBlockCrossingPillars, 1, 1));
		assertTrue(activate(1, 64, 0));
		assertEquals(5, world.func_72805_g(1, 64, 0));
		use(pillars, 1, 64, 0);
		assertEquals(2, world.func_72805_g(1, 64, 0));
		assertEquals(1, ((EntityItem) world.field_72996_f.get(1)).func_92059_d().func_77960_j());
	}
}
