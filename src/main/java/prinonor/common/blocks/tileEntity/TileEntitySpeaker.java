package prinonor.common.blocks.tileEntity;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.guiding.ScheduleData;
import prinonor.api.structures.ISpeaker;

/**
 * Speaker: a schedule container that announces its schedules when they fall due, when a contact
 * reports a train that runs to one of them, or when a player tests one. Announcements wait in a list
 * on the server and play one at a time, silently while the speaker is muted.
 */
public class TileEntitySpeaker extends TileEntityScheduleContainer implements ISpeaker
{
	/** Time of day { hours, minutes } on clients, as the server last sent it through PacketTime. */
	public static int[] time = new int[2];
	
	/** Ticks an announcement lasts. */
	private static final int ANNOUNCEMENT_TICKS = 200;
	
	/** Schedules to announce, the current one first. */
	private List<ScheduleData> annotations = new ArrayList<ScheduleData>();
	/** Ticks left of the current announcement. */
	private int annotationTimer;
	/** The minute of the day last checked for due schedules. */
	private int lastMinute = -1;
	private boolean muted;
	
	
	/** Queues a schedule for announcement. */
	public void addToAnnotationList(ScheduleData data)
	{
		annotations.add(data);
	}
	
	@Override
	public void compareDetection(ScheduleData[] detected)
	{
		for (ScheduleData data : detected)
		{
			// Only detected schedules that this speaker holds are queued.
			if (getSchedules().contains(data))
			{
				addToAnnotationList(data);
			}
		}
	}
	
	/** @return The schedule being announced, or null. */
	protected ScheduleData getAnnotated()
	{
		return annotations.isEmpty() ? null : annotations.get(0);
	}
	
	/**
	 * @return How late a schedule is at the given time "H:MM": its minutes, "ex" for an hour or more,
	 *         or "" if it is not late.
	 */
	public static String getDelay(ScheduleData schedule, String now)
	{
		int due = ScheduleData.toMinutes(schedule.timeDue), minute = ScheduleData.toMinutes(now);
		// Up to half a day after its time a schedule counts as late, later as the next day's.
		int late = (minute - due + 1440) % 1440;
		// Due 23:50, now 0:05: (5 - 1430 + 1440) % 1440 = 15, giving "15". Exactly on time, 720
		// minutes or more after, or a negative minute from toMinutes all give "".
		return (due < 0 || minute < 0 || late == 0 || late >= 720) ? "" : late >= 60 ? "ex" : String.valueOf(late);
	}
	
	public boolean getIsMuted()
	{
		return muted;
	}
	
	/** @return The minute of the day: the server's clock, on clients the time PacketTime last set. */
	protected int getMinuteOfDay()
	{
		// On the server this is the machine's wall clock, not game time. 13:45:30 is 49530 / 60 =
		// minute 825.
		return field_145850_b.field_72995_K ? time[0] * 60 + time[1] : LocalTime.now().toSecondOfDay() / 60;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// Only the mute state is stored. The announcement queue and its timer start empty after
		// loading.
		muted = tag.func_74767_n("Muted");
	}
	
	public void setMuted(boolean muted)
	{
		this.muted = muted;
		markForUpdate();
	}
	
	@Override
	public void func_145845_h()
	{
		if (field_145850_b.field_72995_K)
		{
			return;
		}
		
		// Once a minute, the schedules due in it are queued.
		int minute = getMinuteOfDay();
		// lastMinute starts at -1, so the first tick checks. Each minute is checked once, and a
		// schedule listed twice is queued twice.
		if (minute != lastMinute)
		{
			lastMinute = minute;
			for (ScheduleData data : getSchedules())
			{
				if (ScheduleData.toMinutes(data.timeDue) == minute)
				{
					addToAnnotationList(data);
				}
			}
		}
		
		if (annotationTimer > 0)
		{
			// The current announcement stays at index 0 for its whole 200 ticks and is removed
			// only at the end.
			if (--annotationTimer == 0)
			{
				annotations.remove(0);
			}
		}
		else if (!annotations.isEmpty())
		{
			// The timer also runs while muted, so the queue moves at the same pace with or without
			// sound.
			annotationTimer = ANNOUNCEMENT_TICKS;
			if (!muted)
			{
				// The sound is chosen by the language of the schedule.
				field_145850_b.func_72908_a(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D, "prinonor:speaker_" + annotations.get(0).language, 2.0F, 1.0F);
			}
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74757_a("Muted", muted);
	}
}
