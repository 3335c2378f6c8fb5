package prinonor.api.guiding;

/**
 * Something that holds schedules, which players edit through PacketSchedule.
 */
public interface IScheduleContainer
{
	/** Adds a schedule. */
	public void writeSchedule(ScheduleData data);
	
	/** Removes the schedule at the given index, if there is one. */
	public void removeSchedule(int index);
}
