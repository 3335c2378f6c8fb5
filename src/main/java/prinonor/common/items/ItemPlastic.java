package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Plastic pellets, made from petrol and coal coke; recipes take them as "dustPlastic".
 */
public class ItemPlastic extends Item
{
	
	public ItemPlastic()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.plastic");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemPlastic");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "dustPlastic" and two plastic from a bottle or a bucket of petrol with a coal coke (the container is given back).
	 */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Recipes asking for "dustPlastic", such as the plastic sheet, find this item through this
		// entry.
		OreDictionary.registerOre("dustPlastic", this);
		// The bottle's damage value selects petrol. Each recipe gives two pellets.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 2), new ItemStack(ModCenter.ItemBottleFluid, 1, ModCenter.FLUID_PETROL), "coalCoke"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 2), ModCenter.ItemBucketFuelPetrol, "coalCoke"));
	}
	
}
