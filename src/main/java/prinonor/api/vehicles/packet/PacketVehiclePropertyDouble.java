package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Sets a double property of a vehicle part.
 */
public class PacketVehiclePropertyDouble extends APacketVehicleProperty<Double>
{
	public PacketVehiclePropertyDouble()
	{
	}

	public PacketVehiclePropertyDouble(int entityID, char partID, byte key, double value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Double readValue(ByteBuf bbuf)
	{
		return bbuf.readDouble();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeDouble(value);
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyDouble, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyDouble message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
