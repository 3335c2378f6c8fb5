package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityTrackDecoration;
import prinonor.common.core.ModCenter;
import prinonor.common.items.ItemTrackPart;

/**
 * A pile of track parts. Metadata / 4 is the part's damage value, and metadata % 4 picks the
 * height variant. The tile entity holds the pile size.
 */
public class BlockTrackDecoration extends BlockContainer
{
	
	public BlockTrackDecoration()
	{
		super(Material.field_151573_f);
		this.func_149663_c("prinonor.blocks.trackDecoration");
		this.func_149711_c(3.5F);									// Set Hardness
		this.setHarvestLevel("crowbar", 2);							// Required Harvest Level to get something from this Block
		this.func_149752_b(5.0F);									// Set Resistance
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityTrackDecoration();
	}
	
	/**
	 * Updates the bounds from the tile entity before returning the collision box.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int X, int Y, int Z)
	{
		this.func_149719_a(world, X, Y, Z);
		return AxisAlignedBB.func_72330_a((double)X + this.field_149759_B, (double)Y + this.field_149760_C, (double)Z + this.field_149754_D, (double)X + this.field_149755_E, (double)Y + this.field_149756_F, (double)Z + this.field_149757_G);
	}
	
	// ---------- ------------------------- ----------
	// ---------- Drops
	// ---------- ------------------------- ----------
	
	/**
	 * Returns the items dropped when this Block is broken.
	 */
	@Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileEntityTrackDecoration)
		{
			// Add pileSize+1 TrackParts with the corresponding type to the list and return that.
			drops.add(new ItemStack(ModCenter.ItemTrackPart, ((TileEntityTrackDecoration)tileEntity).getPileSize()+1, world.func_72805_g(x, y, z) / 4));
		}
		return drops;
    }

	/**
	 * Gets the item that this Block should drop when harvested.
	 */
    @Override
	public Item func_149650_a(int meta, Random ran, int fortune)
    {
        return ModCenter.ItemTrackPart;
    }
    
    /* Returns the ItemStack that is associated with this Block
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
    	// Picks one part of the pile's own type, with metadata / 4 as the damage value.
    	return new ItemStack(ModCenter.ItemTrackPart, 1, world.func_72805_g(x, y, z) / 4);
    }
    
    // ---------- ------------------------- ----------
	// ---------- Rendering
	// ---------- ------------------------- ----------
    
    /**
	 * The type of render function that is called for this block
	 */
	@Override
	public int func_149645_b()
	{
        // Render type -1 keeps the standard block renderer from drawing this block.
        return -1;
    }
    
	/**
	 * Returns true if this block is an opaque cube.
	 */
	@Override
    public boolean func_149662_c()
    {
        return false;
    }

	/**
	 * Called when the block is right-clicked, on Client and Server.
	 */
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (!(tileEntity instanceof TileEntityTrackDecoration))
			return false;
		
		TileEntityTrackDecoration tileEntityDecoration = (TileEntityTrackDecoration)tileEntity;
		int pileSize = tileEntityDecoration.getPileSize();
		int meta = world.func_72805_g(x, y, z);
		ItemStack playerItem = player.func_70694_bm();
		
		// Only a part of the same type (damage value equal to metadata / 4) adds to the pile, and
		// only while the size is below 7.
		if ( playerItem != null && playerItem.func_77973_b() instanceof ItemTrackPart && playerItem.func_77960_j() == meta / 4 && pileSize < 7 )
		{
			// The item is used up only if the tile entity accepts the change.
			if (tileEntityDecoration.changePileSize(0))
			{
				if (!player.field_71075_bZ.field_75098_d)
				{
					--playerItem.field_77994_a;
				}
				return true;
			}
		}
		else if ( (playerItem == null || !(playerItem.func_77973_b() instanceof ItemTrackPart)) && tileEntityDecoration.changePileSize(1) )
		{
			player.field_71071_by.func_70441_a(new ItemStack(ModCenter.ItemTrackPart, 1, meta / 4));
			return true;
		}

		return false;
	}

	/**
	 * Called when a neighbouring block changes. Removes this Block if there is nothing underneath. (Server-Side Only)
	 */
    @Override
	public void func_149695_a(World world, int x, int y, int z, Block blockID)
    {
        // Runs on the server only, so clients spawn no drops of their own.
        if (!world.field_72995_K)
        {
            // The pile needs a block beneath it; with air underneath it is removed.
            if (world.func_147437_c(x, y - 1, z))
            {
            	TileEntity tileEntity = world.func_147438_o(x, y, z);
            	
            	// Drop the ItemTrackPart you put in if dependent TE exists.
            	if (tileEntity instanceof TileEntityTrackDecoration)
            	{
            		// The pile is read and dropped first, because the tile entity is gone after
            		// the block is set to air.
            		this.func_149642_a(world, x, y, z, new ItemStack(ModCenter.ItemTrackPart, ((TileEntityTrackDecoration)tileEntity).getPileSize()+1, world.func_72805_g(x, y, z) / 4));
            	}
            	world.func_147468_f(x, y, z);
            }
        }
    }
    
	@Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister icon)
	{
        this.field_149761_L = icon.func_94245_a("prinonor:blockCollisionbox");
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
	 * Sets the bounds depending on the pile size and the metadata.
	 */
    @Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
    	TileEntity tileEntity = world.func_147438_o(x, y, z);
    	
    	if (tileEntity instanceof TileEntityTrackDecoration)
		{
    		int size = ((TileEntityTrackDecoration)tileEntity).getPileSize();
    		// Pile size picks the height. Variants 0 and 1 get 0.12375 below size 5 and 0.06125
    		// from 5 on. Variants 2 and 3 stay at 0.09375.
    		if (size < 5)
    		{
    			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, world.func_72805_g(x, y, z) % 4 < 2 ? 0.12375F : 0.09375F, 1.0F);
    		}
    		else
    		{
    			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, world.func_72805_g(x, y, z) % 4 < 2 ? 0.06125F : 0.09375F, 1.0F);
    		}
		}
    	else
    	{
    		// With no tile entity, the bounds fall back to a full cube.
    		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    	}
	}
}
