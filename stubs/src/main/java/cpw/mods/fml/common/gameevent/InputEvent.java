// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
	/** Posted by the client host after a keyboard key changed; the key is read from the keyboard's event. */
	public static class KeyInputEvent extends InputEvent
	{
	}
}
