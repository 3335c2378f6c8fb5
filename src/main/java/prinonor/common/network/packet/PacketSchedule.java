/*
 * Sends a schedule edit from client to server: either eight strings to write as a schedule, or an
 * index to remove. The flag byte picks both the target and the action. A positive flag means the
 * entity with the sent id, and zero or less means the tile entity behind the player's open
 * container. An even flag writes and an odd flag removes. The edit applies only when the target is
 * an IScheduleContainer that is not locked against the player.
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.guiding.IScheduleContainer;
import prinonor.api.guiding.ScheduleData;
import prinonor.api.structures.ILockable;
import prinonor.common.containers.ContainerTileEntity;
import prinonor.common.core.ModCenter;

public class PacketSchedule implements IMessage {

	private int id;
	private int index;
	private byte flag;
	/**
	 * Eight slots because fromBytes fills this default array; an array given to a constructor must
	 * also hold eight strings, or the sender writes a different count than the receiver reads.
	 */
	private String[] data = new String[8];


	public PacketSchedule() {
		/*  Empty constructor. */
	}

	/**
	 * Leaves id at zero, so it suits flags of zero or less, where the handler ignores id.
	 */
	public PacketSchedule(String[] data, byte flag, int index) {
		this.flag = flag;
		this.index = index;
		this.data = data;
	}

	public PacketSchedule(int entityID, String[] data, byte flag, int index) {
		id = entityID;
		this.flag = flag;
		this.index = index;
		this.data = data;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		id = bbuf.readInt();
		index = bbuf.readInt();
		flag = bbuf.readByte();
		for (int i = 0; i < data.length; ++i) {
			data[i] = ByteBufUtils.readUTF8String(bbuf);
		}
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(id);
		bbuf.writeInt(index);
		bbuf.writeByte(flag);
		for (int i = 0; i < data.length; ++i) {
			ByteBufUtils.writeUTF8String(bbuf, data[i]);
		}
	}


	public static class Handler implements IMessageHandler<PacketSchedule, IMessage> {

		@Override
		public IMessage onMessage(PacketSchedule message, MessageContext context) {
			/* Get current player and attempt to retrieve the entity or TileEntity. */
			EntityPlayer entityPlayer = ModCenter.proxy.getPlayer(context);
			IScheduleContainer container;
			ILockable lockable;

			if (message.flag > 0) {
				Entity entity = entityPlayer.field_70170_p.func_73045_a(message.id);

				container = (entity instanceof IScheduleContainer ? (IScheduleContainer)entity : null);
				lockable = (entity instanceof ILockable ? (ILockable)entity : null);
			} else {
				Container openContainer = entityPlayer.field_71070_bA;
				TileEntity tileEntity = openContainer instanceof ContainerTileEntity ? ((ContainerTileEntity)openContainer).tileEntity : null;

				container = (tileEntity instanceof IScheduleContainer ? (IScheduleContainer)tileEntity : null);
				lockable = (tileEntity instanceof ILockable ? (ILockable)tileEntity : null);
			}

			// Examples: flag 0 writes to the tile entity, 1 removes from an entity, 2 writes to an
			// entity, and -1 removes from the tile entity because -1 % 2 is -1. A target that is
			// not ILockable is always editable.
			if (container != null && (lockable == null || !lockable.getIsLocked(entityPlayer.func_70005_c_()))) {
				/* Apply input to the schedule container. */
				if (message.flag % 2 == 0) {
					container.writeSchedule(ScheduleData.getFromStringArray(message.data));
				} else {
					container.removeSchedule(message.index);
				}
			}

			/* Return success. */
			return null;
		}

	}

}
