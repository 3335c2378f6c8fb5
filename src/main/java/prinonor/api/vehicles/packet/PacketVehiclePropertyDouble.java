/*
 * Carries a double as eight bytes after the common header, 15 bytes in all.
 */
package prinonor.api.vehicles.packet;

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
		// Unboxes value, so value must already be set by the typed constructor or by readValue
		// before the message is written.
		bbuf.writeDouble(value);
	}


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyDouble>
	{
	}
}
