/*
 * Each damage value from 0 to SIGNS - 1 is one sign, with its own icon and a name suffix of its
 * number. The damage is passed through clamp_int with 0 and SIGNS - 1 as bounds before it indexes
 * icons or builds the name. registerRecipes runs a single time and adds a cycle in which a lone
 * sign crafts into the next one.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * Signs for the railway sign post; the damage value is the sign shown.
 */
public class ItemRailwaySign extends Item
{
	/** The number of signs. */
	public static final int SIGNS = 8;
	
	/**
	 * Filled one per sign index when icons are registered, so it must be sized SIGNS.
	 */
	private IIcon[] icons = new IIcon[SIGNS];
	
	
	public ItemRailwaySign()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77627_a(true);
		func_77656_e(0);
		func_77625_d(16);
		func_77655_b("prinonor.items.railwaySign");
	}
	
	
	@Override
	public IIcon func_77617_a(int damage)
	{
		return icons[ZnDMathHelper.clamp_int(damage, 0, SIGNS - 1)];
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < SIGNS; i++)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		// The suffix is the sign number, e.g. damage 3 gives the base name + "_3".
		return super.func_77658_a() + "_" + ZnDMathHelper.clamp_int(itemStack.func_77960_j(), 0, SIGNS - 1);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		for (int i = 0; i < SIGNS; i++)
		{
			icons[i] = iconReg.func_94245_a("prinonor:itemRailwaySign_" + i);
		}
	}
	
	
	/**
	 * Static, shared by all instances, so repeated calls add no duplicate recipes.
	 */
	private static boolean registered = false;
	
	/** Blank plates make the first sign; crafting a sign alone turns it into the next. */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4, 0), "PPP", "WBW", 'P', "plateSteel", 'W', "dyeWhite", 'B', "dyeBlack"));
		for (int i = 0; i < SIGNS; i++)
		{
			// The modulo wraps the last sign back to sign 0 (7 becomes 0), so repeated crafting
			// cycles through all eight signs.
			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 1, (i + 1) % SIGNS), new ItemStack(this, 1, i)));
		}
	}
}
