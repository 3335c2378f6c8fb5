// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/** A channel whose messages are delivered in this process, between its server and its one client. */
public class SimpleNetworkWrapper
{
	/** Server-side player of this process's client; null while no client is connected. The host sets it. */
	public static EntityPlayerMP clientPlayer;

	public final String name;
	public final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	public final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>(Side.class);

	public SimpleNetworkWrapper(String name)
	{
		this.name = name;
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
	}

	/** The handler takes messages of the type arriving on the given side. */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) newInstance(messageHandler));
	}

	public Packet getPacketFrom(IMessage message)
	{
		return new FMLProxyPacket(this, message);
	}

	public void sendToServer(IMessage message)
	{
		if (clientPlayer != null)
		{
			deliver(message, Side.SERVER, clientPlayer);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		if (player != null && player == clientPlayer)
		{
			deliver(message, Side.CLIENT, player);
		}
	}

	public void sendToAll(IMessage message)
	{
		if (clientPlayer != null)
		{
			deliver(message, Side.CLIENT, clientPlayer);
		}
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		EntityPlayerMP p = clientPlayer;
		if (p != null && p.field_71093_bK == point.dimension)
		{
			double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
			if (dx * dx + dy * dy + dz * dz < point.range * point.range)
			{
				deliver(message, Side.CLIENT, p);
			}
		}
	}

	/** Copies the message through a byte buffer into a new instance and hands it to the receiving side's handler. */
	private void deliver(IMessage message, Side to, EntityPlayerMP player)
	{
		if (!discriminators.containsKey(message.getClass()))
		{
			throw new IllegalArgumentException("Message not registered on channel " + name + ": " + message.getClass());
		}
		IMessageHandler<IMessage, IMessage> handler = handlers.get(to).get(message.getClass());
		if (handler == null)
		{
			return;
		}
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage copy = newInstance(message.getClass());
		copy.fromBytes(buf);
		// Runs the handler at once on the sender's thread; FML hands it to a network thread later.
		IMessage reply = handler.onMessage(copy, new MessageContext(to == Side.SERVER ? new NetHandlerPlayServer(player) : null, to));
		if (reply != null)
		{
			deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
		}
	}

	private static <T> T newInstance(Class<T> type)
	{
		try
		{
			Constructor<T> c = type.getDeclaredConstructor();
			// Lets private no-argument constructors work here, unlike FML, which uses
			// Class.newInstance.
			c.setAccessible(true);
			return c.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
