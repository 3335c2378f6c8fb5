package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.core.ModCenter;

/**
 * Places ModCenter.BlockCrossingPillars. Stack metadata 0 to 2 selects one of three variants,
 * matching the length of icons.
 */
public class ItemBlockCrossingPillars extends Item
{
	
	
	/** Texture placeholders for the different iconReg indices. */
	private IIcon[] icons = new IIcon[3];
	
	
	
	
	
	public ItemBlockCrossingPillars()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77627_a(true);
		func_77656_e(0);
		func_77625_d(8);
		func_77655_b("prinonor.items.blockCrossingPillars");
	}
	

	/**
	 * Gets texture placeholder for given index.
	 */
	@Override
	public IIcon func_77617_a(int index)
	{
		// The index must lie within 0..icons.length - 1. Nothing here bounds it, unlike
		// func_77667_c.
		return icons[index];
	}
	

	/**
	 * Returns all items available in this subtype.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List list)
    {
        // One stack per icon, so growing icons adds variants to this list, to the names and to the
        // textures together.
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
		// The bounds are 0 and icons.length - 1. For example, metadata 1 gives the base name plus
		// "_1".
		int meta = MathHelper.func_76125_a(itemStack.func_77960_j(), 0, icons.length -1);
		return super.func_77658_a() +"_"+ meta;
	}

	
	/**
	 * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
	 * True if something happen and false if it don't. This is for ITEMS, not BLOCKS
	 */
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		Block block = world.func_147439_a(x, y, z);
		// This block keeps the clicked position and forces side to 1 when the low three metadata
		// bits are 0. Otherwise, unless the block is one of the three listed or is replaceable,
		// placement moves one block toward the clicked face.
		if (block == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1)
		{
			side = 1;
		}
		else if (block != Blocks.field_150395_bd && block != Blocks.field_150329_H && block != Blocks.field_150330_I && !block.isReplaceable(world, x, y, z))
		{
			switch (side)
			{
				// For example, side 1 clicked on a block at y = 64 targets y = 65.
				case 0:
					--y;
					break;
				case 1:
					++y;
					break;
				case 2:
					--z;
					break;
				case 3:
					++z;
					break;
				case 4:
					--x;
					break;
				case 5:
					++x;
					break;
			}
		}

		// An empty stack (count 0) or a failing func_82247_a ends here, before the metadata check.
		if (itemStack != null && itemStack.field_77994_a != 0 && player.func_82247_a(x, y, z, side, itemStack))
		{
			// Any metadata above 0 returns false, so variants 1 and 2 are never placed by this
			// method.
			if (itemStack.func_77960_j() > 0)
			{
				return false;
			}

			if (world.func_147472_a(ModCenter.BlockCrossingPillars, x, y, z, false, side, player, itemStack))
			{
				// Block metadata comes from func_149660_a with a final argument of 0, not from the
				// stack's metadata.
				if (placeBlockAt(itemStack, player, world, x, y, z, side, hitX, hitY, hitZ, ModCenter.BlockCrossingPillars.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, 0)))
				{
					world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, ModCenter.BlockCrossingPillars.field_149762_H.func_150496_b(), (ModCenter.BlockCrossingPillars.field_149762_H.func_150497_c() + 1.0F) / 2.0F, ModCenter.BlockCrossingPillars.field_149762_H.func_150494_d() * 0.8F);
					// The count drops only when placement succeeds. The method still returns true
					// when placeBlockAt fails.
					--itemStack.field_77994_a;
				}

				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	} 
		
		
	/**
	 * Called to actually place the block, after the location is determined and all permission checks have been made.
	 */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		// Returning false makes the caller skip the sound and keep the item.
		if (!world.func_147465_d(x, y, z, ModCenter.BlockCrossingPillars, metadata, 3))
		{
			return false;
		}
		
		// The block is re-read, and the follow-up calls run only if the position still holds
		// BlockCrossingPillars.
		if (world.func_147439_a(x, y, z) == ModCenter.BlockCrossingPillars)
		{
			ModCenter.BlockCrossingPillars.func_149689_a(world, x, y, z, player, stack);
			ModCenter.BlockCrossingPillars.func_149714_e(world, x, y, z, metadata);
			world.func_147460_e(x, y, z, ModCenter.BlockCrossingPillars);
			world.func_147459_d(x, y, z, ModCenter.BlockCrossingPillars);
		}
	
		return true;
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
			icons[i] = iconReg.func_94245_a("prinonor:itemBlockCrossingPillars_"+ i);
		}
	}

	
	/**
	 * Static, so recipes register once per class, however many instances exist or calls are made.
	 */
	private static boolean isRecipeRegistered = false;
	/**
	 * Add GameRegistry recipes for this item.
	 */
	public void registerRecipes()
	{
		if (isRecipeRegistered)
		{
			return;
		}
		isRecipeRegistered = true;
		
		// Metadata 0 yields four per craft; variants 1 and 2 yield one each.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4, 0), 
			" SC",
			" S ",
			" S ",
			'S', "ingotSteel",
			'C', "circuitBasic"));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 1), 
			"SYS",
			"BSB", 
			"SYS",
			'S', "ingotSteel",
			'Y', "dyeYellow",
			'B', "dyeBlack"));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 2), 
			"SWS",
			"RSR",
			"SWS",
			'S', "ingotSteel",
			'R', "dyeRed", 
			'W', "dyeWhite"));
	}
}
