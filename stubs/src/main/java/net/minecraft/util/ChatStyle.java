// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class ChatStyle
{
	/**
	 * Ignores the colour, unlike Minecraft, which stores it.
	 */
	public ChatStyle func_150238_a(EnumChatFormatting color)
	{
		return this;
	}
}
