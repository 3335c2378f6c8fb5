package prinonor.common.containers;

import net.minecraft.entity.player.InventoryPlayer;

import prinonor.common.blocks.tileEntity.TileEntityRefinery;

/**
 * Refinery slots: crude containers above tank 0 and their empty ones below it, fuel below the fire, empty containers above the progress arrow, and each product tank's filled containers below it.
 */
public class ContainerRefinery extends ContainerTileEntity
{
	
	public ContainerRefinery(InventoryPlayer inventory, TileEntityRefinery tileEntity)
	{
		super(tileEntity);
		// The player's inventory starts at y 136. The nine pairs give x, y for machine slots 0 to
		// 8, in that order.
		addSlots(inventory, 136, 8, 24, 36, 96, 8, 98, 36, 24, 64, 98, 86, 98, 108, 98, 130, 98, 152, 98);
	}
	
}
