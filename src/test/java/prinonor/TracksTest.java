package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

/** A blueprint from the engineer's table lays out a section, track parts and the trackman's tool build it, carts follow it. */
public class TracksTest extends ModTestBase
{
	/** A vanilla minecart as the coremod patches it: on a finished track the track moves it instead of its own update. */
	static class Cart extends EntityMinecart
	{
		Cart(World world, double x, double z, double vx, double vz)
		{
			super(world);
			// The cart starts just above the track, so the track, not the ground, sets its height.
			func_70107_b(x, 64.1, z);
			field_70159_w = vx;
			field_70179_y = vz;
			world.func_72838_d(this);
		}

		@Override
		public void func_70071_h_()
		{
			// The vanilla update runs only when the track did not position the cart.
			if (!TileEntityTrackBase.setPositionOnTrackWithCheck(this))
			{
				super.func_70071_h_();
			}
		}
	}

	/** Draws the section on the engineer's table (R rail, T track bed, P plate, B buffer), adds paper and ink, and crafts its blueprint. */
	private ItemStack blueprint(String... rows)
	{
		world.func_147449_b(0, 80, 0, ModCenter.BlockEngineerTable);
		TileEntityEngineerTable table = tile(0, 80, 0);
		// Slots 18 to 42 hold the 5 by 5 drawing row by row: row i / 5, column i % 5. For example,
		// a third row of "RRRRR" fills slots 28 to 32.
		for (int i = 0; i < 25; i++)
		{
			int part = "RTPB".indexOf(rows[i / 5].charAt(i % 5));
			// A '.' finds no index (-1) and leaves its slot empty. R, T, P and B map to the damage
			// values 2, 0, 3 and 6.
			table.func_70299_a(18 + i, part < 0 ? null : new ItemStack(ModCenter.ItemTrackPart, 1, new int[] { 2, 0, 3, 6 }[part]));
		}
		table.func_70299_a(0, new ItemStack(Items.field_151121_aF));
		table.func_70299_a(1, new ItemStack(Items.field_151100_aR));
		// This gives the table time to finish the blueprint into slot 2.
		tick(102);
		ItemStack blueprint = table.func_70301_a(2);
		// The table is removed, so it takes no part in the section placed afterwards.
		world.func_147468_f(0, 80, 0);
		return blueprint;
	}

	/** Puts track parts of that damage into the player's inventory slot. */
	private void give(int slot, int damage, int size)
	{
		player.field_71071_by.func_70299_a(slot, new ItemStack(ModCenter.ItemTrackPart, size, damage));
	}

	private void hold(ItemStack stack)
	{
		player.field_71071_by.func_70299_a(0, stack);
	}

	private int count(int slot)
	{
		ItemStack stack = player.field_71071_by.func_70301_a(slot);
		return stack == null ? 0 : stack.field_77994_a;
	}

