// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.network.Packet;

/** A channel message wrapped as a packet. */
public class FMLProxyPacket extends Packet
{
	public final SimpleNetworkWrapper channel;
	public final IMessage message;

	public FMLProxyPacket(SimpleNetworkWrapper channel, IMessage message)
	{
		this.channel = channel;
		// Unlike FML's, this packet keeps the message unencoded.
		this.message = message;
	}
}
