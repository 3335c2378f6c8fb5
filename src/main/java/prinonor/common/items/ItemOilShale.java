package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraftforge.oredict.OreDictionary;

import prinonor.common.core.ModCenter;

/**
 * Oil shale, dropped by the shale ore; the retorter draws shale crude oil from it.
 */
public class ItemOilShale extends Item
{
	
	public ItemOilShale()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.oilShale");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemOilShale");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "oilShale"; nothing is crafted into oil shale.
	 */
	public void registerRecipes()
	{
		// The static flag keeps the ore entry from being added twice, even by a second instance.
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Recipes that ask for "oilShale" get this item.
		OreDictionary.registerOre("oilShale", this);
	}
	
}
