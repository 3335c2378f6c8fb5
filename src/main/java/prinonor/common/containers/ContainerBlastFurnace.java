package prinonor.common.containers;

import net.minecraft.entity.player.InventoryPlayer;

import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;

/**
 * Blast furnace slots: iron above the fire, fuel below it, steel right of the progress bar.
 */
public class ContainerBlastFurnace extends ContainerTileEntity
{
	
	public ContainerBlastFurnace(InventoryPlayer inventory, TileEntityBlastFurnace tileEntity)
	{
		super(tileEntity);
		// The player's inventory starts at y 84. The pairs give x, y for machine slots 0, 1 and 2,
		// in that order.
		addSlots(inventory, 84, 56, 17, 56, 53, 116, 35);
	}
	
}
