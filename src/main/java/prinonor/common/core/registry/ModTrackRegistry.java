package prinonor.common.core.registry;

import java.util.HashMap;
import java.util.Map;

import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.util.Helpers;

/**
 * Track section registry. Keeps one {@link IRailwaySection} instance per name.
 */
public abstract class ModTrackRegistry
{
	/** Section name and instance mappings. */
	private static Map<String, IRailwaySection> sections = new HashMap<String, IRailwaySection>();


	/**
	 * @return The section registered under that name, or null.
	 */
	public static IRailwaySection getSection(String name)
	{
		// A null name gets null without a map lookup.
		return (name != null) ? sections.get(name) : null;
	}

	/**
	 * Registers a section under its name. A section needs a name, a length of at least one block
	 * and a path 0 that it offers; a name that is taken already keeps its first section.
	 * 
	 * @return Whether the section was registered.
	 */
	public static boolean registerSection(IRailwaySection section)
	{
		// Checked in this order, so a null section is rejected before any of its getters is
		// called. A name already taken returns false and leaves the first section registered.
		if (section == null || Helpers.isUndefined(section.getName()) || sections.containsKey(section.getName())
				|| section.getLength() < 1 || section.getPath(0) == null || !section.getValidPaths().contains(0))
		{
			return false;
		}
		sections.put(section.getName(), section);
		return true;
	}
}
