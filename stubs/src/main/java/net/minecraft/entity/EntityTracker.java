// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.world.WorldServer;

/** Knows which players of a server world see (track) a registered entity. */
public class EntityTracker
{
	private final WorldServer world;

	public EntityTracker(WorldServer world)
	{
		this.world = world;
	}

	/** Players of the world within the tracking range registered for the entity's class. */
	public Set<EntityPlayer> getTrackingPlayers(Entity entity)
	{
		Set<EntityPlayer> players = new HashSet<EntityPlayer>();
		EntityRegistry.EntityRegistration r = EntityRegistry.lookup(entity.getClass());
		if (r != null)
		{
			for (Object o : world.field_72996_f)
			{
				Entity e = (Entity) o;
				if (e instanceof EntityPlayerMP && e != entity && Math.abs(e.field_70165_t - entity.field_70165_t) <= r.trackingRange && Math.abs(e.field_70161_v - entity.field_70161_v) <= r.trackingRange)
				{
					players.add((EntityPlayer) e);
				}
			}
		}
		return players;
	}

	/** Sends the packet to every player tracking the entity. */
	public void func_151247_a(Entity entity, Packet packet)
	{
		for (EntityPlayer p : getTrackingPlayers(entity))
		{
			// Only FMLProxyPacket gets sent here; the host sends every packet to the tracking
			// players.
			if (packet instanceof FMLProxyPacket)
			{
				((FMLProxyPacket) packet).channel.sendTo(((FMLProxyPacket) packet).message, (EntityPlayerMP) p);
			}
		}
	}
}
