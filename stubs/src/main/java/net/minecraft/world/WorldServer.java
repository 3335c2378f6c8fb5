// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;

/** The server side's world (isRemote false). */
public class WorldServer extends World
{
	private final EntityTracker tracker = new EntityTracker(this);

	public WorldServer()
	{
		super(false);
	}

	public EntityTracker func_73039_n()
	{
		return tracker;
	}
}
