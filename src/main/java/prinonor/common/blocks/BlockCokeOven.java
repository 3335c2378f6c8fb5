/*
 * Coke oven form of the brick multiblock: it gives the shared structure logic its GUI id, machine
 * class and texture. Only the top middle brick creates the coke oven tile entity.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityCokeOven;
import prinonor.common.core.ModCenter;

/**
 * Coke oven brick ({@link BlockBrickMultiBlock}): bakes coal and wood into coal coke and creosote oil.
 */
public class BlockCokeOven extends BlockBrickMultiBlock
{
	
	public BlockCokeOven()
	{
		super(ModCenter.GUI_COKEOVEN, TileEntityCokeOven.class, "blockCokeOven");
		func_149663_c("prinonor.blocks.cokeOven");
		func_149711_c(2.0F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Only the top middle brick (metadata 3) holds the oven; other bricks keep the parent's
		// tile entity.
		return meta == 3 ? new TileEntityCokeOven() : super.func_149915_a(world, meta);
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Two bricks from clay bricks and sand.
	 */
	public void registerRecipes()
	{
		// The flag is static and shared by all instances, so the recipe is registered once.
		if (registered)
		{
			return;
		}
		registered = true;
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2), "BS", "SB", 'B', Items.field_151118_aC, 'S', Blocks.field_150354_m));
	}
	
}
