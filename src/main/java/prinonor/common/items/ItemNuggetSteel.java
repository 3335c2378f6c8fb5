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
 * Steel nugget, made in the blast furnace from iron nuggets.
 */
public class ItemNuggetSteel extends Item
{
	
	public ItemNuggetSteel()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.nuggetSteel");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemNuggetSteel");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "nuggetSteel" and nine nuggets from a steel ingot.
	 */
	public void registerRecipes()
	{
		// The static flag keeps repeated calls from adding the recipe again.
		if (registered)
		{
			return;
		}
		registered = true;
		
		OreDictionary.registerOre("nuggetSteel", this);
		// One ingot gives nine nuggets, the same nine that craft back into one ingot.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 9), "ingotSteel"));
	}
	
}
