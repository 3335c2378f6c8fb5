package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

/**
 * An entity receiving vehicle property messages addressed to its entity ID.
 */
public interface IVehiclePropertyPacketReceiver
{
	/** @return a reply to the sender, or null */
	public IMessage handlePacket(IVehiclePropertyPacket<?> packet, MessageContext context);
}
