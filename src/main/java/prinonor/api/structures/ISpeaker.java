package prinonor.api.structures;

import prinonor.api.guiding.ScheduleData;

/**
 * A speaker that a contact tells about passing trains.
 */
public interface ISpeaker
{
	/** Announces the speaker's own schedules that match the given ones of a detected train. */
	public void compareDetection(ScheduleData[] detected);
}
