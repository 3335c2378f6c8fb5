// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.Entity;

/** Posted when an entity is added to a world. */
public class EntityJoinWorldEvent extends Event
{
	public final Entity entity;

	public EntityJoinWorldEvent(Entity entity)
	{
		this.entity = entity;
	}
}
