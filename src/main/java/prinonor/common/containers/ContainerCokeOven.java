package prinonor.common.containers;

import net.minecraft.entity.player.InventoryPlayer;

import prinonor.common.blocks.tileEntity.TileEntityCokeOven;

/**
 * Coke oven slots: input above the fire, coal coke beside it, empty containers and the filled ones right of the tank.
 */
public class ContainerCokeOven extends ContainerTileEntity
{
	
	public ContainerCokeOven(InventoryPlayer inventory, TileEntityCokeOven tileEntity)
	{
		super(tileEntity);
		// The player's inventory starts at y 84. The four pairs give x, y for machine slots 0 to
		// 3, in that order.
		addSlots(inventory, 84, 26, 26, 62, 35, 134, 17, 134, 53);
	}
	
}
