/*
 * A layered tar block whose metadata, 0 to 7, counts the layers. Each layer is an eighth of a
 * block high, so the bounds, collision box, side solidity and drop count all follow from the
 * metadata. Right-clicking with the tar block item adds a layer. Right-clicking with a shovel
 * removes a layer and hands back one tar block. A shapeless recipe, registered once, turns a tar
 * bucket into a tar block.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.common.core.ModCenter;

public class BlockTar extends Block
{
	
	public BlockTar()
	{
		super(Material.field_151576_e);
		this.func_149663_c("prinonor.blocks.tar");
		this.func_149647_a(ModCenter.modTabGeneric);				// Set CreativeTab
		this.func_149711_c(5.0F);									// Set Hardness
		this.func_149752_b(10.0F);									// Set Resistance
	}
	
	/**
	 * Updates the bounds from the metadata before returning the collision box.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Bounds are kept in fields shared by every tar block, so they must be recomputed for this
		// position before the box is built from them; otherwise the box would use whichever
		// position set them last.
		this.func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D, (double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
	}

	/**
	 * Returns true if this block is an opaque cube.
	 */
	@Override
    public boolean func_149662_c()
    {
        return false;
    }
        
	@Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
		// Only the full block (meta 7) is solid on every side; lower heights have only a solid
		// bottom.
		return world.func_72805_g(x, y, z) == 7 ? true : side.equals(ForgeDirection.DOWN);
    }

	/**
	 * Called when the block is right-clicked, on Client and Server.
	 */
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
    	// Check for correct Items
		if (player != null)
		{
			ItemStack playerItem = player.func_70694_bm();
			if (playerItem != null && playerItem.func_77973_b() != null)
			{
				// Fill Tile with Tar
				if (playerItem.func_77973_b() == Item.func_150898_a(ModCenter.BlockTar))
				{
					Block block = world.func_147439_a(x, y, z);
					int meta = world.func_72805_g(x, y, z);
					
					// Layers stop at meta 7, the full block; holding tar over a full block falls
					// through to the final false.
					if (block instanceof BlockTar && meta < 7)
					{
						if (!player.field_71075_bZ.field_75098_d)
						{
							playerItem.field_77994_a--;					// Consume One Item if not in Creative Mode.
						}
							// One layer is added: meta 2 becomes 3, which raises the top from
							// 0.375 to 0.5 of a block.
							return world.func_72921_c(x, y, z, meta + 1, 2);
					}
				}
				// Remove a layer of Tar with a shovel
				else if (playerItem.func_77973_b().getHarvestLevel(playerItem,  "shovel") > 0 )
				{
					Block block = world.func_147439_a(x, y, z);
					int meta = world.func_72805_g(x, y, z);
					
					if (block instanceof BlockTar && meta > 0)
					{
						world.func_72921_c(x, y, z, meta - 1, 2);
						if ( player.field_71075_bZ.field_75098_d )
						{
							return true;
						}
						else
						{
							// In survival the removed layer comes back as one tar block, and the
							// click result is whether the inventory accepted it.
							return player.field_71071_by.func_70441_a(new ItemStack(ModCenter.BlockTar));
						}
					}
					return false;
				}
			}
		}
		return false;
	}
    
    @Override
    public int quantityDropped(int meta, int fortune, Random random)
    {
    	// One item per layer: meta 3, which is four layers, drops four.
    	return meta+1;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
    {
		this.field_149761_L = iconReg.func_94245_a("prinonor:blockTar");
	}
    
    private static boolean registered = false;
    
    public void registerRecipes()
    {
    	// The static flag means the recipe is registered at most once, even if several instances
    	// call this.
    	if (registered)
    	{
    		return;
    	}
    	
   		registered = true;
   		GameRegistry.addRecipe(new ShapelessOreRecipe( new ItemStack(this), new Object[] { ModCenter.ItemBucketTar }));    		
    }
    
	/**
	 * Returns whether this block renders as a normal block.
	 */
    @Override
	public boolean func_149686_d()
    {
        return false;
    }
    
	/**
	 * Sets the block's bounds for rendering it as an item.
	 */
    @Override
	public void func_149683_g()
    {
        // The item form shows a single layer, the same height as meta 0.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
    	// Each layer adds one eighth: meta 0 gives 0.125 and meta 7 gives 1.0.
    	float sY = 0.125F * (world.func_72805_g(x, y, z)+1);
    	this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, sY, 1.0F);
	}
}
