package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import prinonor.api.structures.tracks.ITrackBase;
import prinonor.common.core.ModCenter;

/**
 * This class is the main block for the gravel ballast. It also updates <br>
 * its metadata based on its surroundings.
 */
public class BlockBallastGravel extends BlockFalling
{
	/**
	 * Constructor, sets the tab to the generic tab, harvest level to 1, and hardness as defined below.
	 */
	public BlockBallastGravel()
	{
		super(ModCenter.Material_Ballast);
		func_149663_c("prinonor.blocks.ballastGravel");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(2.5f);
		setHarvestLevel("shovel", 1);
		func_149752_b(4.5f);
		func_149672_a(Block.field_149767_g);
	}
	
	/**
	 * Always drops ballast gravel
	 * 
	 * @param meta the metadata value
	 * @param rand random value generator
	 * @param fortune the amount of fortune on the tool used
	 * @return Item to drop
	 */
	@Override
	public Item func_149650_a(final int meta, final Random rand, final int fortune)
	{
		// Subclasses inherit this, so a broken BlockBallastGravelCorner also drops plain ballast
		// gravel.
		return Item.func_150898_a(ModCenter.BlockBallastGravel);
	}
	
	/**
	 * Checks whether the side is solid
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param side the side this block is checked for
	 * @return true
	 */
	@Override
	public boolean isSideSolid(final IBlockAccess world, final int x, final int y, final int z, final ForgeDirection side)
	{
		// Plain gravel reports every side solid, so onMetadataChange counts a neighbouring plain
		// block as a covered side with value 0. BlockBallastGravelCorner overrides this.
		return true;
	}
	
	/** ----------Metadata Modification---------- */
	
	/**
	 * Notifies neighbour Gravel blocks
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param entity entity placing this block
	 * @param itemStack the stack the block was placed from
	 */
	@Override
	public void func_149689_a(final World world, final int x, final int y, final int z, final EntityLivingBase entity, final ItemStack itemStack)
	{
		// This block is reshaped first, then its neighbours are notified so adjacent corners
		// recompute against its new shape.
		func_149695_a(world, x, y, z, this);
		world.func_147459_d(x, y, z, this);
	}
	
	/**
	 * Converts this block to normal or corner ballast block based on the surrounding blocks.
	 * 
	 * @param world block's world
	 * @param x,y,z block's position
	 */
	public static void onMetadataChange(final World world, final int x, final int y, final int z)
	{
		// Shape changes are decided only where field_72995_K is false. Flag 2 on the writes below
		// carries the result to clients.
		if (world.field_72995_K)
		{
			return;
		}
		int metadata = world.func_72805_g(x, y, z);
		
		/* Gravel has a solid block or tracks above: Meta = 0 (normal block) */
		if ((world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN)) || (world.func_147438_o(x, y + 1, z) instanceof ITrackBase))
		{
			// The block check is needed because BlockBallastGravelCorner inherits this path. A
			// corner under a solid face or a track must become plain gravel even when its metadata
			// is already 0.
			if (metadata != 0 || world.func_147439_a(x, y, z) != ModCenter.BlockBallastGravel)
			{
				world.func_147465_d(x, y, z, ModCenter.BlockBallastGravel, 0, 2);
				// Flag 2 does not notify neighbours, so they are notified explicitly to let them
				// reshape in turn.
				world.func_147459_d(x, y, z, ModCenter.BlockBallastGravel);
			}
			return;
		}
		
