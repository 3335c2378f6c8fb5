package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.common.blocks.tileEntity.TileEntityPlatform;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackDecoration;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.entity.EntityVehParSeat;
import prinonor.vehicleParts.common.VehParSeat;

/** Platforms with edges and corners, gravel and concrete ballast, track decoration. */
public class PlatformBallastTest extends ModTestBase
{
	/** Places a 3 by 3 square of the block at y 64 from x0, z0; returns its metadata row by row. */
	private String square(ItemStack stack, int x0, int z0)
	{
		String s = "";
		for (int i = 0; i < 9; i++)
		{
			use(stack, x0 + i % 3, 63, z0 + i / 3);
		}
		for (int i = 0; i < 9; i++)
		{
			s += world.func_72805_g(x0 + i % 3, 64, z0 + i / 3) + (i % 3 == 2 ? "/" : "");
		}
		return s;
	}

	@Test
	public void platformEdgesTexturesAndSeats()
	{
		assertEquals("637/204/518/", square(new ItemStack(ModCenter.BlockPlatform, 9), 0, 0));

		// An untextured platform takes a plain block as its look; breaking takes the look off first.
		TileEntityPlatform platform = tile(1, 64, 1);
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.BlockCrossingBox));
		assertTrue(activate(1, 64, 1));
		assertFalse(platform.getHasTextureType());
		ItemStack stone = new ItemStack(Blocks.field_150348_b, 2);
		player.field_71071_by.func_70299_a(0, stone);
		assertTrue(activate(1, 64, 1));
		assertTrue(platform.getHasTextureType());
		assertEquals(1, stone.field_77994_a);
		assertFalse(ModCenter.BlockPlatform.removedByPlayer(world, player, 1, 64, 1, true));
		assertFalse(platform.getHasTextureType());
		assertSame(stone.func_77973_b(), ((EntityItem) world.field_72996_f.get(1)).func_92059_d().func_77973_b());
		assertTrue(ModCenter.BlockPlatform.removedByPlayer(world, player, 1, 64, 1, true));

		// A passenger leaving a seat is set down on the nearest platform with room above it.
		EntityVehParSeat seat = new EntityVehParSeat(world);
		seat.func_70107_b(1.5, 64.5, 4.5);
		assertTrue(VehParSeat.movePassengerToSafePlace(seat, player));
		assertEquals("1.5 65.0 2.5", player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v);
		seat.func_70107_b(1.5, 64.5, 9.5);
		assertFalse(VehParSeat.movePassengerToSafePlace(seat, player));
	}

	@Test
	public void ballastAndTrackDecoration()
	{
		// Gravel on the edges turns into sloping corner pieces, under a block it is plain again.
		assertEquals("637/204/518/", square(new ItemStack(ModCenter.BlockBallastGravel, 9), 0, 0));
		assertSame(ModCenter.BlockBallastGravelCorner, world.func_147439_a(1, 64, 0));
		assertSame(ModCenter.BlockBallastGravel, world.func_147439_a(1, 64, 1));
		world.func_147449_b(1, 65, 0, Blocks.field_150348_b);
		assertSame(ModCenter.BlockBallastGravel, world.func_147439_a(1, 64, 0));
		assertEquals(0, world.func_72805_g(1, 64, 0));

		// Concrete ballast rises under a finished track on concrete sleepers.
		assertTrue(use(new ItemStack(ModCenter.BlockBallastConcrete), 5, 63, 5));
		world.func_147449_b(5, 65, 5, ModCenter.BlockTrackBase);
		TileEntityTrackBase track = new TileEntityTrackBase(0, ERailwayState.FINISHED, EDirection.NONE, ModTrackRegistry.getSection("ZnD_Straight_0000_0000"));
		world.func_147455_a(5, 65, 5, track);
		track.setField(0, 1);
		world.func_147460_e(5, 64, 5, ModCenter.BlockTrackBase);
		assertEquals(1, world.func_72805_g(5, 64, 5));
		track.setField(0, 0);
		world.func_147460_e(5, 64, 5, ModCenter.BlockTrackBase);
		assertEquals(0, world.func_72805_g(5, 64, 5));

		// Track parts make a pile that grows with parts of its kind, up to 3 rails; a bare hand takes one.
		ItemStack rails = new ItemStack(ModCenter.ItemTrackPart, 6, 2);
		assertTrue(use(rails, 8, 63, 0));
		TileEntityTrackDecoration pile = tile(8, 64, 0);
		for (int i = 0; i < 4; i++)
		{
			activate(8, 64, 0);
		}
		assertEquals(3, pile.getPileSize());
		assertEquals(2, rails.field_77994_a);
		// Loaded again, it still takes no fourth.
		NBTTagCompound nbt = new NBTTagCompound();
		pile.func_145841_b(nbt);
		world.func_147455_a(8, 64, 0, pile = new TileEntityTrackDecoration());
		pile.func_145839_a(nbt);
		assertFalse(activate(8, 64, 0));
		assertEquals(3, pile.getPileSize());
		player.field_71071_by.func_70299_a(0, null);
		assertTrue(activate(8, 64, 0));
		assertEquals(2, pile.getPileSize());
		world.func_147468_f(8, 63, 0);
		assertTrue(world.func_147437_c(8, 64, 0));
		EntityItem drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals(3, drop.func_92059_d().field_77994_a);
	}
}
