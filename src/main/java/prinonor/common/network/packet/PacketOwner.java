/*
 * Carries a username string to the server, where the handler changes the lock on the tile entity
 * behind the sending player's open container. It acts only when that container is a
 * ContainerTileEntity whose tile entity implements ILockable. It passes the server player's own
 * name to the lock calls, then calls func_70296_d and func_147471_g at the tile's position.
 */
package prinonor.common.network.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.structures.ILockable;
import prinonor.common.containers.ContainerTileEntity;

/**
 * Packet that sets and removes the owner.
 */
public class PacketOwner implements IMessage {

	private String username;


	public PacketOwner() {
		/* Empty constructor. */
	}

	public PacketOwner(String username) {
		this.username = username;
	}

	@Override
	public void fromBytes(ByteBuf bbuf) {
		username = ByteBufUtils.readUTF8String(bbuf);
	}

	@Override
	public void toBytes(ByteBuf bbuf) {
		ByteBufUtils.writeUTF8String(bbuf, username);
	}


	public static class Handler implements IMessageHandler<PacketOwner, IMessage> {

		@Override
		public IMessage onMessage(PacketOwner message, MessageContext context) {
			/* Get TileEntity. */
			Container container = context.getServerHandler().field_147369_b.field_71070_bA;
			// With no ContainerTileEntity open this is null, which fails the ILockable test below,
			// so the packet does nothing.
			TileEntity te = (container instanceof ContainerTileEntity ? ((ContainerTileEntity)container).tileEntity : null);

			if (te instanceof ILockable) {
				ILockable lockable = (ILockable)te;
				String username = context.getServerHandler().field_147369_b.func_70005_c_();

				/* Apply username. */
				if (lockable.getIsLocked()) {
					// When already locked, setLockedBy(name, true) runs only if getIsLocked(name)
					// is false; when unlocked, setLockedBy(name, false) runs instead.
					if (!lockable.getIsLocked(username)) {
						lockable.setLockedBy(username, true);
					}
				} else {
					lockable.setLockedBy(username, false);
				}

				/* Update TileEntity. */
				te.func_70296_d();
				te.func_145831_w().func_147471_g(te.field_145851_c, te.field_145848_d, te.field_145849_e);
			}

			/* Return success. */
			return null;
		}

	}

}
