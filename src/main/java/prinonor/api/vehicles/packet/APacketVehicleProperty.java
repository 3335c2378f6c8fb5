package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import prinonor.common.core.ModCenter;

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


	/**
	 * Hands this message to the entity it is addressed to in the receiving side's world, if that entity receives
	 * vehicle properties.
	 */
	IMessage deliver(MessageContext context)
	{
		EntityPlayer player = ModCenter.proxy.getPlayer(context);
		Entity entity = player != null && player.field_70170_p != null ? player.field_70170_p.func_73045_a(entityID) : null;
		return entity instanceof IVehiclePropertyPacketReceiver ? ((IVehiclePropertyPacketReceiver)entity).handlePacket(this, context) : null;
	}

	@Override
	public void fromBytes(ByteBuf bbuf)
	{
		entityID = bbuf.readInt();
		partID = bbuf.readChar();
		key = bbuf.readByte();
		value = readValue(bbuf);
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
