/*
 * Carries a short as two bytes after the common header, 9 bytes in all.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a short property of a vehicle part.
 */
public class PacketVehiclePropertyShort extends APacketVehicleProperty<Short>
{
	public PacketVehiclePropertyShort()
	{
	}

	public PacketVehiclePropertyShort(int entityID, char partID, byte key, short value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Short readValue(ByteBuf bbuf)
	{
		return bbuf.readShort();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeShort(value);
	}


	/**
	 * Each message type has its own Handler subclass so that the generic parameter is fixed to
	 * this packet class.
	 */
	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyShort>
	{
	}
}
