package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;
import prinonor.common.core.ModCenter;

/**
 * Bottle containing fluids, with metadata corresponding to fluid ID.
 */
public class ItemBottleFluid extends Item
{

	/** Texture placeholders for the different iconReg indices. */
	private IIcon[] icons = new IIcon[8];





	public ItemBottleFluid()
	{
		func_77642_a(Items.field_151069_bo);
		
		func_77637_a(ModCenter.modTabGeneric);
		func_77627_a(true);
		func_77656_e(0);
		func_77625_d(16);
		func_77655_b("prinonor.items.bottleFluid");
	}


	/**
	 * The line is shown only for a positive burn time. Zero or negative adds nothing.
	 */
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean bool)
	{
		if (TileEntityContainerInventory.getBurnTime(itemStack) > 0)
		{
			list.add(TileEntityContainerInventory.getBurnTime(itemStack) +" Fuel Units");
		}
	}


	/**
	 * Gets texture placeholder for given index.
	 */
	@Override
	public IIcon func_77617_a(int index)
	{
		// Only indices 0 to 7 exist. Nothing here bounds the index.
		return icons[index];
	}


	/**
	 * Returns all items available in this subtype. Those items expose the item's {@code metadata}
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tabs, List list)
	{
		// Lists metadata 0 to 7, one per icon. Resizing icons changes the listed variants, the
		// name suffixes and the textures together.
		for (int i = 0; i < icons.length; ++i)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}


	/**
	 * Returns the unlocalized name of this item.
	 * Currently extends normal name getter by appending the metadata to get a variant of {@link #func_77617_a(int)}.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		// The bounds are 0 and 7, so any stored metadata maps to a suffix from "_0" to "_7".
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
			// Textures itemBottle_0 to itemBottle_7 must exist under the prinonor domain.
			icons[i] = iconReg.func_94245_a("prinonor:itemBottle_"+ i);
		}
	}


}
