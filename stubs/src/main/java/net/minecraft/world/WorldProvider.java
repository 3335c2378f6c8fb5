// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world;

/** Names the dimension a world belongs to (0 = overworld). */
public class WorldProvider
{
	public int field_76574_g;
}
