// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	/** Ids of the loaded mods; the host adds them. */
	public static final Set<String> loadedMods = new HashSet<String>();

	public static boolean isModLoaded(String modid)
	{
		return loadedMods.contains(modid);
	}
}
