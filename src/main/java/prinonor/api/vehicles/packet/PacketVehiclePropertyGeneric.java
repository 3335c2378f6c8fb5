package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Tells a vehicle part the key alone (the new value is null), e.g. to remove the part.
 */
public class PacketVehiclePropertyGeneric extends APacketVehicleProperty<Object>
{
	public PacketVehiclePropertyGeneric()
	{
	}

	public PacketVehiclePropertyGeneric(int entityID, char partID, byte key)
	{
		super(entityID, partID, key, null);
	}


	@Override
	protected Object readValue(ByteBuf bbuf)
	{
		return null;
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyGeneric, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyGeneric message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
