/*
 * Checks what the mod left in the FML, Forge and mod registries after ModTestBase loaded it once
 * on the client side. The tile entity, entity, fluid and message-handler counts are exact, so they
 * must change whenever the mod adds or drops one. Blocks and recipes only have lower bounds.
 */
package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import prinonor.client.ModProxyClient;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.registry.ModTrackRegistry;

/** The mod loads as the example host loads it and registers its parts. */
public class LoadModTest extends ModTestBase
{
	@Test
	public void loadsAndRegistersEverything()
	{
		assertTrue(ModCenter.proxy instanceof ModProxyClient);
		assertNotNull(ModCenter.instance);
		assertEquals(24, TileEntity.classToId.size());
		assertEquals(3, EntityRegistry.getRegistrations().size());
		assertEquals(8, FluidRegistry.fluids.size());
		assertTrue(GameRegistry.blocks.size() >= 38 && GameRegistry.recipes.size() > 100);
		// The 34 is the total over both sides, so moving a handler from one side to the other
		// keeps this passing.
		assertEquals(34, ModCenter.modChannel.handlers.get(Side.SERVER).size() + ModCenter.modChannel.handlers.get(Side.CLIENT).size());
		assertNotNull(ModTrackRegistry.getSection("ZnD_Switch_0000_1131"));
		assertTrue(ClientRegistry.tileEntityRenderers.size() > 10);
		assertNotNull(ModCenter.routingLogger);
		// The configuration was read (unread, the settings would be false and 0).
		assertTrue(ModConfiguration.TERRAIN_EnableOreGen && ModConfiguration.BLOCKS_ITEMS_MultiBlockUpdate > 0);
	}
}
