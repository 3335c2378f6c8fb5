/*
 * Carries one of two GUI edits for a crossing box to the server: a text change with an index and a
 * value (flag 0) or a new state (flag 1). The tile entity is found through the sending player's
 * open ContainerTileEntity. The handler passes the index and value to setTextChanged, or the whole
 * message to setStateByPacket. getState returns the state only for flag 1 messages and throws for
 * any other flag.
 */
package prinonor.common.network.packet.gui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.containers.ContainerTileEntity;

public class PacketGUICrossingBox implements IMessage {

	private byte flag;
	/**
	 * Holds the text index under flag 0 and the state under flag 1.
	 */
	private byte index;

	private int value;


	public PacketGUICrossingBox() {
		/* NOTE: Empty constructor. */
	}

	public PacketGUICrossingBox(byte textIndex, int value) {
		flag = 0;
		this.index = textIndex;
		this.value = value;
	}

	public PacketGUICrossingBox(byte setState) {
		flag = 1;
		index = setState;
	}


	@Override
	public void fromBytes(ByteBuf bbuf) {
		flag = bbuf.readByte();

		// Any flag other than 0 or 1 reads nothing after the flag byte, leaving index and value at
		// zero.
		switch (flag) {
			case 0:
				// The value travels as a short, so only values from -32768 to 32767 arrive
				// unchanged.
				value = bbuf.readShort();
				/* Falls through to read the index as well. */
			case 1:
				index = bbuf.readByte();
				break;
		}
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeByte(flag);

		switch (flag) {
			case 0:
				bbuf.writeShort(value);
				/* Falls through to write the index as well. */
			case 1:
				bbuf.writeByte(index);
				break;
		}
	}

	public byte getState() {
		if (flag != 1) {
			throw new IllegalArgumentException("[Network] Packet call with invalid flag");
		}
		return index;
	}


	public static class Handler implements IMessageHandler<PacketGUICrossingBox, IMessage> {

		@Override
		public IMessage onMessage(PacketGUICrossingBox message, MessageContext context) {
			/* Get TileEntity. */
			Container container = context.getServerHandler().field_147369_b.field_71070_bA;
			TileEntity te = (container instanceof ContainerTileEntity ? ((ContainerTileEntity)container).tileEntity : null);

			if (te instanceof TileEntityCrossingBox) {
				switch (message.flag) {
					case 0:
						((TileEntityCrossingBox)te).setTextChanged(message.index, message.value);
						break;

					case 1:
						((TileEntityCrossingBox)te).setStateByPacket(message);
						break;
				}
			}

			/* Return result. */
			return null;
		}

	}

}
