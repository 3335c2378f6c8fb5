package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.IInventory;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

/** Job 3: the game reads the Configurator's file, and its settings change how the mod's parts behave. */
public class ModConfigurationTest extends ModTestBase
{
	@Test
	public void overheadLineDamageFollowsTheFile() throws Exception
	{
		world.func_147449_b(0, 66, 0, ModCenter.BlockCatenaryA);
		float health = player.func_110143_aJ();
		ModCenter.BlockCatenaryA.func_149670_a(world, 0, 66, 0, player);
		assertEquals(health - 2.5F, player.func_110143_aJ(), 1e-4F);
		try (AutoCloseable restore = configure("Blocks/Items - Overhead Line Damage=false"))
		{
			ModCenter.BlockCatenaryA.func_149670_a(world, 0, 66, 0, player);
			assertEquals(health - 2.5F, player.func_110143_aJ(), 1e-4F);
		}
		ModCenter.BlockCatenaryA.func_149670_a(world, 0, 66, 0, player);
		assertEquals(health - 5F, player.func_110143_aJ(), 1e-4F);
	}

	@Test
	public void dropsExplosionsLimitsAndKeysFollowTheFile() throws Exception
	{
		try (AutoCloseable restore = configure("Blocks/Items - Multi Block Drop=false", "Blocks/Items - Fuel Explosion=false",
				"Signalling - General Speed Limit=36", "Preferences - Train Controls - Horn/ Whistle=J", "Preferences - Render Detail - Vehicles=1"))
		{
			assertEquals(0, drops());
			world.func_147449_b(1, 64, 0, Blocks.field_150480_ab);
			world.func_147449_b(0, 64, 0, ModCenter.BlockFluidFuelPetrol);
			ModCenter.BlockFluidFuelPetrol.func_149674_a(world, 0, 64, 0, new Random());
			assertSame(Blocks.field_150480_ab, world.func_147439_a(0, 64, 0));
			assertEquals(10F, ModConfiguration.SIGNALLING_GeneralSpeedLimit, 1e-4F);
			assertEquals('J', ModConfiguration.PREFERENCES_KeysTrain[8]);
			assertEquals(1, ModConfiguration.PREFERENCES_RenderDetailVehicles);
		}
		assertEquals(1, drops());
		world.func_147449_b(0, 64, 0, ModCenter.BlockFluidFuelPetrol);
		ModCenter.BlockFluidFuelPetrol.func_149674_a(world, 0, 64, 0, new Random());
		assertNotSame(Blocks.field_150480_ab, world.func_147439_a(0, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 63, 0));
		assertEquals(0F, ModConfiguration.SIGNALLING_GeneralSpeedLimit, 0F);
		assertEquals('H', ModConfiguration.PREFERENCES_KeysTrain[8]);
	}

	/** Breaks a coke oven holding coal; returns the number of item entities dropped. */
	private int drops()
	{
		world.func_147465_d(5, 64, 5, ModCenter.BlockCokeOven, 3, 2);
		((IInventory) tile(5, 64, 5)).func_70299_a(0, new ItemStack(Items.field_151044_h, 5));
		world.func_147468_f(5, 64, 5);
		int drops = 0;
		for (Object entity : world.field_72996_f)
		{
			drops += entity instanceof EntityItem ? 1 : 0;
		}
		return drops;
	}
}
