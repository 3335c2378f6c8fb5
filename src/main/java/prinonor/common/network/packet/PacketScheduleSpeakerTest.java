/*
 * Asks the server to add one schedule of a speaker to that speaker's annotation list, chosen only
 * by its index. The speaker is not addressed by position. The handler takes the tile entity behind
 * the sending player's open container and acts only when it is a TileEntitySpeaker that is not
 * locked against the player's name.
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import prinonor.api.guiding.ScheduleData;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.containers.ContainerTileEntity;
import prinonor.common.core.ModCenter;

/**
 * A packet which adds the controlled speaker's {@link ScheduleData} at the given index to its annotation list.
 */
public class PacketScheduleSpeakerTest implements IMessage {

	private int index;


	public PacketScheduleSpeakerTest() {
		/* Empty constructor. */
	}

	public PacketScheduleSpeakerTest(int index) {
		this.index = index;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		index = bbuf.readInt();
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		bbuf.writeInt(index);
	}


	public static class Handler implements IMessageHandler<PacketScheduleSpeakerTest, IMessage> {

		@Override
		public IMessage onMessage(PacketScheduleSpeakerTest message, MessageContext context) {
			/* Get current player and attempt to retrieve TileEntity. */
			EntityPlayer entityPlayer = ModCenter.proxy.getPlayer(context);
			Container container = entityPlayer.field_71070_bA;

			if (container instanceof ContainerTileEntity && ((ContainerTileEntity)container).tileEntity instanceof TileEntitySpeaker) {
				TileEntitySpeaker speaker = (TileEntitySpeaker)((ContainerTileEntity)container).tileEntity;

				if (!speaker.getIsLocked(entityPlayer.func_70005_c_())) {
					int size = speaker.getSchedules().size();

					// Rejects out-of-range indices before get, so with three schedules, index 3 or
					// -1 is ignored while 0 to 2 are added; an empty list is skipped outright.
					if (size > 0 && message.index < size && message.index >= 0) {
						speaker.addToAnnotationList(speaker.getSchedules().get(message.index));
					}
				}
			}

			/* Return success. */
			return null;
		}

	}

}
