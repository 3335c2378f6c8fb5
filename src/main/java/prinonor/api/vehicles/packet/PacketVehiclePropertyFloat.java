package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Sets a float property of a vehicle part.
 */
public class PacketVehiclePropertyFloat extends APacketVehicleProperty<Float>
{
	public PacketVehiclePropertyFloat()
	{
	}

	public PacketVehiclePropertyFloat(int entityID, char partID, byte key, float value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Float readValue(ByteBuf bbuf)
	{
		return bbuf.readFloat();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeFloat(value);
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyFloat, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyFloat message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
