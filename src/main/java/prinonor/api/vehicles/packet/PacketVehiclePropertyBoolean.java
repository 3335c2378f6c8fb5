/*
 * Carries a boolean as one byte after the common header. The empty constructor is for the
 * receiving side, where fromBytes fills the message through readValue.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a boolean property of a vehicle part.
 */
public class PacketVehiclePropertyBoolean extends APacketVehicleProperty<Boolean>
{
	public PacketVehiclePropertyBoolean()
	{
	}

	public PacketVehiclePropertyBoolean(int entityID, char partID, byte key, boolean value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Boolean readValue(ByteBuf bbuf)
	{
		return bbuf.readBoolean();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeBoolean(value);
	}


	/**
	 * Fixes the shared dispatch to this message type so that it has a concrete handler class.
	 */
	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyBoolean>
	{
	}
}
