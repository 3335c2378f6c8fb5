package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Block of steel: nine steel ingots, made in the blast furnace from iron blocks. The machine kit turns a column of
 * them into a refinery.
 */
public class BlockSteel extends Block
{
	
	public BlockSteel()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.steel");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(5.0F);
		func_149752_b(10.0F);
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
	{
		field_149761_L = iconReg.func_94245_a("prinonor:blockSteel");
	}
	
	
	/**
	 * Static, so the ore entry and recipe are added at most once, however many instances call
	 * this.
	 */
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "blockSteel" and nine steel ingots to one block.
	 */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		OreDictionary.registerOre("blockSteel", this);
		// Any item registered under "ingotSteel" fits the recipe, not one mod's ingot only.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "SSS", "SSS", "SSS", 'S', "ingotSteel"));
	}
	
}
