// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.event.entity.minecart;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.item.EntityMinecart;

/** Posted after a minecart moved on a rail. */
public class MinecartUpdateEvent extends Event
{
	/**
	 * Ignores its arguments, unlike Forge, which keeps them as fields.
	 */
	public MinecartUpdateEvent(EntityMinecart minecart, float x, float y, float z)
	{
	}
}