	@Test
	public void blueprintPartsAndToolBuildATrackThatCartsFollow()
	{
		ItemStack blueprint = blueprint(".....", ".....", "RRRRR", ".....", ".....");
		// Five rails in a straight row give an eight-block section: a gag block at x = 7 and air
		// at x = 8.
		assertEquals("ZnD_Straight8_0000_0000", blueprint.func_77978_p().func_74779_i("Instance"));
		player.field_70759_as = -90F;
		assertTrue(use(blueprint, 0, 63, 0));
		// In survival the blueprint is used up. Compare the creative placement below, where the
		// stack stays at 1.
		assertEquals(0, blueprint.field_77994_a);
		TileEntityTrackBase track = tile(0, 64, 0);
		assertEquals(ERailwayState.BUILDINGGUIDE, track.getStateOfShape());
		assertSame(ModCenter.BlockTrackBaseGag, world.func_147439_a(7, 64, 0));
		assertTrue(world.func_147437_c(8, 64, 0));

		// The track beds in hand lay the bed; the tool then takes fastenings, plates and rails, each click from a gag block.
		give(0, 0, 8);
		give(2, 4, 8);
		give(3, 3, 8);
		give(4, 2, 9);
		assertTrue(activate(6, 64, 0));
		assertEquals(ERailwayState.TRACKBED, track.getStateOfShape());
		assertEquals(0, count(0));
		hold(new ItemStack(ModCenter.ItemRailwayTool));
		assertTrue(activate(6, 64, 0));
		assertTrue(activate(3, 64, 0));
		assertEquals(ERailwayState.PLATED, track.getStateOfShape());
		assertTrue(activate(0, 64, 0));
		assertEquals(ERailwayState.FINISHED, track.getStateOfShape());
		assertEquals(0, count(2) + count(3));
		// Nine rails were given and eight were taken, so the tool takes only what the section
		// needs.
		assertEquals(1, count(4));
		// A finished track takes no further tool clicks.
		assertFalse(activate(0, 64, 0));

		// A cart rolls along the track's path; its position reaches the client's copy of it.
		final Cart cart = new Cart(world, 0.5, 0.8, 0.4, 0);
		// The copy takes the server cart's entity ID, so updates addressed to that ID reach it.
		EntityMinecart copy = new EntityMinecart(client)
		{
			@Override
			public int func_145782_y()
			{
				return cart.func_145782_y();
			}
		};
		client.func_72838_d(copy);
		tick(10);
		// Ten ticks at 0.4 reach about x = 4.5 without slowdown. The upper bound keeps the cart
		// inside the eight-block section.
		assertTrue(cart.field_70165_t > 3 && cart.field_70165_t < 8);
		assertEquals(0.5, cart.field_70161_v, 1E-6);
		assertEquals(64.125, cart.field_70163_u, 1E-6);
		assertTrue(TileEntityTrackBase.getIsOnTrackBase(cart));
		// The copy must match exactly, not just approximately.
		assertEquals(cart.field_70165_t, copy.field_70165_t, 0);
		assertEquals(cart.field_70159_w, copy.field_70159_w, 0);
	}

	@Test
	public void switchIsThrownByToolOrRedstoneAndCartsTakeItsPath()
	{
		ItemStack blueprint = blueprint(".....", "...RR", "..R..", "RRRRR", ".....");
		player.field_70759_as = -90F;
		player.field_71075_bZ.field_75098_d = true;
		boolean instant = ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement;
		// This is a static setting. The finally block restores it, so other tests keep the
		// default.
		ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement = true;
		try
		{
			assertTrue(use(blueprint, 0, 63, 0));
			assertEquals(1, blueprint.field_77994_a);
			hold(new ItemStack(ModCenter.ItemRailwayTool));
			assertTrue(activate(0, 64, 0));
		}
		finally
		{
			ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement = instant;
		}
		TileEntityTrackBase track = tile(0, 64, 0);
		assertEquals(ERailwayState.FINISHED, track.getStateOfShape());
		// The diverging leg ends one block to the side, at z = -1.
		assertSame(ModCenter.BlockTrackBaseGag, world.func_147439_a(9, 64, -1));

		// Thrown by the tool, the blades turn over some ticks and the diverging path is set half-way.
		assertTrue(activate(5, 64, 0));
		tick(20);
		assertEquals(0, track.getPath());
		// After 20 ticks the path is unchanged; by 50 ticks it has switched.
		tick(30);
		assertEquals(1, track.getPath());
		assertEquals(2.1F, track.getField(2, 0F, Float.class), 1E-5F);
		Cart cart = new Cart(world, 0.5, 0.5, 0.3, 0);
		// The cart speeds up 4% each tick (0.3 × 1.04^n) for at most 60 ticks, and stops once it
		// passes x = 8.
		for (int i = 0; i < 60 && cart.field_70165_t < 8; i++)
		{
			tick(1);
			cart.field_70159_w *= 1.04;
			cart.field_70179_y *= 1.04;
		}
		assertTrue(TileEntityTrackBase.getIsOnTrackBase(cart) && cart.field_70165_t > 8);
		// The diverging path follows z = 0.5 - 0.001x³. For example, at x = 9 it is 0.5 - 0.729 =
		// -0.229.
		assertEquals(0.5 - 0.001 * Math.pow(cart.field_70165_t, 3), cart.field_70161_v, 1E-6);
		// The cart is removed before the switch is thrown back.
		cart.func_70106_y();
		assertTrue(activate(0, 64, 0));
		tick(50);
		assertEquals(0, track.getPath());

		// A switch on a concrete bed is automatic: a redstone pulse throws it, the tool does not.
		player.field_71075_bZ.field_75098_d = false;
		// Out of creative mode, the placement at z = 8 uses the parts given below.
		assertTrue(use(blueprint, 0, 63, 8));
		hold(new ItemStack(ModCenter.ItemRailwayTool));
		give(1, 1, 7);
		give(2, 4, 11);
		give(3, 3, 11);
		// Each click takes one stage, and a stage that cannot be built still uses up a click.
		for (int i = 0; i < 4; i++)
		{
			activate(0, 64, 8);
		}
		TileEntityTrackBase automatic = tile(0, 64, 8);
		assertEquals(ERailwayState.FINISHED, automatic.getStateOfShape());
		assertEquals(3, (int) automatic.getField(0, 0, Integer.class));
		assertFalse(activate(0, 64, 8));
		// Power is on for two ticks and then off: a pulse, not a held signal.
		world.setPowered(0, 64, 8, true);
		tick(2);
		world.setPowered(0, 64, 8, false);
		tick(50);
		assertEquals(1, automatic.getPath());
	}

