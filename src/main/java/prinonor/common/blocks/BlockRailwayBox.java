/*
 * Reuses the crossing box's shape, placement rotation and render settings, but swaps in its own
 * tile entity and click handling. Only the railway tool in hand opens the schedules GUI; every
 * other click returns false, so the parent's door and crowbar handling never run here.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityRailwayBox;
import prinonor.common.core.ModCenter;

/**
 * Railway box: a trackside cabinet, shaped as the crossing box, that holds schedules. The railway
 * tool opens them.
 */
public class BlockRailwayBox extends BlockCrossingBox
{
	
	public BlockRailwayBox()
	{
		// Replaces the name the crossing box constructor set.
		func_149663_c("prinonor.blocks.railwayBox");
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityRailwayBox();
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_70694_bm();
		if (stack != null && stack.func_77973_b() == ModCenter.ItemRailwayTool)
		{
			player.openGui(ModCenter.instance, ModCenter.GUI_SCHEDULES, world, x, y, z);
			return true;
		}
		return false;
	}
	
	
	/**
	 * A separate static flag from the parent's, so each box registers its own recipe once.
	 */
	private static boolean registered = false;
	
	@Override
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Like the crossing box recipe, but with parts beside the circuit and iron instead of
		// redstone.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "III", "PCP", "III",
				'I', "ingotIron", 'C', "circuitBasic", 'P', new ItemStack(ModCenter.ItemPart, 1, 0)));
	}
}
