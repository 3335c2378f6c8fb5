// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public enum EnumChatFormatting
{
	/**
	 * toString gives the name, not Minecraft's formatting code.
	 */
	DARK_RED, RED, YELLOW
}
