/*
 * A driver key item implementing IDriverKey. registerRecipes adds four shaped recipes that all use
 * five "nuggetSteel". Each one is a 2x2 block with a single nugget in the diagonally opposite
 * corner, and the four differ only in which corner holds that nugget, so every orientation crafts
 * the key. A static flag keeps them from being registered twice.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IDriverKey;
import prinonor.common.core.ModCenter;

public class ItemDriverKey extends Item implements IDriverKey
{
	
	
	public ItemDriverKey()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77625_d(1);
		func_77655_b("prinonor.items.driverKey");
	}
	
	
	/**
	 * Load texture files.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		this.field_77791_bV = iconReg.func_94245_a("prinonor:itemKey");
	}
	
	
	/**
	 * The flag is static, so repeated calls from any instance register nothing further.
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
		
		// The lone nugget sits in the top-right corner here. The next three recipes put it
		// bottom-left, top-left and bottom-right.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			"  S",
			"SS ",
			"SS ",
			'S', "nuggetSteel"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			" SS",
			" SS",
			"S  ",
			'S', "nuggetSteel"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			"S  ",
			" SS",
			" SS",
			'S', "nuggetSteel"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			"SS ",
			"SS ",
			"  S",
			'S', "nuggetSteel"));
	}
}
