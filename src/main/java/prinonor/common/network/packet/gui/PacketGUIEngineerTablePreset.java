/*
 * Carries a preset tag and a flag from the client to the server. There the handler passes both to
 * the engineer's table behind the container the sending player has open. The flag is written
 * before the tag, and fromBytes reads them in that same order.
 */
package prinonor.common.network.packet.gui;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.common.containers.ContainerEngineerTable;

/**
 * A preset change at the engineer's table the player has open; the flag is that of
 * {@link prinonor.common.blocks.tileEntity.TileEntityEngineerTable#onPresetChange(NBTTagCompound, byte)}.
 */
public class PacketGUIEngineerTablePreset implements IMessage {

	private NBTTagCompound nbt;
	private byte flag;


	/**
	 * The network layer calls this constructor, and fromBytes then sets both fields.
	 */
	public PacketGUIEngineerTablePreset() {
		/* NOTE: Empty constructor. */
	}

	public PacketGUIEngineerTablePreset(NBTTagCompound nbt, byte flag) {
		this.nbt = nbt;
		this.flag = flag;
	}


	@Override
	public void fromBytes(ByteBuf bbuf) {
		flag = bbuf.readByte();
		nbt = ByteBufUtils.readTag(bbuf);
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeByte(flag);
		ByteBufUtils.writeTag(bbuf, nbt);
	}


	public static class Handler implements IMessageHandler<PacketGUIEngineerTablePreset, IMessage> {

		@Override
		public IMessage onMessage(PacketGUIEngineerTablePreset message, MessageContext context) {
			// Only the container the player has open now is checked, so a message that arrives
			// while another container is open is dropped.
			Container container = context.getServerHandler().field_147369_b.field_71070_bA;
			if (container instanceof ContainerEngineerTable) {
				((ContainerEngineerTable)container).tileEntity.onPresetChange(message.nbt, message.flag);
			}
			// Returning null sends no reply.
			return null;
		}

	}

}
