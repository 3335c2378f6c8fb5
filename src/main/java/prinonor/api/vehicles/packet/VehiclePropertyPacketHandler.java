package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import prinonor.common.core.ModCenter;

/**
 * Hands a received property message to the entity it is addressed to in the receiving side's world, if that entity
 * receives vehicle properties. Each message type's Handler is one of these.
 */
public class VehiclePropertyPacketHandler<P extends IVehiclePropertyPacket<?>> implements IMessageHandler<P, IMessage>
{
	@Override
	public IMessage onMessage(P message, MessageContext context)
	{
		EntityPlayer player = ModCenter.proxy.getPlayer(context);
		// Without a player or a world there is no entity to look up, and the message is dropped
		// with no reply.
		Entity entity = player != null && player.field_70170_p != null ? player.field_70170_p.func_73045_a(message.getEntityID()) : null;
		// Entity IDs are looked up in the receiving side's world. A non-receiver entity or an
		// unknown ID gives no reply.
		return entity instanceof IVehiclePropertyPacketReceiver ? ((IVehiclePropertyPacketReceiver)entity).handlePacket(message, context) : null;
	}
}
