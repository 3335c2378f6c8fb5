/*
 * Tests the overhead line blocks and the pantograph part. The first test places catenary items on
 * the floor and checks how the wires join, how the bracket follows the wire below it, how poles
 * stack, and who is shocked by the live wire under the damage and item settings. The second test
 * builds a client world with one wire, drives a pantograph on a moving train up and down, and
 * looks for power sparks. The static settings and the shared particle list are recorded at
 * creation and restored after each test.
 */
package prinonor;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.item.ItemStack;
import prinonor.client.entityFX.EntityPowerSpark;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.vehicleParts.common.VehParPantograph;

/** The overhead line: catenary A and B, the live contact wire, pantographs and their sparks. */
public class OverheadLineTest extends ModTestBase
{
	/**
	 * JUnit 4 creates a new instance for each test method, so these values are captured before the
	 * test body changes the settings.
	 */
	private final boolean damage = ModConfiguration.BLOCKS_ITEMS_EnableOHLDamage, destroy = ModConfiguration.BLOCKS_ITEMS_EnableOHLItemDestroy;

	@After
	public void restore()
	{
		ModConfiguration.BLOCKS_ITEMS_EnableOHLDamage = damage;
		ModConfiguration.BLOCKS_ITEMS_EnableOHLItemDestroy = destroy;
		// The particle list belongs to the single Minecraft object shared by every test, so sparks
		// left here would reach later tests.
		Minecraft.func_71410_x().field_71452_i.particles.clear();
	}

	private ItemStack catenary(int meta)
	{
		return new ItemStack(ModCenter.ItemBlockCatenary, 8, meta);
	}

	@Test
	public void wiresJoinAndShockWhatTouchesThem()
	{
		// A wire picks its shape from the wires beside it.
		ItemStack wire = catenary(0);
		for (int x = 0; x < 3; x++)
		{
			// Using the stack on blocks 0 to 2 at y 63 places the wires at y 64 and takes the
			// stack of 8 down to 5.
			assertTrue(use(wire, x, 63, 3));
		}
		assertEquals(5, wire.field_77994_a);
		assertArrayEquals(new int[] { 12, 2, 14 }, new int[] { world.func_72805_g(0, 64, 3), world.func_72805_g(1, 64, 3), world.func_72805_g(2, 64, 3) });
		// A fourth wire beside the middle one changes the middle one's value from 2 to 8, and the
		// new wire gets 11.
		assertTrue(use(wire, 1, 63, 4));
		assertEquals(8, world.func_72805_g(1, 64, 3));
		assertEquals(11, world.func_72805_g(1, 64, 4));

		// The bracket (B) drops to the wire below it and back when the wire goes.
		assertTrue(use(catenary(1), 0, 64, 3));
		assertEquals(4 + 2, world.func_72805_g(0, 65, 3));
		assertEquals(1, ModCenter.BlockCatenaryB.func_149692_a(4 + 2)); // still drops as bracket 1
		world.func_147468_f(0, 64, 3);
		// With the wire below removed, the bracket's value loses the added 4 and goes from 6 back
		// to 2.
		assertEquals(2, world.func_72805_g(0, 65, 3));

		// Poles stack two blocks at a time and never shock.
		assertTrue(use(catenary(3), 5, 63, 5));
		// The second use is made on top of the first pole, and the block at y 66 must be catenary
		// A with value 15.
		assertTrue(use(catenary(3), 5, 64, 5));
		assertSame(ModCenter.BlockCatenaryA, world.func_147439_a(5, 66, 5));
		assertEquals(15, world.func_72805_g(5, 66, 5));

		// A player walking into the live wire is hurt, a bat is not, an item only when items are destroyed.
		ModConfiguration.BLOCKS_ITEMS_EnableOHLDamage = true;
		ModConfiguration.BLOCKS_ITEMS_EnableOHLItemDestroy = false;
		player.func_70107_b(1.5, 64, 2.6);
		float health = player.func_110143_aJ();
		// The player starts at z 2.6 and moves 0.3 towards the wire row at z 3, which must cost
		// exactly 2.5 health.
		player.func_70091_d(0, 0, 0.3);
		assertEquals(health - 2.5F, player.func_110143_aJ(), 0.001F);
		EntityBat bat = new EntityBat(world);
		bat.func_70107_b(2.5, 64.2, 3.5);
		bat.func_70091_d(0, 0.01, 0);
		// A bat moved at the wire must keep the health of a newly made bat.
		assertEquals(bat.func_110143_aJ(), new EntityBat(world).func_110143_aJ(), 0);
		EntityItem item = new EntityItem(world, 2.5, 64.2, 3.5, new ItemStack(ModCenter.ItemCrossingTool));
		// The same two small moves leave the item alive while item destruction is off, and kill it
		// once the setting is on.
		item.func_70091_d(0, 0.01, 0);
		item.func_70091_d(0, 0.01, 0);
		assertFalse(item.field_70128_L);
		ModConfiguration.BLOCKS_ITEMS_EnableOHLItemDestroy = true;
		item.func_70091_d(0, 0.01, 0);
		item.func_70091_d(0, 0.01, 0);
		assertTrue(item.field_70128_L);
		// Neither touching the pole at 5, 64, 5 with damage on nor touching the wire with damage
		// off may cost the player health.
		health = player.func_110143_aJ();
		player.func_70107_b(5.5, 64, 5.5);
		player.func_70091_d(0, 0.01, 0);
		ModConfiguration.BLOCKS_ITEMS_EnableOHLDamage = false;
		player.func_70107_b(1.5, 64, 3.5);
		player.func_70091_d(0, 0.01, 0);
		assertEquals(health, player.func_110143_aJ(), 0);
	}

	@Test
	public void pantographRisesAndSparksUnderTheWire()
	{
		// The client world holds only one catenary A block, at 0, 1, 0, is marked as raining, and
		// is installed as the Minecraft world.
		WorldClient client = new WorldClient();
		client.func_147449_b(0, 1, 0, ModCenter.BlockCatenaryA);
		client.func_72912_H().raining = true;
		Minecraft.func_71410_x().field_71441_e = client;
		EntityTrackBound train = new EntityTrackBound(client)
		{
			{
				// The speed is set in an instance initializer, which runs right after
				// EntityTrackBound's constructor.
				setSpeed(1.5F);
			}
		};
		VehParPantograph pantograph = new VehParPantograph();
		train.applyPart(pantograph);
		pantograph.onAddedToVehicle(train);
		pantograph.setExtended(true);
		// 79 updates are too few to reach full extension. The 2000 that follow, each with
		// initBoundingBox(true), must reach exactly 1.0.
		for (int i = 0; i < 79; i++)
		{
			pantograph.onUpdate(null);
		}
		assertTrue(pantograph.extension < 1.0F);
		for (int i = 0; i < 2000; i++)
		{
			pantograph.onUpdate(null);
			pantograph.initBoundingBox(true);
		}
		assertEquals(1.0F, pantograph.extension, 0);
		// The first particle in the list must be a power spark.
		assertTrue(Minecraft.func_71410_x().field_71452_i.particles.get(0) instanceof EntityPowerSpark);
		pantograph.setExtended(false);
		// 80 updates after lowering must bring the extension back to 0, within 1E-5.
		for (int i = 0; i < 80; i++)
		{
			pantograph.onUpdate(null);
		}
		assertEquals(0.0F, pantograph.extension, 1E-5F);
	}
}
