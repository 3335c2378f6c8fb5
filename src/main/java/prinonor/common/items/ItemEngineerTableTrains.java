package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;

/**
 * Icon of the engineer's table's trains tab. Single-variant item without a creative tab.
 */
public class ItemEngineerTableTrains extends Item
{
	
	
	/** Texture placeholders for the different indices. */
	private IIcon[] icons = new IIcon[1];
	
	
	public ItemEngineerTableTrains()
	{
		func_77627_a(true);
		func_77656_e(0);
		func_77625_d(0);
		func_77655_b("prinonor.items.engineerTableTrains");
	}


	/**
	 * Gets texture placeholder for given index.
	 */
	@Override
	public IIcon func_77617_a(int index)
	{
		return icons[index];
	}
	

	/**
	 * Returns all items available in this subtype.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List list)
    {
        for (int i = 0; i < icons.length; i++)
		{
			list.add(new ItemStack(item, 1, i));
		}
    }
	
	
	/**
	 * Returns the name of this item.
	 * Currently extends normal name getter by appending the metadata to get a variant of {@link #func_77617_a(int)}.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		int meta = MathHelper.func_76125_a(itemStack.func_77960_j(), 0, icons.length -1);
		return super.func_77658_a() +"_"+ meta;
	}


	/**
	 * Load texture files.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		for (int i = 0; i < icons.length; i++)
		{
			icons[i] = iconReg.func_94245_a("prinonor:itemEngineerTableTrains_"+ i);
		}
	}
}
