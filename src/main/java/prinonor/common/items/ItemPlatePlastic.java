package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Plastic sheet, pressed from plastic pellets; recipes take it as "sheetPlastic".
 */
public class ItemPlatePlastic extends Item
{
	
	public ItemPlatePlastic()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.platePlastic");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemPlatePlastic");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "sheetPlastic" and four sheets from four plastic in a square.
	 */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		// The part recipes ask for "sheetPlastic", which this entry answers.
		OreDictionary.registerOre("sheetPlastic", this);
		// Four pellets in a 2x2 square give four sheets, one sheet per pellet.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4), "PP", "PP", 'P', "dustPlastic"));
	}
	
}
