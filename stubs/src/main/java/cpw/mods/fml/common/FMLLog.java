// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLLog
{
	private static final Logger log = LogManager.getLogger("FML");

	public static Logger getLogger()
	{
		return log;
	}
}
