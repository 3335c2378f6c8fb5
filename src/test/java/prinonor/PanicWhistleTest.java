package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITasks.EntityAITaskEntry;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.world.World;
import prinonor.common.entity.ai.EntityAIPanicWhistle;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.presets.BR101;

/** Animals ahead of a moving train flee its horn. */
public class PanicWhistleTest extends TrainTestBase
{
	/** An animal that, like the host's cow, runs off when hurt. */
	public static class Cow extends EntityAnimal
	{
		public Cow(World world)
		{
			super(world);
			// The whistle task is looked up as the second entry of the task list, after this panic
			// task.
			field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 2.0D));
		}
	}

	private Cow cow(double x, double z)
	{
		Cow cow = new Cow(world);
		cow.func_70107_b(x, 64, z);
		world.func_72838_d(cow);
		return cow;
	}

	@Test
	public void animalsAheadFleeTheHorn() throws Exception
	{
		Cow ahead = cow(40.5, 0.5), aside = cow(40.5, 8.5);
		EntityAITaskEntry whistle = ahead.field_70714_bg.field_75782_a.get(1);
		assertTrue(whistle.field_75733_a instanceof EntityAIPanicWhistle);
		EntityTrackBound loco = spawn(new BR101(true).nbt, 0);
		board(loco);

		// Standing, the horn points nowhere; nor does the whistle task start by itself.
		keys("H");
		// Sounding the horn while standing must leave the cow where it was.
		both(40);
		assertEquals(40.5, ahead.field_70165_t, 0.0);
		assertEquals(1, whistle.field_75731_b);

		// Five ticks forward get the train moving before the horn sounds.
		keys("W");
		both(5);
		keys("H");
		both(20);
		assertEquals(0, whistle.field_75731_b);
		assertSame(ahead, ahead.func_70643_av());
		// The cow counts as fled once it has moved more than one block, x and z distances added.
		assertTrue(Math.abs(ahead.field_70165_t - 40.5) + Math.abs(ahead.field_70161_v - 0.5) > 1.0);
		// The cow at z 8.5 is outside the horn's reach and is neither moved nor hurt.
		assertEquals(40.5, aside.field_70165_t, 0.0);
		assertNull(aside.func_70643_av());
	}
}
