/*
 * A single coke item whose tooltip always states its fuel units from
 * TileEntityContainerInventory.getBurnTime. registerRecipes adds it to the ore dictionary as
 * "coalCoke" and adds a shapeless recipe that turns one "blockCoalCoke" into nine of it, guarded
 * by a static flag.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;
import prinonor.common.core.ModCenter;

public class ItemCoalCoke extends Item
{
	
	
	public ItemCoalCoke()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.coalCoke");
	}
	

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean bool)
	{
		// There is no positive check here, unlike the fluid items, so a burn time of zero would
		// show "0 Fuel Units".
		list.add(TileEntityContainerInventory.getBurnTime(itemStack) +" Fuel Units");
	}
	
	
	/**
	 * Load texture files.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		this.field_77791_bV = iconReg.func_94245_a("prinonor:itemCoalCoke");
	}
	
	
	/**
	 * The flag is static and shared by every instance, so a second registerRecipes call returns
	 * before registering the ore name or recipe again.
	 */
	private static boolean isRecipeRegistered = false;
	/**
	 * Add GameRegistry recipes for this item.
	 */
	public void registerRecipes()
	{
		if (isRecipeRegistered)
		{
			return;
		}
		isRecipeRegistered = true;
		
		//create oredict entry
		OreDictionary.registerOre("coalCoke", this);
		
		
		// Any item under the ore name "blockCoalCoke" can supply the single ingredient.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 9),
			"blockCoalCoke"));
	}
}
