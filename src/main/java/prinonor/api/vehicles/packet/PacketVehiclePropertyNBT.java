/*
 * Carries an NBT compound after the common header. Its length depends on the tag, which is why the
 * shared layout puts the value last.
 */
package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.ByteBufUtils;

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
		// ByteBufUtils reads the compound back as a self-contained tag, so the header needs no
		// length field for it.
		return ByteBufUtils.readTag(bbuf);
	}

	@Override
	protected void writeValue(ByteBuf bbuf)
	{
		ByteBufUtils.writeTag(bbuf, value);
	}


	public static class Handler extends VehiclePropertyPacketHandler<PacketVehiclePropertyNBT>
	{
	}
}
