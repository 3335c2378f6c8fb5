/*
 * Each damage value names one part through NAMES, and that same index picks its icon, its name
 * suffix and whether it is listed in the creative tab. Indexes whose name is null (1 and 6) get no
 * icon, no listing and no recipe. registerRecipes adds the six shaped recipes a single time,
 * guarded by a static flag.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Crafting parts of the mod's devices and vehicle parts, one per damage value (1 and 6 are unused).
 */
public class ItemPart extends Item
{
	/** Part names by damage value. */
	private static final String[] NAMES = { "housing", null, "battery", "screen", "speaker", "antenna", null, "frame" };

	/**
	 * One slot per NAMES index; slots whose name is null stay null because no icon is ever
	 * registered for them.
	 */
	private final IIcon[] icons = new IIcon[NAMES.length];


	public ItemPart()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77627_a(true);
		func_77656_e(0);
		func_77655_b("prinonor.items.part");
	}


	/** @return the name of the part with the given damage value, or null */
	private static String getName(int damage)
	{
		// The bounds check maps negative or too-large damage values to null instead of throwing,
		// e.g. 9 gives null, as does 6.
		return damage >= 0 && damage < NAMES.length ? NAMES[damage] : null;
	}

	@Override
	public IIcon func_77617_a(int damage)
	{
		// Checking the name first keeps icons from being indexed out of range, so damage 1, 6 or
		// 12 returns null.
		return getName(damage) != null ? icons[damage] : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < NAMES.length; ++i)
		{
			if (NAMES[i] != null)
			{
				list.add(new ItemStack(item, 1, i));
			}
		}
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = getName(stack.func_77960_j());
		// Damage values without a name fall back to their number, e.g. damage 6 gives the base
		// name + "_6", while damage 3 gives the base name + "_screen".
		return super.func_77658_a() + "_" + (name != null ? name : String.valueOf(stack.func_77960_j()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg)
	{
		for (int i = 0; i < NAMES.length; ++i)
		{
			if (NAMES[i] != null)
			{
				icons[i] = iconReg.func_94245_a("prinonor:itemPart_" + NAMES[i]);
			}
		}
	}

	/**
	 * Static, so it is shared by every instance: a second instance or a second call adds no
	 * duplicate recipes.
	 */
	private static boolean registered = false;

	/** Adds the recipes of the parts (once). */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;

		// Output damages follow NAMES: 0 housing (two), 2 battery, 3 screen, 4 speaker, 5 antenna,
		// 7 frame (two).
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2, 0), "PPP", "P P", "PPP", 'P', "sheetPlastic"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 2), " I ", "IRI", "IRI", 'I', "ingotIron", 'R', "dustRedstone"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 3), "PPP", "GRG", "PPP", 'P', "sheetPlastic", 'G', "dustGlowstone", 'R', "dustRedstone"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 4), " P ", "PNP", " P ", 'P', "sheetPlastic", 'N', Blocks.field_150323_B));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 5), "  I", " I ", "R  ", 'I', "ingotIron", 'R', "dustRedstone"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2, 7), "SPS", "P P", "SPS", 'S', "ingotSteel", 'P', "plateSteel"));
	}
}
