/*
 * Steel plate item that registers itself under the ore name plateSteel. It adds recipes that turn
 * four items of the ore name ingotSteel, laid in a 2x2 square, into four plates, and
 * registerRecipes does this work only on its first call.
 */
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

public class ItemPlateSteel extends Item {

	public ItemPlateSteel(){
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.plateSteel");
	}
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg){
		field_77791_bV = iconReg.func_94245_a("prinonor:itemPlateSteel");
	}
	

	/**
	 * Static, so one flag covers every instance; any later call returns at once and no recipe is
	 * added twice.
	 */
	private static boolean registered = false;
	public void registerRecipes(){
		if(registered){
			return;
		}
		registered = true;
		
		OreDictionary.registerOre("plateSteel", this);
		
		// Four recipes place the same square in each corner of the 3x3 grid.
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4),
				new Object[]{ "SS ",
							  "SS ",
							  "   ",
							  'S', "ingotSteel" }
				));
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4),
				new Object[]{ " SS",
							  " SS",
							  "   ",
							  'S', "ingotSteel" }
				));
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4),
				new Object[]{ "   ",
							  "SS ",
							  "SS ",
							  'S', "ingotSteel" }
				));
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4),
				new Object[]{ "   ",
							  " SS",
							  " SS",
							  'S', "ingotSteel" }
				));
	}
	
}
