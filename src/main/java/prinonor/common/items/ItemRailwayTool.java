package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * The trackman's tool. The blocks it is used on act on it: track sections are built and switches
 * thrown with it, and speakers, railway boxes and signals open their settings.
 */
public class ItemRailwayTool extends Item
{
	
	public ItemRailwayTool()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77625_d(1);
		func_77655_b("prinonor.items.railwayTool");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemRailwayTool");
	}
	
	
	private static boolean registered = false;
	
	public void registerRecipes()
	{
		// The flag is static, so the recipe is added only once, even if this is called again or on
		// a second instance.
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Steel ingot, part of damage 0, steel ingot across the top, then a wooden stick in the
		// middle of each lower row. Any item under those ore names fits.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "IPI", " S ", " S ",
				'I', "ingotSteel", 'S', "stickWood", 'P', new ItemStack(ModCenter.ItemPart, 1, 0)));
	}
}