		/* Sets metadata based on the sides of the gravel corner pieces. If there is no gravel corner on a side it takes values from surrounding solid blocks */
		int north = (world.func_147439_a(x, y, z - 1) == ModCenter.BlockBallastGravelCorner) ? world.func_72805_g(x, y, z - 1) : (world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH)) ? 0 : -2;
		int east = world.func_147439_a(x + 1, y, z) == ModCenter.BlockBallastGravelCorner ? world.func_72805_g(x + 1, y, z) : world.isSideSolid(x + 1, y, z, ForgeDirection.WEST) ? 0 : -2;
		int south = world.func_147439_a(x, y, z + 1) == ModCenter.BlockBallastGravelCorner ? world.func_72805_g(x, y, z + 1) : world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH) ? 0 : -2;
		int west = world.func_147439_a(x - 1, y, z) == ModCenter.BlockBallastGravelCorner ? world.func_72805_g(x - 1, y, z) : world.isSideSolid(x - 1, y, z, ForgeDirection.EAST) ? 0 : -2;
		
		boolean NS = north > -2 && south > -2;
		boolean EW = east > -2 && west > -2;
		
		// -1 means the block is left unchanged.
		int determinedMeta = -1;
		
		if (NS && EW)
		{
			/* Gravel surrounded on every side: Meta = 0, 9, 10, 11, 12 */
			if ((south == 2 || south == 5) && (west == 1 || west == 5))
			{
				determinedMeta = 9;
			}
			else if ((north == 2 || north == 6) && (west == 3 || west == 6))
			{
				determinedMeta = 10;
			}
			else if ((north == 4 || north == 7) && (east == 3 || east == 7))
			{
				determinedMeta = 11;
			}
			else if ((south == 4 || south == 8) && (east == 1 || east == 8))
			{
				determinedMeta = 12;
			}
			else
			{
				determinedMeta = 0;
			}
		}
		else if (NS)
		{
			/* Gravel surrounded on north and south: Meta = 2, 4 */
			if ((north == 2 || north == 6 || north == 9) && (south == 2 || south == 5 || south == 10))
			{
				determinedMeta = 2;
			}
			else if ((north == 4 || north == 7 || north == 12) && (south == 4 || south == 8 || south == 11))
			{
				determinedMeta = 4;
			}
			else if (east == 0 || east == 4 || east == 9 || east == 12)
			{
				determinedMeta = 2;
			}
			else if (west == 0 || west == 2 || west == 9 || west == 12)
			{
				determinedMeta = 4;
			}
			else
			{
				determinedMeta = -1;
			}
		}
		else if (EW)
		{
			/* Gravel surrounded on west and east: Meta = 1, 3 */
			if ((east == 1 || east == 8 || east == 9) && (west == 1 || west == 5 || west == 12))
			{
				determinedMeta = 1;
			}
			else if ((east == 3 || east == 7 || east == 10) && (west == 3 || west == 6 || west == 11))
			{
				determinedMeta = 3;
			}
			else if (north == 0 || north == 3 || north == 10 || north == 11)
			{
				determinedMeta = 1;
			}
			else if (south == 0 || south == 1 || south == 10 || south == 11)
			{
				determinedMeta = 3;
			}
			else
			{
				determinedMeta = -1;
			}
		}
		else
		{
			/* Gravel surrounded only on two adjacent sides: Meta = 5, 6, 7, 8 (or 9 to 12) */
			if (north > -2 && east > -2)
			{
				if ((north == 4 || north == 7) && (east == 3 || east == 7))
				{
					determinedMeta = 11;
				}
				else
				{
					determinedMeta = 5;
				}
			}
			else if (east > -2 && south > -2)
			{
				if ((south == 4 || south == 8) && (east == 1 || east == 8))
				{
					determinedMeta = 12;
				}
				else
				{
					determinedMeta = 6;
				}
			}
			else if (south > -2 && west > -2)
			{
				if ((south == 2 || south == 5) && (west == 1 || west == 5))
				{
					determinedMeta = 9;
				}
				else
				{
					determinedMeta = 7;
				}
			}
			else if (west > -2 && north > -2)
			{
				if ((north == 2 || north == 6) && (west == 3 || west == 6))
				{
					determinedMeta = 10;
				}
				else
				{
					determinedMeta = 8;
				}
			}
		}
		
		// Writing only on change is what ends the cascade. Each write notifies the neighbours,
		// which rerun this method and stop once their result matches their metadata.
		if (determinedMeta > -1 && determinedMeta != metadata)
		{
			/*
			 * Normal Meta 0 gravel block
			 */
			if (determinedMeta == 0)
			{
				world.func_147465_d(x, y, z, ModCenter.BlockBallastGravel, 0, 2);
				world.func_147459_d(x, y, z, ModCenter.BlockBallastGravel);
			}
			/* Gravel corner block */
			else
			{
				world.func_147465_d(x, y, z, ModCenter.BlockBallastGravelCorner, determinedMeta, 2);
				world.func_147459_d(x, y, z, ModCenter.BlockBallastGravelCorner);
			}
		}
	}
	
	/**
	 * When neighbour block change, run onMetadataChange.
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param neighbourBlock the block that just changed
	 */
	@Override
	public void func_149695_a(final World world, final int x, final int y, final int z, final Block neighbourBlock)
	{
		onMetadataChange(world, x, y, z);
		// BlockFalling's handling still runs after reshaping, so unsupported ballast falls
		// whatever its shape.
		super.func_149695_a(world, x, y, z, neighbourBlock);
	}
	
	/**
	 * Registers block
	 * 
	 * @param iconRegister the icon registerer
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(final IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockBallastGravel");
	}
	
	/**
	 * This flag is static, so it is shared with BlockBallastGravelCorner, which inherits
	 * registerRecipes.
	 */
	private static boolean registered = false;
	
	/**
	 * Register Crafting recipes for this block.
	 */
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Three vanilla gravel blocks make two ballast gravel.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(this, 2), new Object[]
		{
			new ItemStack(Blocks.field_150351_n), new ItemStack(Blocks.field_150351_n), new ItemStack(Blocks.field_150351_n)
		}));
	}
}
