package prinonor.api.guiding;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

/**
 * One entry of a schedule: a train on a platform and its sectors, the destination of its line, the
 * time it is due, whether it arrives, departs or ends there, and the language it is announced in.
 * As a string array (what GUISchedules edits and the schedule packets carry) it reads
 * { platform, first sector, last sector, destination, hours, minutes, "a"/"d"/"e", language }.
 */
public class ScheduleData
{
	/** The kinds of stop, in the order of {@link #end}: arrival, departure, end of the line. */
	private static final String KINDS = "ade";
	/** The languages an entry is announced in. */
	private static final List<String> LANGUAGES = Arrays.asList("en", "jp", "de");
	
	/** The platform, 0 if none is given. */
	public final int platform;
	/** The sectors of the platform the train stops at, letters a to g, or both empty. */
	public final String sectorFrom, sectorTo;
	/** The destination of the line. */
	public final String line;
	/** The time due, "H:MM". */
	public final String timeDue;
	/** 0 if the train arrives, 1 if it departs, 2 if it ends here, -1 if not given. */
	public final int end;
	/**
	 * A language code; getValidity accepts only one of LANGUAGES.
	 */
	public final String language;
	
	
	private ScheduleData(String[] data)
	{
		int i;
		try
		{
			i = Integer.parseInt(data[0]);
		}
		catch (NumberFormatException e)
		{
			i = 0;
		}
		// A missing, unreadable or negative platform becomes 0, which reads as no platform.
		platform = Math.max(i, 0);
		sectorFrom = data[1];
		sectorTo = data[2];
		line = data[3];
		// The colon is always there, so an entry with no time has timeDue ":", which getValidity
		// tests for.
		timeDue = data[4] + ":" + data[5];
		// Only one character is looked up, because indexOf would find "ad" at 0; anything else
		// gives -1.
		end = data[6].length() == 1 ? KINDS.indexOf(data[6]) : -1;
		language = data[7];
	}
	
	
	/** @return An entry read from its string array. */
	public static ScheduleData getFromStringArray(String[] data)
	{
		return new ScheduleData(data);
	}
	
	/** @return The entry as its string array. */
	public String[] getScheduleAsArray()
	{
		// Limit -1 keeps empty parts, so ":" gives two empty strings and time[1] exists.
		String[] time = timeDue.split(":", -1);
		// Platform 0 is written as "", the same as a platform that was never given.
		return new String[] { platform > 0 ? String.valueOf(platform) : "", sectorFrom, sectorTo, line, time[0], time[1], end >= 0 ? KINDS.substring(end, end + 1) : "", language };
	}
	
	/** @return The sectors as shown on a platform display, such as "A-C", or "" if none are given. */
	public String getSectors()
	{
		return sectorFrom.isEmpty() ? "" : (sectorFrom + "-" + sectorTo).toUpperCase();
	}
	
	/** @return 2 if every field is given and in range, 0 if none is given, else 1. */
	public int getValidity()
	{
		// Both sectors are empty, or they are two letters a to g with the first not after the
		// last: "a" to "c" passes, "c" to "a" fails.
		boolean sectors = sectorFrom.isEmpty() ? sectorTo.isEmpty() : sectorFrom.length() == 1 && sectorTo.length() == 1 && "abcdefg".contains(sectorFrom) && "abcdefg".contains(sectorTo) && sectorFrom.compareTo(sectorTo) <= 0;
		if (platform > 0 && sectors && !line.isEmpty() && toMinutes(timeDue) >= 0 && end >= 0 && LANGUAGES.contains(language))
		{
			return 2;
		}
		// The language is not checked here, so an entry that has only a language still counts as
		// empty.
		return (platform == 0 && sectorFrom.isEmpty() && sectorTo.isEmpty() && line.isEmpty() && timeDue.equals(":") && end < 0) ? 0 : 1;
	}
	
	/** @return The minute of the day of a time "H:MM", or -1 if it is none. */
	public static int toMinutes(String time)
	{
		String[] hm = time.split(":", -1);
		try
		{
			int h = Integer.parseInt(hm[0]);
			int m = Integer.parseInt(hm[1]);
			// Minutes need two digits: "7:05" gives 425, but "7:5" and "24:00" give -1.
			return (h >= 0 && h < 24 && m >= 0 && m < 60 && hm[1].length() == 2) ? h * 60 + m : -1;
		}
		catch (RuntimeException e)
		{
			return -1;
		}
	}
	
	/** @return The entries as an array. */
	public static ScheduleData[] toArray(List<ScheduleData> list)
	{
		return list.toArray(new ScheduleData[list.size()]);
	}
	
	/** @return The entry stored under the given key, or null if there is none. */
	public static ScheduleData readFromNBT(NBTTagCompound tag, String key)
	{
		if (!tag.func_74764_b(key))
		{
			return null;
		}
		NBTTagCompound data = tag.func_74775_l(key);
		// Keys "0" to "7" match what writeToNBT stores.
		String[] array = new String[8];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = data.func_74779_i("" + i);
		}
		return new ScheduleData(array);
	}
	
	/** Stores the entry under the given key. @return The given tag. */
	public NBTTagCompound writeToNBT(NBTTagCompound tag, String key)
	{
		NBTTagCompound data = new NBTTagCompound();
		String[] array = getScheduleAsArray();
		for (int i = 0; i < array.length; i++)
		{
			data.func_74778_a("" + i, array[i]);
		}
		tag.func_74782_a(key, data);
		return tag;
	}
	
	@Override
	public boolean equals(Object o)
	{
		// Two entries are equal exactly when their array forms match, so a platform stored as 0
		// matches one that was never given.
		return o instanceof ScheduleData && Arrays.equals(getScheduleAsArray(), ((ScheduleData) o).getScheduleAsArray());
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(getScheduleAsArray());
	}
	
	/**
	 * @return The entry as GUISchedules lists it. Its last 11 characters, "| HH:MM | k", make the
	 *         right column.
	 */
	@Override
	public String toString()
	{
		String[] a = getScheduleAsArray();
		// %2s pads a one-digit hour, so "7:05" shows as " 7:05", and %1s pads an empty kind; the
		// right column stays 11 characters.
		return String.format("%s %s-%s | %s | %2s:%2s | %1s", a[0], a[1], a[2], a[3], a[4], a[5], a[6]);
	}
}
