/*
 * Lays out every property message as an int entity ID, a char part ID and a byte key, followed by
 * the subclass's value. toBytes and fromBytes must keep this exact order so that sender and
 * receiver agree.
 */
package prinonor.api.vehicles.packet;

import io.netty.buffer.ByteBuf;

/**
 * Shared body of the property messages: entity ID, part ID, key and a value that each subclass writes and reads.
 */
abstract class APacketVehicleProperty<T> implements IVehiclePropertyPacket<T>
{
	private int entityID;
	private char partID;
	private byte key;
	protected T value;


	APacketVehicleProperty()
	{
	}

	APacketVehicleProperty(int entityID, char partID, byte key, T value)
	{
		this.entityID = entityID;
		this.partID = partID;
		this.key = key;
		this.value = value;
	}


	@Override
	public void fromBytes(ByteBuf bbuf)
	{
		entityID = bbuf.readInt();
		partID = bbuf.readChar();
		key = bbuf.readByte();
		// The value comes last, after the fixed 7 header bytes (4 + 2 + 1). That lets its length
		// vary, as it does for an NBT compound.
		value = readValue(bbuf);
	}

	@Override
	public int getEntityID()
	{
		return entityID;
	}

	@Override
	public byte getKey()
	{
		return key;
	}

	@Override
	public T getNewVal()
	{
		return value;
	}

	@Override
	public char getPartID()
	{
		return partID;
	}

	protected abstract T readValue(ByteBuf bbuf);

	@Override
	public void toBytes(ByteBuf bbuf)
	{
		bbuf.writeInt(entityID);
		bbuf.writeChar(partID);
		bbuf.writeByte(key);
		writeValue(bbuf);
	}

	protected abstract void writeValue(ByteBuf bbuf);
}
