package prinonor.common.core;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.time.LocalTime;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import prinonor.common.entity.ai.EntityAIPanicWhistle;
import prinonor.common.network.packet.PacketTime;

/**
 * Common event handler, registered on the Forge and the FML event bus.
 */
public class ModEventHandler
{
	
	/** The minute of the day last sent to the players, -1 before the first. */
	private int lastTime = -1;
	
	
	/**
	 * Sends the server's time of day to all players whenever its minute changes; speakers show it and
	 * compare it with their schedules.
	 */
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		// Each server tick fires twice, once per phase; acting only at the end sends once.
		if (event.phase == TickEvent.Phase.END)
		{
			// The server's wall clock, not the world's time.
			LocalTime now = LocalTime.now();
			int time = now.getHour() * 60 + now.getMinute();
			// This sends at most once a minute. The first tick always sends, because lastTime
			// starts at -1.
			if (time != lastTime)
			{
				lastTime = time;
				ModCenter.modChannel.sendToAll(new PacketTime(now.getHour(), now.getMinute()));
			}
		}
	}
	
	/**
	 * Sends the time of day to a player who logs in, so that his speakers show it at once.
	 */
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		// Packets can only be sent to server-side players.
		if (event.player instanceof EntityPlayerMP)
		{
			LocalTime now = LocalTime.now();
			ModCenter.modChannel.sendTo(new PacketTime(now.getHour(), now.getMinute()), (EntityPlayerMP)event.player);
		}
	}
	
	/**
	 * Gives each animal joining a world the task of fleeing a train's whistle, which the horn starts.
	 */
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		// Runs on every join, loading from a save included, because AI tasks are not saved.
		// Priority 1 ranks ahead of tasks with higher numbers.
		if (event.entity instanceof EntityAnimal)
		{
			((EntityAnimal)event.entity).field_70714_bg.func_75776_a(1, new EntityAIPanicWhistle((EntityAnimal)event.entity));
		}
	}
}
