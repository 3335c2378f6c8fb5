package prinonor.common.containers;

import net.minecraft.entity.player.InventoryPlayer;

import prinonor.common.blocks.tileEntity.TileEntityRetorter;

/**
 * Retorter slots: input above the fire, fuel below it, empty containers and the filled ones right of the tank.
 */
public class ContainerRetorter extends ContainerTileEntity
{
	
	public ContainerRetorter(InventoryPlayer inventory, TileEntityRetorter tileEntity)
	{
		super(tileEntity);
		// The player's inventory starts at y 84. The four pairs give x, y for machine slots 0 to
		// 3, in that order.
		addSlots(inventory, 84, 41, 17, 41, 53, 124, 17, 124, 53);
	}
	
}
