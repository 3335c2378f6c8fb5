/*
 * Vehicle part item: for each stack it asks ModPartRegistry.getPartFromItemStack for an
 * IVehiclePart and passes tooltip, naming and use on to that part. When no part is found, it falls
 * back to the plain item behaviour. The creative list is filled from the registry's own stacks.
 */
package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;

public class ItemVehiclePart extends Item {
	
	public ItemVehiclePart(){
		func_77637_a(ModCenter.modTabVehicleParts);
		func_77656_e(0);
		func_77625_d(8);
		func_77655_b("prinonor.items.vehiclePart");
	}
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced){
		// A stack with no part gets no extra tooltip lines.
		IVehiclePart part = ModPartRegistry.getPartFromItemStack(stack);
		
		if(part != null){
			part.addInformation(stack, player, list, advanced);
		}
	}
	
	@Override
	public String func_77653_i(ItemStack stack){
		IVehiclePart part = ModPartRegistry.getPartFromItemStack(stack);
		// With a part, the result reads as the part's localized name followed by the default name
		// in square brackets.
		return( part != null ? (part.getLocalizedName()+" ["+super.func_77653_i(stack)+"]") : super.func_77653_i(stack) );
	}
	
	/**
	 * Called by a creative inventory and adds sub-items to it.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list){
		// The item and tab arguments are ignored; the registry's stacks are added in its iteration
		// order.
		Iterator<ItemStack> it = ModPartRegistry.getPartItemStacks().iterator();
		while(it.hasNext()){
			list.add(it.next());
		}
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset){
		// With no part the use fails with false; otherwise the part's result is returned
		// unchanged.
		IVehiclePart part = ModPartRegistry.getPartFromItemStack(stack);
		
		/*
		 * If we have no part registered and ready for use, then fail.
		 * Delegate to the part's onItemUse method otherwise.
		 */
		return( part != null ? part.onItemUse(stack, player, world, x, y, z, side, xOffset, yOffset, zOffset) : false );
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg){
		/*
		 * No icons here.
		 */
	}
	
}
