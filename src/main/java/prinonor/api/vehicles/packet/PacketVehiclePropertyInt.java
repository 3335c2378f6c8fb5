/*
 * Carries an int as four bytes after the common header, 11 bytes in all.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Sets an int property of a vehicle part.
 */
public class PacketVehiclePropertyInt extends APacketVehicleProperty<Integer>
{
	public PacketVehiclePropertyInt()
	{
	}

	public PacketVehiclePropertyInt(int entityID, char partID, byte key, int value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected Integer readValue(ByteBuf bbuf)
	{
		// fromBytes calls this only after the entity ID, part ID and key are read, so these four
		// bytes are the last in the message.
		return bbuf.readInt();
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		bbuf.writeInt(value);
	}


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyInt>
	{
	}
}
