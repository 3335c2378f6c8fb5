package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Steel ingot, made in the blast furnace from iron ingots or iron dust.
 */
public class ItemIngotSteel extends Item
{
	
	public ItemIngotSteel()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.ingotSteel");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemIngotSteel");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "ingotSteel", nine ingots from a steel block and one ingot from nine steel nuggets.
	 */
	public void registerRecipes()
	{
		// The static flag makes every later call do nothing, even from another instance, so no
		// recipe is added twice.
		if (registered)
		{
			return;
		}
		registered = true;
		
		OreDictionary.registerOre("ingotSteel", this);
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 9), "blockSteel"));
		// Nine nuggets make one ingot, the reverse of the nugget recipe.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "NNN", "NNN", "NNN", 'N', "nuggetSteel"));
	}
	
}
