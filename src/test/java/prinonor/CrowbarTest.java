/*
 * Uses the crowbar on the mod's blocks in the shared test world and checks their state, the items
 * dropped and the dig speeds. The drops helper lists item entities in the world's entity-list
 * order, so expectations about drop order follow the order of removal. A second test checks that
 * the crowbar's cart actions change its stack value.
 */
package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import prinonor.api.structures.tracks.EDirection;
import prinonor.common.blocks.BlockTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModTrackRegistry;

/** The crowbar's actions on the mod's blocks. */
public class CrowbarTest extends ModTestBase
{
	/**
	 * Collects func_77960_j of each item entity's stack, in the order the world's entity list
	 * holds them; entities of other kinds are skipped.
	 */
	private List<Integer> drops()
	{
		List<Integer> list = new ArrayList<Integer>();
		for (Object o : world.field_72996_f)
		{
			if (o instanceof EntityItem)
			{
				list.add(((EntityItem) o).func_92059_d().func_77960_j());
			}
		}
		return list;
	}

	@Test
	public void crowbarMutesSpeakersTakesOffSignsDisconnectsBoxesAndBreaksTracks()
	{
		ItemStack crowbar = new ItemStack(ModCenter.ItemCrowbar);
		world.func_147449_b(1, 64, 0, ModCenter.BlockSpeaker);
		TileEntitySpeaker speaker = tile(1, 64, 0);
		player.field_71071_by.func_70299_a(0, crowbar);
		assertTrue(activate(1, 64, 0));
		assertTrue(speaker.getIsMuted());
		// Once "Other" holds the lock, activation is refused and the speaker keeps its muted
		// state.
		speaker.setLockedBy("Other", false);
		assertFalse(activate(1, 64, 0));
		assertTrue(speaker.getIsMuted());

		// The lower sign comes off first, dropped as its item.
		world.func_147449_b(2, 64, 0, ModCenter.BlockRailwaySign);
		TileEntityRailwaySign sign = tile(2, 64, 0);
		// Two signs go onto the same block: first one from a stack with value 3, then one with
		// value 5.
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwaySign, 2, 3));
		activate(2, 64, 0);
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwaySign, 1, 5));
		activate(2, 64, 0);
		player.field_71071_by.func_70299_a(0, crowbar);
		// The first crowbar use clears index 1 (-1 means empty) and leaves index 0 at 3; the
		// second clears index 0; the third finds nothing and returns false.
		assertTrue(activate(2, 64, 0));
		assertEquals(3, sign.getSignID(0));
		assertEquals(-1, sign.getSignID(1));
		assertTrue(activate(2, 64, 0));
		assertFalse(activate(2, 64, 0));
		// The drop order 5 then 3 matches the order in which the signs were removed.
		assertEquals("[5, 3]", drops().toString());

		// With its doors open a crossing box is disconnected and connected again.
		world.func_147449_b(3, 64, 0, ModCenter.BlockCrossingBox);
		TileEntityCrossingBox box = tile(3, 64, 0);
		// The first activation only opens the doors; after that, each use toggles isDisconnected.
		assertTrue(activate(3, 64, 0));
		assertTrue(box.isOpen);
		assertFalse(box.isDisconnected);
		assertTrue(activate(3, 64, 0));
		assertTrue(box.isDisconnected);
		assertTrue(activate(3, 64, 0));
		assertFalse(box.isDisconnected);

		// Tracks give way fast; breaking one block takes the whole section and drops nothing.
		assertTrue(BlockTrackBase.placeSection(world, 0, 64, 4, ModTrackRegistry.getSection("ZnD_Straight4_0000_0000"), EDirection.NONE, 0));
		// The expected speeds are 14 on the track gag block, 6 on the crossing box and 1 on
		// Blocks.field_150348_b as the plain baseline.
		assertEquals(14F, ModCenter.ItemCrowbar.func_150893_a(crowbar, ModCenter.BlockTrackBaseGag), 0);
		assertEquals(6F, ModCenter.ItemCrowbar.func_150893_a(crowbar, ModCenter.BlockCrossingBox), 0);
		assertEquals(1F, ModCenter.ItemCrowbar.func_150893_a(crowbar, Blocks.field_150348_b), 0);
		assertTrue(ModCenter.BlockTrackBaseGag.removedByPlayer(world, player, 2, 64, 4, true));
		assertTrue(world.func_147437_c(0, 64, 4) && world.func_147437_c(3, 64, 4));
		assertTrue(ModCenter.BlockTrackBaseGag.getDrops(world, 2, 64, 4, 0, 0).isEmpty());
	}

	@Test
	public void railcraftCartActionsWearTheCrowbar()
	{
		ItemStack crowbar = new ItemStack(ModCenter.ItemCrowbar);
		EntityMinecart cart = new EntityMinecart(world);
		// Before func_70095_a(true) the crowbar may boost but not link; afterwards it is the other
		// way round.
		assertTrue(ModCenter.ItemCrowbar.canBoost(player, crowbar, cart) && !ModCenter.ItemCrowbar.canLink(player, crowbar, cart));
		player.func_70095_a(true);
		assertTrue(ModCenter.ItemCrowbar.canLink(player, crowbar, cart) && !ModCenter.ItemCrowbar.canBoost(player, crowbar, cart));
		ModCenter.ItemCrowbar.onBoost(player, crowbar, cart);
		ModCenter.ItemCrowbar.onLink(player, crowbar, cart);
		ModCenter.ItemCrowbar.onWhack(player, crowbar, 0, 64, 0);
		// A new stack starts at 0, and boost, link and whack together bring it to 6.
		assertEquals(6, crowbar.func_77960_j());
	}
}
