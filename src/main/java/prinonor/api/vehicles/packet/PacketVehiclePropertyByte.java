/*
 * Carries a byte as one byte after the common header, so the whole message is 4 + 2 + 1 + 1 = 8
 * bytes.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a byte property of a vehicle part.
 */
public class PacketVehiclePropertyByte extends APacketVehicleProperty<Byte>
{
	/**
	 * Left empty for the receiving side, where fromBytes sets every field.
	 */
	public PacketVehiclePropertyByte()
	{
	}

	public PacketVehiclePropertyByte(int entityID, char partID, byte key, byte value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Byte readValue(ByteBuf bbuf)
	{
		return bbuf.readByte();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeByte(value);
	}


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyByte>
	{
	}
}
