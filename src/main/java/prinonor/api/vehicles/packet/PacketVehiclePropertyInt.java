package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Sets an int property of a vehicle part.
 */
public class PacketVehiclePropertyInt extends APacketVehicleProperty<Integer>
{
	public PacketVehiclePropertyInt()
	{
	}

	public PacketVehiclePropertyInt(int entityID, char partID, byte key, int value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Integer readValue(ByteBuf bbuf)
	{
		return bbuf.readInt();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeInt(value);
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyInt, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyInt message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
