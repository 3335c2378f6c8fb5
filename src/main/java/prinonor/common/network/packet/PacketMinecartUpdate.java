/*
 * Copies a minecart's entity id, position, motion and rotation into a message. The message is
 * written as one int, six doubles and two floats. On receipt, the values are applied to the entity
 * with that id in the receiving player's world. fromBytes must read the fields in the same order
 * toBytes writes them, or every value after a mismatch is wrong.
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityMinecart;

import prinonor.common.core.ModCenter;

/**
 * Sends position, motion and rotation of a minecart moved on a track by the server to the clients.
 */
public class PacketMinecartUpdate implements IMessage {

	private int id;
	/**
	 * Holds x, y, z, then motion x, y, z. It is sized to six up front so that fromBytes can fill
	 * it after the empty constructor.
	 */
	private double[] data = new double[6];
	private float yaw, pitch;


	/**
	 * The network layer creates the message with this constructor and then fills it through
	 * fromBytes.
	 */
	public PacketMinecartUpdate() {
		/* Empty constructor. */
	}

	public PacketMinecartUpdate(EntityMinecart minecart) {
		id = minecart.func_145782_y();
		data = new double[] { minecart.field_70165_t, minecart.field_70163_u, minecart.field_70161_v, minecart.field_70159_w, minecart.field_70181_x, minecart.field_70179_y };
		yaw = minecart.field_70177_z;
		pitch = minecart.field_70125_A;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		id = bbuf.readInt();
		for (int i = 0; i < data.length; i++) {
			data[i] = bbuf.readDouble();
		}
		yaw = bbuf.readFloat();
		pitch = bbuf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(id);
		for (double d : data) {
			bbuf.writeDouble(d);
		}
		bbuf.writeFloat(yaw);
		bbuf.writeFloat(pitch);
	}


	public static class Handler implements IMessageHandler<PacketMinecartUpdate, IMessage> {

		@Override
		public IMessage onMessage(PacketMinecartUpdate message, MessageContext context) {
			// If no entity has this id, or it is not a minecart, nothing is changed.
			Entity entity = ModCenter.proxy.getPlayer(context).field_70170_p.func_73045_a(message.id);
			if (entity instanceof EntityMinecart) {
				entity.func_70107_b(message.data[0], message.data[1], message.data[2]);
				entity.field_70159_w = message.data[3];
				entity.field_70181_x = message.data[4];
				entity.field_70179_y = message.data[5];
				entity.field_70177_z = message.yaw;
				entity.field_70125_A = message.pitch;
			}
			// Returning null sends no reply.
			return null;
		}

	}

}
