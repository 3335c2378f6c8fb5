// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world.storage;

/** Weather of a world; the host sets {@link #raining}. */
public class WorldInfo
{
	public boolean raining;

	public boolean func_76059_o()
	{
		return raining;
	}
}
