/*
 * Gives the shared brick multiblock logic the blast furnace GUI id, machine class and texture
 * name. Only the top middle brick gets a blast furnace tile entity.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;
import prinonor.common.core.ModCenter;

/**
 * Blast furnace brick ({@link BlockBrickMultiBlock}): turns iron into steel.
 */
public class BlockBlastFurnace extends BlockBrickMultiBlock
{
	
	public BlockBlastFurnace()
	{
		super(ModCenter.GUI_BLASTFURNACE, TileEntityBlastFurnace.class, "blockBlastFurnace");
		func_149663_c("prinonor.blocks.blastFurnace");
		func_149711_c(3.0F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Metadata 3 marks the top middle brick that holds the machine. Any other metadata gets
		// the parent's tile entity.
		return meta == 3 ? new TileEntityBlastFurnace() : super.func_149915_a(world, meta);
	}
	
	
	private static boolean registered = false;
	
	/**
	 * Four bricks from brick blocks, iron ingots and a coal coke.
	 */
	public void registerRecipes()
	{
		// The flag is static, so repeated calls on any instance add the recipe only once.
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Ore names let any iron ingot or coal coke registered under them fit the pattern.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4), "BIB", "ICI", "BIB", 'B', Blocks.field_150336_V, 'I', "ingotIron", 'C', "coalCoke"));
	}
	
}
