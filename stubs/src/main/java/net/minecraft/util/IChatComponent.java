// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public interface IChatComponent
{
	IChatComponent func_150255_a(ChatStyle style);

	/** The text, translated, without formatting. */
	String func_150260_c();
}
