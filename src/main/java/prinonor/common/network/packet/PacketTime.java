/*
 * Sends a clock time as a single count of minutes and, on receipt, stores it as hours and minutes
 * in the static TileEntitySpeaker.time array shared by every speaker.
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import prinonor.common.blocks.tileEntity.TileEntitySpeaker;

public class PacketTime implements IMessage {

	private int time;


	public PacketTime() {
		/* Empty constructor. */
	}

	public PacketTime(int hrs, int min) {
		// Example: 13 hours 45 minutes becomes 825, and the handler splits 825 back into 13 and
		// 45.
		time = hrs*60 + min;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		time = bbuf.readInt();
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(time);
	}


	public static class Handler implements IMessageHandler<PacketTime, IMessage> {

		@Override
		public IMessage onMessage(PacketTime message, MessageContext context) {
			/* Obtain hours and minutes from the time. */
			TileEntitySpeaker.time[0] = message.time/60;
			TileEntitySpeaker.time[1] = message.time%60;
			return null;
		}

	}

}
