/*
 * Carries a long as eight bytes after the common header, 15 bytes in all.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a long property of a vehicle part.
 */
public class PacketVehiclePropertyLong extends APacketVehicleProperty<Long>
{
	/**
	 * The network layer can create an empty message through this constructor, which fromBytes then
	 * fills.
	 */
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


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyLong>
	{
	}
}
