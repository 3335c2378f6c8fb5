/*
 * A bucket item whose tooltip shows fuel units when TileEntityContainerInventory gives the stack a
 * positive burn time. Its icon is picked from the last character of its unlocalized name, so the
 * name built from fluidIndex in the constructor and the icon loader depend on each other.
 */
package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;
import prinonor.common.core.ModCenter;

public class ItemBucketFluid extends ItemBucket
{
	
	
	public ItemBucketFluid(Block block, int fluidIndex)
	{
		super(block);
		func_77642_a(Items.field_151133_ar);
		func_77637_a(ModCenter.modTabGeneric);
		// The icon loader uses only the last character of this name, so fluidIndex 12 would load
		// itemBucket_2, the same icon as index 2.
		func_77655_b("prinonor.items.bucket_"+ fluidIndex);
	}

	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean bool)
	{
		// The line is added only for a positive burn time, so non-fuel fluids show no tooltip.
		if (TileEntityContainerInventory.getBurnTime(itemStack) > 0)
		{
			list.add(TileEntityContainerInventory.getBurnTime(itemStack) +" Fuel Units");
		}
	}
	
	
	/**
	 * Load texture files.
	 * The icon index is the last character of the unlocalized name.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		this.field_77791_bV = iconReg.func_94245_a("prinonor:itemBucket_"+ this.func_77658_a().substring(this.func_77658_a().length() -1));
	}
}
