package prinonor.api.vehicles.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

/**
 * A message setting a property of a vehicle part, or (part ID 0) telling the vehicle itself something.
 */
public interface IVehiclePropertyPacket<T> extends IMessage
{
	/** @return the entity ID of the vehicle */
	public int getEntityID();

	/** @return the property key */
	public byte getKey();

	/** @return the new value */
	public T getNewVal();

	/** @return the ID of the part on the vehicle, 0 for the vehicle itself */
	public char getPartID();
}
