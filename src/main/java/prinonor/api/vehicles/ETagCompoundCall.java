package prinonor.api.vehicles;

/**
 * Tells a part's NBT read and write what the data is for.
 */
public enum ETagCompoundCall
{
	/** An item stack (a vehicle or part item, a preset): the design only, no state of the world. */
	ITEM,
	/** Data sent to clients. */
	PACKET,
	/** The world save. */
	SAVE
}
