package prinonor.common.network.packet.gui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.Container;

import prinonor.common.containers.ContainerEngineerTable;

/**
 * A button of the engineer's table's GUI (tab or page), sent to the server's table that the player has open.
 */
public class PacketGUIEngineerTable implements IMessage {

	private byte button;


	public PacketGUIEngineerTable() {
		/* NOTE: Empty constructor. */
	}

	public PacketGUIEngineerTable(int button) {
		// Only the low byte is kept: 128 arrives as -128, and 256 arrives as 0.
		this.button = (byte)button;
	}


	@Override
	public void fromBytes(ByteBuf bbuf) {
		button = bbuf.readByte();
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeByte(button);
	}


	public static class Handler implements IMessageHandler<PacketGUIEngineerTable, IMessage> {

		@Override
		public IMessage onMessage(PacketGUIEngineerTable message, MessageContext context) {
			// Uses the container the sender has open now. If the table was closed before the
			// packet came, nothing happens.
			Container container = context.getServerHandler().field_147369_b.field_71070_bA;
			if (container instanceof ContainerEngineerTable) {
				ContainerEngineerTable table = (ContainerEngineerTable)container;
				table.tileEntity.notifyOfButtonPressed(message.button);
				// A new tab shows or hides the assembly grid.
				if (table.tab != table.tileEntity.tab) {
					table.addSlotsToContainer();
				}
			}
			return null;
		}

	}

}
