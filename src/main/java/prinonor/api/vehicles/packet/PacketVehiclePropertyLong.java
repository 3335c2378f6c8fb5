package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Sets a long property of a vehicle part.
 */
public class PacketVehiclePropertyLong extends APacketVehicleProperty<Long>
{
	public PacketVehiclePropertyLong()
	{
	}

	public PacketVehiclePropertyLong(int entityID, char partID, byte key, long value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Long readValue(ByteBuf bbuf)
	{
		return bbuf.readLong();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeLong(value);
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyLong, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyLong message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
