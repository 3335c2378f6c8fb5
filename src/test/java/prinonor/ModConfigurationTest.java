package prinonor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.IInventory;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

/** The game reads the Configurator's file, and its settings change how the mod's parts behave. */
public class ModConfigurationTest extends ModTestBase
{
	@Test
	public void dropsAndKeysFollowTheFile() throws Exception
	{
		// try-with-resources restores the file and rereads it even when an assertion fails, so the
		// assertions after it see the defaults.
		try (AutoCloseable restore = configure("Blocks/Items - Multi Block Drop=false", "Preferences - Train Controls - Horn/ Whistle=J"))
		{
			assertEquals(0, drops());
			// Index 8 of the train keys follows the "Horn/ Whistle" setting; its default is 'H'.
			assertEquals('J', ModConfiguration.PREFERENCES_KeysTrain[8]);
		}
		assertEquals(1, drops());
		assertEquals('H', ModConfiguration.PREFERENCES_KeysTrain[8]);
	}

	/** Breaks a coke oven holding coal; returns the number of item entities dropped. */
	private int drops()
	{
		world.func_147465_d(5, 64, 5, ModCenter.BlockCokeOven, 3, 2);
		((IInventory) tile(5, 64, 5)).func_70299_a(0, new ItemStack(Items.field_151044_h, 5));
		world.func_147468_f(5, 64, 5);
		int drops = 0;
		// Only item entities are counted. Anything else in the world, such as the player, is
		// ignored.
		for (Object entity : world.field_72996_f)
		{
			drops += entity instanceof EntityItem ? 1 : 0;
		}
		return drops;
	}
}
