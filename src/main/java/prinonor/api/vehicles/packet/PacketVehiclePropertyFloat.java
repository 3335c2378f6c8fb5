/*
 * Carries a float as four bytes after the common header, 11 bytes in all.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a float property of a vehicle part.
 */
public class PacketVehiclePropertyFloat extends APacketVehicleProperty<Float>
{
	public PacketVehiclePropertyFloat()
	{
	}

	/**
	 * The float is boxed to Float for the shared constructor and unboxed again in writeValue.
	 */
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


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyFloat>
	{
	}
}