	@Test
	public void curvesCarryCartsBothWaysWhereverTheyTurn()
	{
		ItemStack[] blueprints = { blueprint(".....", ".....", "....R", "RRRR.", "....."), blueprint(".....", "RRRR.", "....R", ".....", ".....") };
		boolean instant = ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement;
		ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement = true;
		try
		{
			// Bits of i choose the case. i / 4 picks the view (0, 90, 180 or 270 degrees), i / 2 %
			// 2 the blueprint and side, and i % 2 the start or far end. For example, i = 7 is view
			// 90, blueprint 1, from the far end.
			for (int i = 0; i < 16; i++)
			{
				// Each case gets a fresh world, so earlier sections cannot block this one.
				newWorld();
				player.field_71075_bZ.field_75098_d = true;
				player.field_70759_as = i / 4 * 90F;
				use(blueprints[i / 2 % 2], 0, 63, 0);
				hold(new ItemStack(ModCenter.ItemRailwayTool));
				activate(0, 64, 0);

				// From the start along the player's view, or back from the far end, 9.3 ahead and a block aside.
				double fx = -Math.sin(Math.toRadians(player.field_70759_as)), fz = Math.cos(Math.toRadians(player.field_70759_as));
				double back = i % 2, side = i / 2 % 2 == 0 ? 1 : -1;
				// Speed is 0.3 along the view from the start, or -0.3 from the far end.
				Cart cart = new Cart(world, 0.5 + back * (9.3 * fx + side * fz), 0.5 + back * (9.3 * fz - side * fx), (0.3 - back * 0.6) * fx, (0.3 - back * 0.6) * fz);
				for (int t = 0; t < 80 && TileEntityTrackBase.getIsOnTrackBase(cart); t++)
				{
					tick(1);
					cart.field_70159_w *= 1.04;
					cart.field_70179_y *= 1.04;
				}
				// This is the distance travelled along the player's view from the start block's
				// centre.
				double along = (cart.field_70165_t - 0.5) * fx + (cart.field_70161_v - 0.5) * fz;
				// The cart must leave past the far end (beyond 9.5) or behind the start (below
				// -0.5).
				assertTrue(i + ": " + along, back == 0 ? along > 9.5 : along < -0.5);
			}
		}
		finally
		{
			ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement = instant;
		}
	}

