package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Tells a vehicle part the key alone (the new value is null), e.g. to remove the part.
 */
public class PacketVehiclePropertyGeneric extends APacketVehicleProperty<Object>
{
	/**
	 * Empty for the network code, which builds the message this way and then fills it in
	 * fromBytes.
	 */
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

	/**
	 * Writes nothing, so the message is the 7-byte header alone. readValue must consume nothing to
	 * match.
	 */
	@Override
	protected void writeValue(ByteBuf bbuf)
	{
	}


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyGeneric>
	{
	}
}
