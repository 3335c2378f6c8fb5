package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.BlockRefinery;
import prinonor.common.core.ModCenter;

/**
 * Machine kit: used on three iron blocks in a row it builds a retorter, used on a column of seven steel blocks it
 * builds a refinery. One kit is used up (not in creative mode).
 */
public class ItemMachineKit extends Item
{
	
	public ItemMachineKit()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77655_b("prinonor.items.machineKit");
	}
	
	
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// The retorter is tried first. A refinery is tried only when no iron row fits.
		if (!buildRetorter(world, x, y, z) && !buildRefinery(world, x, y, z))
		{
			return false;
		}
		// Creative players keep the kit.
		if (!player.field_71075_bZ.field_75098_d)
		{
			itemStack.field_77994_a--;
		}
		return true;
	}
	
	/**
	 * Looks for three iron blocks in a row through the clicked one, along z first, then along x. The centre gets
	 * metadata 0 (along z) or 1 (along x), each end the metadata that points at the centre (2: z - 1, 3: x - 1,
	 * 4: z + 1, 5: x + 1).
	 */
	private static boolean buildRetorter(World world, int x, int y, int z)
	{
		// Axis 0 walks along z (dx 0, dz 1), and axis 1 walks along x (dx 1, dz 0).
		for (int axis = 0; axis < 2; axis++)
		{
			int dx = axis, dz = 1 - axis;
			// The clicked block may be either end or the centre. For example, a click at x 10 on
			// axis 1 tests centres 9, 10 and 11.
			for (int o = -1; o < 2; o++)
			{
				int cx = x + o * dx, cz = z + o * dz;
				if (world.func_147439_a(cx - dx, y, cz - dz) == Blocks.field_150339_S && world.func_147439_a(cx, y, cz) == Blocks.field_150339_S && world.func_147439_a(cx + dx, y, cz + dz) == Blocks.field_150339_S)
				{
					world.func_147465_d(cx, y, cz, ModCenter.BlockRetorter, axis, 2);
					// Along x, the end at cx - 1 gets 5 and the end at cx + 1 gets 3. Each value
					// points at the centre.
					world.func_147465_d(cx - dx, y, cz - dz, ModCenter.BlockRetorter, 4 + axis, 2);
					world.func_147465_d(cx + dx, y, cz + dz, ModCenter.BlockRetorter, 2 + axis, 2);
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Looks for a column of steel blocks through the clicked one, at least {@link BlockRefinery#HEIGHT} high, and
	 * turns its lowest blocks into the refinery: metadata 1 at the bottom up to HEIGHT at the top.
	 */
	private static boolean buildRefinery(World world, int x, int y, int z)
	{
		// Only a steel block starts the search.
		if (world.func_147439_a(x, y, z) != ModCenter.BlockSteel)
		{
			return false;
		}
		// Walks down to the lowest steel block, so a click anywhere on the column builds from its
		// bottom.
		while (world.func_147439_a(x, y - 1, z) == ModCenter.BlockSteel)
		{
			y--;
		}
		// Starts at 1 because the walk already found the bottom. Steel above HEIGHT is left as it
		// is.
		for (int i = 1; i < BlockRefinery.HEIGHT; i++)
		{
			if (world.func_147439_a(x, y + i, z) != ModCenter.BlockSteel)
			{
				return false;
			}
		}
		for (int i = 0; i < BlockRefinery.HEIGHT; i++)
		{
			// With a HEIGHT of seven, the blocks get metadata 1 to 7 from bottom to top.
			world.func_147465_d(x, y + i, z, ModCenter.BlockRefinery, i + 1, 2);
		}
		return true;
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemMachineKit");
	}
	
	
	private static boolean registered = false;
	
	/**
	 * One kit from steel ingots and plates around a bucket.
	 */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "SPS", "PBP", "SPS", 'S', "ingotSteel", 'P', "plateSteel", 'B', Items.field_151133_ar));
	}
	
}
