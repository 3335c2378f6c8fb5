package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Sets an NBTTagCompound property of a vehicle part.
 */
public class PacketVehiclePropertyNBT extends APacketVehicleProperty<NBTTagCompound>
{
	public PacketVehiclePropertyNBT()
	{
	}

	public PacketVehiclePropertyNBT(int entityID, char partID, byte key, NBTTagCompound value)
	{
		super(entityID, partID, key, value);
	}


	@Override
	protected NBTTagCompound readValue(ByteBuf bbuf)
	{
		return ByteBufUtils.readTag(bbuf);
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		ByteBufUtils.writeTag(bbuf, value);
	}


	public static class Handler implements IMessageHandler<PacketVehiclePropertyNBT, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVehiclePropertyNBT message, MessageContext context)
		{
			return message.deliver(context);
		}
	}
}
