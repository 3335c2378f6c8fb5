/*
 * Moves a speaker's announcement schedule between client and server, keyed by block coordinates.
 * Flag 1 is a bare request, flag 0 carries eight schedule strings, and flag 2 carries none and
 * clears the announcement. The handler acts only on a TileEntitySpeakerNew at those coordinates in
 * the player's world. For a request it returns a new packet, which the network wrapper sends back
 * to the sender, holding either the next schedule (flag 0) or nothing (flag 2).
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;

import prinonor.api.guiding.ScheduleData;
import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;
import prinonor.common.core.ModCenter;

public class PacketScheduleRequest implements IMessage {

	private int x, y, z;
	private byte flag;
	private String[] data = new String[8];


	public PacketScheduleRequest() {
		/* Empty constructor for proper Forge initialization. */
	}

	public PacketScheduleRequest(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		flag = 1;
	}

	public PacketScheduleRequest(int x, int y, int z, String[] data) {
		this.x = x;
		this.y = y;
		this.z = z;
		// A null array selects flag 2, and since the serializers skip the strings for any positive
		// flag, the null field is never read.
		flag = (byte)(data == null ? 2 : 0);
		this.data = data;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		x = bbuf.readInt();
		y = bbuf.readInt();
		z = bbuf.readInt();
		flag = bbuf.readByte();

		if (flag > 0) {
			return;
		}

		for (int i = 0; i < 8; ++i) {
			data[i] = ByteBufUtils.readUTF8String(bbuf);
		}
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(x);
		bbuf.writeInt(y);
		bbuf.writeInt(z);
		bbuf.writeByte(flag);

		if (flag > 0) {
			return;
		}

		// Only flags of zero or less get here, and the count is fixed at eight, so
		// getScheduleAsArray must yield at least eight entries for a flag 0 reply.
		for (int i = 0; i < 8; ++i) {
			ByteBufUtils.writeUTF8String(bbuf, data[i]);
		}
	}


	public static class Handler implements IMessageHandler<PacketScheduleRequest, IMessage> {

		@Override
		public IMessage onMessage(PacketScheduleRequest message, MessageContext context) {
			TileEntity tileEntity = ModCenter.proxy.getPlayer(context).field_70170_p.func_147438_o(message.x, message.y, message.z);

			if (tileEntity instanceof TileEntitySpeakerNew) {
				switch (message.flag) {
					case 0:
						/* Apply the received schedule. */
						((TileEntitySpeakerNew)tileEntity).setAnnotated(ScheduleData.getFromStringArray(message.data));
						break;
					case 1:
						/* Reply with the next schedule, if any. */
						ScheduleData data = ((TileEntitySpeakerNew)tileEntity).getNextScheduleOrAnnotated();
						return new PacketScheduleRequest(message.x, message.y, message.z, (data != null ? data.getScheduleAsArray() : null));
					case 2:
						/* Reset the Announcement. */
						((TileEntitySpeakerNew)tileEntity).setAnnotated(null);
						break;
				}
			}

			return null;
		}

	}

}
