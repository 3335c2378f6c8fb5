package prinonor;

import static org.junit.Assert.*;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import prinonor.api.guiding.ScheduleData;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;
import prinonor.common.core.ModCenter;

/** Speakers hold schedules edited in their GUI, announce them when due or tested, and show them on clients. */
public class SpeakerTest extends ModTestBase
{
	private static final int X = (427 - 256) / 2, Y = 240 - 128;
	private final List<String> sounds = new ArrayList<String>();

	@After
	public void restore()
	{
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/** In a server world that keeps the sounds played in it, the player opens a new platform speaker's screen. */
	private GuiScreen speaker()
	{
		newWorld(new WorldServer()
		{
			@Override
			public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
			{
				sounds.add(sound);
			}
		});
		player.func_70107_b(0.5, 64, 2.5);
		use(new ItemStack(ModCenter.BlockSpeakerNew), 0, 63, 0);
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwayTool));
		activate(0, 64, 0);
		return openScreen(2, 0, 64, 0);
	}

	/** The time "hh\tmm" of the minute of the day, as the screen takes it. */
	private static String time(int minute)
	{
		return String.format("%02d\t%02d", minute / 60, minute % 60);
	}

	@Test
	public void schedulesAreEditedAndAnnounced()
	{
		GuiScreen gui = speaker();
		assertSame(ModCenter.BlockSpeakerNewCollbox, world.func_147439_a(-1, 64, 0));
		TileEntitySpeakerNew speaker = tile(0, 64, 0);

		// A new entry (English) for platform 1, sectors a to c, line "Koln", due now, departing: announced at once.
		int now = LocalTime.now().toSecondOfDay() / 60, later = (now + 60) % 1440;
		input(gui, true, X + 30, Y + 110);
		type(gui, "1\ta\tc\tKoln\t" + time(now) + "\td");
		input(gui, true, X + 30, Y + 110);
		ScheduleData first = speaker.getSchedules().get(0);
		assertEquals(Arrays.asList(("1\ta\tc\tkoln\t" + time(now) + "\td\ten").split("\t")), Arrays.asList(first.getScheduleAsArray()));
		tick(1);
		assertEquals(Arrays.asList("prinonor:speaker_en"), sounds);
		tick(200);

		// A new entry starts from the selected one; in Japanese romaji become kana on Enter.
		input(gui, true, X + 30, Y + 110);
		input(gui, true, X + 190, Y + 54);
		type(gui, "\t\b2\t\t\t\b\b\b\bto\nkkyo\n\t\b\b" + time(later).replace("\t", "\t\b\b") + "\te");
		input(gui, true, X + 30, Y + 110);
		assertEquals("2 a-c | \u3068\u3063\u304d\u3087 | " + time(later).replace("\t", ":") + " | e", speaker.getSchedules().get(1).toString());

		// The test button announces the selected entry.
		input(gui, true, X + 190, Y + 94);
		input(gui, true, X + 190, Y + 74);
		tick(1);
		assertEquals("prinonor:speaker_jp", sounds.get(1));
		assertEquals(2, speaker.getNextScheduleOrAnnotated().platform);

		// As it ticks the server tells its clients the time each minute, and a logging-in player at once; his client's
		// board asks for the next schedule.
		assertEquals(now, TileEntitySpeaker.time[0] * 60 + TileEntitySpeaker.time[1]);
		TileEntitySpeaker.time = new int[2];
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(now, TileEntitySpeaker.time[0] * 60 + TileEntitySpeaker.time[1]);
		clientSide();
		client.func_147465_d(0, 64, 0, ModCenter.BlockSpeakerNew, 0, 2);
		client.tick();
		TileEntitySpeakerNew board = (TileEntitySpeakerNew) client.func_147438_o(0, 64, 0);
		assertEquals(2, board.platform);
		assertEquals("A-C", board.subplatform);
	}

	@Test
	public void incompleteEntriesRemovalMutingAndLocks()
	{
		GuiScreen gui = speaker();
		TileEntitySpeakerNew speaker = tile(0, 64, 0);

		// Without a stop kind the entry is not saved; romaji without kana stay pending.
		int now = LocalTime.now().toSecondOfDay() / 60;
		input(gui, true, X + 30, Y + 110);
		input(gui, true, X + 190, Y + 54);
		type(gui, "1\ta\tc\tq\n\t" + time(now) + "\t");
		input(gui, true, X + 30, Y + 110);
		assertTrue(speaker.getSchedules().isEmpty());

		// Remove takes a second click.
		for (String line : new String[] { "x", "y" })
		{
			speaker.writeSchedule(ScheduleData.getFromStringArray((3 + "\t\t\t" + line + "\t" + time(now) + "\ta\tde").split("\t")));
		}
		input(gui, true, X + 120, Y + 110);
		assertEquals(2, speaker.getSchedules().size());
		input(gui, true, X + 120, Y + 110);
		assertEquals("y", speaker.getSchedules().get(0).line);

		// A muted speaker announces silently; dye colours the board.
		speaker.setMuted(true);
		tick(1);
		assertTrue(sounds.isEmpty());
		player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151100_aR, 1, 1));
		activate(0, 64, 0);
		assertEquals(7995392, speaker.getColor());

		// The owner locks it: nobody else opens it.
		input(gui, true, X + 190, Y + 62);
		assertArrayEquals(new String[] { "Tester" }, speaker.getLockedBy());
		EntityPlayerMP other = new EntityPlayerMP(world, "Other");
		other.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwayTool));
		assertTrue(world.func_147439_a(0, 64, 0).func_149727_a(world, 0, 64, 0, other, 1, 0, 0, 0));
		assertNull(other.field_71070_bA);
	}
}
