package prinonor.vehicleParts.common.container;

import net.minecraft.entity.player.InventoryPlayer;

import prinonor.vehicleParts.common.VehParTransportTankContainer;

/**
 * Container of a tank transport part: its input slot (fluid containers to empty or fill) above its output slot,
 * beside the gauge, and the player's inventory.
 */
public class ContainerVehParTransportTank extends ContainerVehParTransportItem
{
	public ContainerVehParTransportTank(InventoryPlayer inventory, VehParTransportTankContainer part)
	{
		// Calls the protected constructor, which adds no slots, so the tank shows just these two
		// instead of one per inventory slot.
		super(part);
		addPartSlot(0, 80, 21);
		addPartSlot(1, 80, 48);
		// With no rows of part slots, the player's inventory sits at the fixed y of 84.
		addPlayerSlots(inventory, 84);
	}
}