	@Test
	public void eachStageTakesItsPartsAndOnlyFinishedTracksGuideCarts()
	{
		// Concrete ballast lies under the start block before placement, and its metadata is
		// checked once the track is finished.
		world.func_147449_b(0, 63, 0, ModCenter.BlockBallastConcrete);
		ItemStack blueprint = blueprint(".....", ".....", ".RRB.", ".....", ".....");
		assertEquals("ZnD_StraightBuffer_0000_0000", blueprint.func_77978_p().func_74779_i("Instance"));
		assertTrue(use(blueprint, 0, 63, 0));
		TileEntityTrackBase track = tile(0, 64, 0);
		hold(new ItemStack(ModCenter.ItemRailwayTool));
		assertTrue(activate(0, 64, 0));
		assertEquals(ERailwayState.BUILDINGGUIDE, track.getStateOfShape());
		assertEquals("Missing parts: track bed", player.chat.get(0).func_150260_c());

		give(1, 1, 1);
		give(2, 4, 1);
		give(3, 3, 1);
		give(4, 2, 1);
		// Four clicks take one part from each of slots 1 to 4. The buffer stop is still missing,
		// so the track stays PLATED.
		for (int i = 0; i < 4; i++)
		{
			activate(0, 64, 0);
		}
		assertEquals(ERailwayState.PLATED, track.getStateOfShape());
		assertEquals("Missing parts: buffer stop", player.chat.get(1).func_150260_c());
		Cart cart = new Cart(world, 0.5, 0.8, 0.1, 0);
		assertFalse(TileEntityTrackBase.getIsOnTrackBase(cart));
		assertFalse(TileEntityTrackBase.setPositionOnTrackWithCheck(cart));
		// While the track is unfinished it reports the cart's z of 0.8 unchanged.
		assertEquals(0.8, track.getPositionOnTrack(cart)[0][2], 0);

		// The buffer stop finishes it; the concrete bed shows in the ballast beneath.
		give(5, 6, 1);
		assertTrue(activate(0, 64, 0));
		assertEquals(ERailwayState.FINISHED, track.getStateOfShape());
		assertEquals(0, count(1) + count(2) + count(3) + count(4) + count(5));
		assertEquals(1, world.func_72805_g(0, 63, 0));
		assertTrue(TileEntityTrackBase.setPositionOnTrackWithCheck(cart));
		assertEquals(0.5, cart.field_70165_t, 1E-6);
	}

	@Test
	public void sectionsNeedRoomAndGroundAndGoAsAWhole()
	{
		ItemStack blueprint = blueprint(".....", "RRRR.", "....R", ".....", ".....");
		assertEquals("RIGHT", blueprint.func_77978_p().func_74779_i("Flag"));
		player.field_70759_as = 0F;
		// Stone in the curve's path makes placement fail, and both the stack and the world stay
		// unchanged.
		world.func_147449_b(-1, 64, 6, Blocks.field_150348_b);
		assertFalse(use(blueprint, 0, 63, 0));
		assertEquals(1, blueprint.field_77994_a);
		assertNull(world.func_147438_o(0, 64, 0));

		// A client only checks the room; the server lays the guide, turned right of the player's view.
		world.func_147468_f(-1, 64, 6);
		// This client world has only the ground block, and its call still returns false.
		World client = new World();
		client.func_147449_b(0, 63, 0, Blocks.field_150348_b);
		assertFalse(ModCenter.ItemEngineersBlueprint.func_77648_a(blueprint, player, client, 0, 63, 0, 1, 0, 0, 0));
		assertTrue(use(blueprint, 0, 63, 0));
		assertSame(ModCenter.BlockTrackBaseGag, world.func_147439_a(-1, 64, 9));

		// The guide reaches a client through the tile's update packet.
		TileEntityTrackBase track = tile(0, 64, 0);
		TileEntityTrackBase copy = new TileEntityTrackBase();
		copy.onDataPacket(null, (net.minecraft.network.play.server.S35PacketUpdateTileEntity) track.func_145844_m());
		assertEquals("ZnD_Curve_0000_1131", copy.getInstanceOfShape().getName());
		assertEquals(track.getOrientation(), copy.getOrientation());
		assertEquals(track.getDirectionOfSection(), copy.getDirectionOfSection());

		// Taking the ground from under one block removes the whole section.
		world.func_147468_f(-1, 63, 9);
		assertTrue(world.func_147437_c(0, 64, 0));
		assertTrue(world.func_147437_c(0, 64, 5));
		assertTrue(world.func_147437_c(-1, 64, 9));
	}
}
