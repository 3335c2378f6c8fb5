// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

public class FMLInterModComms
{
	private static final List<String[]> messages = new ArrayList<String[]>();

	/** Queues a message for another mod. */
	public static boolean sendMessage(String modId, String key, String value)
	{
		// Unlike FML, this stub returns true even for unloaded mods.
		messages.add(new String[] { modId, key, value });
		return true;
	}

	/** Host-side: the queued messages, each {modId, key, value}. */
	public static List<String[]> getMessages()
	{
		return messages;
	}
}
