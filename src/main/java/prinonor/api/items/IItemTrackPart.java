package prinonor.api.items;

import net.minecraft.item.ItemStack;

/**
 * An item that is a part of a track, taken when a section is built.
 */
public interface IItemTrackPart
{
	/**
	 * Kinds of track parts.
	 */
	public enum ETrackPart
	{
		TRACKBED, RAIL, PLATE, FASTENING, BUFFER
	}

	/**
	 * @return The kind of part the stack holds, or null if none.
	 */
	public ETrackPart type(ItemStack itemStack);
}
