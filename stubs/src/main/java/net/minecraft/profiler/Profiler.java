// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.profiler;

/** Marks named sections of the host's work; the stand-in measures nothing. */
public class Profiler
{
	public void func_76320_a(String name)
	{
	}

	public void func_76319_b()
	{
	}
}
