/*
 * Carries a char as two bytes after the common header, 9 bytes in all.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets a char property of a vehicle part.
 */
public class PacketVehiclePropertyChar extends APacketVehicleProperty<Character>
{
	public PacketVehiclePropertyChar()
	{
	}

	public PacketVehiclePropertyChar(int entityID, char partID, byte key, char value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Character readValue(ByteBuf bbuf)
	{
		return bbuf.readChar();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeChar(value);
	}


	/**
	 * Binds the dispatch of VehiclePropertyPacketHandler to this message type so that it has its
	 * own handler class.
	 */
	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyChar>
	{
	}
}
