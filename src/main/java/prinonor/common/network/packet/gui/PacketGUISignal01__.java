/*
 * Sends a signal's settings to the server by block position: two ints named setting and
 * additional, plus one boolean. The handler finds the tile entity at that position in the sending
 * player's world. If it is a TileEntitySignal01__, the handler first applies the boolean through
 * setSetting(boolean), then the two ints through setSetting(int, int).
 */
package prinonor.common.network.packet.gui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;

import prinonor.content__.blocks.signals.TileEntitySignal01__;

public class PacketGUISignal01__ implements IMessage {

	private int x, y, z, setting, additional;
	private boolean flag;


	public PacketGUISignal01__() {
		/* Empty constructor for proper Forge initialization. */
	}

	public PacketGUISignal01__(int x, int y, int z, int setting, int additional, boolean flag) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.setting = setting;
		this.additional = additional;
		this.flag = flag;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		// Reads five ints and a boolean in the same order toBytes writes them, 21 bytes in all.
		x = bbuf.readInt();
		y = bbuf.readInt();
		z = bbuf.readInt();
		setting = bbuf.readInt();
		additional = bbuf.readInt();
		flag = bbuf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(x);
		bbuf.writeInt(y);
		bbuf.writeInt(z);
		bbuf.writeInt(setting);
		bbuf.writeInt(additional);
		bbuf.writeBoolean(flag);
	}


	public static class Handler implements IMessageHandler<PacketGUISignal01__, IMessage> {

		@Override
		public IMessage onMessage(PacketGUISignal01__ message, MessageContext context) {
			/* Get TileEntity. */
			TileEntity tileEntity = context.getServerHandler().field_147369_b.field_70170_p.func_147438_o(message.x, message.y, message.z);

			/* Set settings and update status. */
			if (tileEntity != null && tileEntity instanceof TileEntitySignal01__) {
				((TileEntitySignal01__)tileEntity).setSetting(message.flag);
				((TileEntitySignal01__)tileEntity).setSetting(message.setting, message.additional);
			}
			// Runs even when no signal tile entity is at the position.
			context.getServerHandler().field_147369_b.field_70170_p.func_147471_g(message.x, message.y, message.z);

			return null;
		}

	}

}
