package prinonor.common.items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;

/**
 * Item of the coal coke block; like the coal coke, it shows its burn time.
 */
public class ItemBlockCoalCoke extends ItemBlock
{
	
	public ItemBlockCoalCoke(Block block)
	{
		super(block);
	}
	
	
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean bool)
	{
		// Shows the burn time the fuel inventories give this stack.
		list.add(TileEntityContainerInventory.getBurnTime(itemStack) + " Fuel Units");
	}
	
}
