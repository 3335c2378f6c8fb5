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
 * Block of coal coke: nine coal coke, made in the coke oven from coal blocks, and a fuel of its own.
 */
public class BlockCoalCoke extends Block
{
	
	public BlockCoalCoke()
	{
		super(Material.field_151576_e);
		func_149663_c("prinonor.blocks.coalCoke");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(5.0F);
		func_149752_b(10.0F);
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
	{
		field_149761_L = iconReg.func_94245_a("prinonor:blockCoalCoke");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Registers the ore entry "blockCoalCoke" (which the coal coke's recipe takes apart) and nine coal coke to one block.
	 */
	public void registerRecipes()
	{
		// The flag is static, so the ore entry and recipe are registered once only.
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Under this name, recipes that ask for "blockCoalCoke" accept this block.
		OreDictionary.registerOre("blockCoalCoke", this);
		// Any item registered as "coalCoke" fits each of the nine slots.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "CCC", "CCC", "CCC", 'C', "coalCoke"));
	}
	
}
