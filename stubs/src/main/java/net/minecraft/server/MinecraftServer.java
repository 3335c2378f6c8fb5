// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.world.WorldServer;

/** The server, running its worlds. */
public class MinecraftServer
{
	private final WorldServer[] worlds;

	public MinecraftServer(WorldServer... worlds)
	{
		this.worlds = worlds;
	}

	/** Host driver, a server tick: the server tick event (START) on FML's bus, each world's tick, the event's END. */
	public void tick()
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (WorldServer world : worlds)
		{
			world.tick();
		}
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
