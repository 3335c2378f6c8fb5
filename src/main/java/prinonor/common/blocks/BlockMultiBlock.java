package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;
import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.core.ModCenter;

/**
 * Multiblock part. Metadata 0 means the block is loose, above 0 means it belongs to a formed
 * structure. Only formed parts get a tile entity.
 */
public abstract class BlockMultiBlock extends BlockContainer{
	
	protected IIcon[] icons;
	protected final int HEIGHT;
	protected final int GUI;
	
	protected final Block block;
	
	
	/**
	 * Constructor for BlockMultiBlock.
	 * @param height specifies the structure's height
	 * @param gui for {@link BlockMultiBlock#func_149727_a(World, int, int, int, EntityPlayer, int, float, float, float)}
	 * @param block is the block to be replaced
	 */
	public BlockMultiBlock(int height, int gui, Block block){
		super(Material.field_151576_e);
		// Index 0 is the normal icon. Index 1 is for the side faces of metadata 2 parts.
		icons = new IIcon[2];
		
		HEIGHT = height;
		GUI = gui;
		
		this.block = block;
	}
	
	
	
	
	
	
	//########## MINECRAFT CALLS ##########
	
	/**
	 * Called when a player right-clicks this block
	 * @return true if an action was performed, false to place a block instead
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float vX, float vY, float vZ){
		TileEntityContainerInventory tileEntity = getTileCoordinates(world, x, y, z);
		if (tileEntity != null){ // If this is the result block
			player.openGui(ModCenter.instance, GUI, world, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
			return true;
			
		}else{ // Special block behavior is prioritized over item-use.
			// Server only: clicking a formed part that is not tied to a result block resets it to
			// 0 and spreads that reset to its neighbours.
			if (!world.field_72995_K && world.func_72805_g(x, y, z) > 0){
				setBlockMetadataAdvanced(world, x, y, z, 0, block);
			}
		}
		
		// This block prevents item usage when held in main hand.
		// If the player is holding an item, the event should continue.
		return (player != null && player.field_71071_by != null && player.field_71071_by.func_70448_g() == null);
	}
	
	/**
	 * Called when a neighboring block changes.
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor){
		// A formed part that no longer finds its result tile entity drops back to 0, so removing
		// one block takes the structure apart.
		if (!world.field_72995_K && getTileCoordinates(world, x, y, z) == null && world.func_72805_g(x, y, z) > 0){
			setBlockMetadataAdvanced(world, x, y, z, 0, this.block);
		}
	}
	
	/**
	 * A randomly called display update to be able to add particles or other items for display.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149734_b(World world, int x, int y, int z, Random ran){
		// Only metadata 2 parts emit particles, and only while the tile entity's data[0] is
		// positive.
		if (world.func_72805_g(x, y, z) == 2){ // Emit smoke and flames
			TileEntityContainerInventory tileEntity = getTileCoordinates(world, x, y, z);
			if (tileEntity != null){
				int data = tileEntity.data[0];
				if (data > 0){
					double dx = x + 0.5D;
					double dy = y + 0.5D + (ran.nextDouble()*0.125D);
					double dz = z + 0.5D;
					double offset = ran.nextDouble() * 0.15D;
					
					//displace smoke to the correct side of the block
					if (tileEntity.field_145851_c > x){
						dx -= 0.55D;
					}else if (tileEntity.field_145851_c < x){
						dx += 0.55D;
					}else if (tileEntity.field_145849_e > z){
						dz -= 0.55D;
					}else if (tileEntity.field_145849_e < z){
						dz += 0.55D;
					}
					
					world.func_72869_a("smoke", dx + offset, dy, dz + offset, 0D, 0.1 * ran.nextDouble(), 0D);
					world.func_72869_a("flame", dx + offset, dy, dz + offset, 0D, 0D, 0D);
				}
			}
		}
	}
	
	/**
	 * Get the icon for a specific side of this block for rendering.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata){
		// Sides above 1 are the four walls, so top and bottom keep icon 0.
		return (metadata == 2 && side > 1) ? icons[1] : icons[0];
	}
	
	/**
	 * Check for a complete structure every block on the structure needs to call this function.
	 */
	protected abstract boolean checkStructure(World world, int x, int y, int z, boolean isSpawnTier, boolean callEntrySaver);
	/**
	 * Check for a complete structure every block on the structure needs to call this function.
	 */
	public boolean checkStructureAndRefresh(World world, int x, int y, int z, boolean callEntrySaver){
		if (checkStructure(world, x, y, z, true, callEntrySaver)){ // Safe result block
			if (!world.field_72995_K){
				// Marks a 3 x HEIGHT x 3 volume from y-(HEIGHT-1) to y. For HEIGHT 3, j runs
				// -2..0.
				for (int i = -1; i < 2; i++){
					for (int j = 1 - HEIGHT; j < 1; j++){
						for (int k = -1; k < 2; k++){
							int meta = 1;
							switch (j){
								// Layer -2: the four edge centres (not corners, not middle) get 2.
								// Those are the faces that show the second icon and smoke.
								case -2:
									if (i != 0 && k == 0 || i == 0 && k != 0){
										meta = 2;
									}
									break;
									
								case -1:
									// Layer -1: the middle is skipped and left hollow.
									if (i == 0 && k == 0){
										continue;
									}
									break;
								
								case 0:
									if (i == 0 && k == 0){
										// Layer 0: the middle gets 3. All other positions get 1.
										meta = 3;
									}
									break;
								
								default:
							}
							
							world.func_72921_c(x + i, y + j, z + k, meta, 2);
							world.func_147471_g(x + i, y + j, z + k);
						}
					}
				}
			}
			
			return true;
			
		}else{ // Remove block
			if (!world.field_72995_K){
				for (int i = -1; i < 2; i++){
					// The removal scan always covers three layers, whatever HEIGHT is.
					for (int j = -2; j < 1; j++){
						for (int k = -1; k < 2; k++){
							TileEntity tileEntity = world.func_147438_o(x + i, y + j, z + k);
							if (tileEntity instanceof TileEntityContainerInventory){
								tileEntity.func_145843_s();
								world.func_147471_g(x, y, z);
							}
							
							if ((i != 0 || j != 0 || k != 0) && world.func_147439_a(x + i, y + j, z + k) == block && world.func_72805_g(x + i, y + j, z + k) > 0){
								world.func_72921_c(x + i, y + j, z + k, 0, 2);
								world.func_147471_g(x + i, y + j, z + k);
							}
						}
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata){
		// Metadata 0 gives no tile entity.
		return metadata > 0 ? new TileEntityItemFluidHandler() : null;
	}
	
	
	
	
	
	
	
	//########## SPECIALS ##########
	
	/**
	 * Search through the structure's blocks and find the right TileEntity to load.
	 */
	public abstract TileEntityContainerInventory getTileCoordinates(World world, int x, int y, int z);
	
	/**
	 * Called through function below to make sure there are no loops.
	 */
	public static final ArrayList<int[]> cache = new ArrayList<int[]>();
	/**
	 * @return true if the cache contains the given coordinates
	 */
	protected boolean isInCache(int x, int y, int z){
		for (int[] coord : cache){
			if (coord[0] == x && coord[1] == y && coord[2] == z){
				return true;
			}
		}
		return false;
	}
	/**
	 * Set a block's metadata value recursively.
	 */
	private static final int[][] offset = { {1,0,0}, {0,1,0}, {0,0,1}};
	protected void setBlockMetadataAdvanced(World world, int x, int y, int z, int metadata, Block block){
		world.func_72921_c(x, y, z, metadata, 2);
		world.func_147471_g(x, y, z);
		
		// i/2 picks the axis and odd i flips the sign. This visits +x, -x, +y, -y, +z, -z.
		for (int i = 0; i < 6; i++){
			int x0 = x + offset[i/2][0]*(i % 2 != 0 ? -1:1);
			int y0 = y + offset[i/2][1]*(i % 2 != 0 ? -1:1);
			int z0 = z + offset[i/2][2]*(i % 2 != 0 ? -1:1);
			
			if (!isInCache(x0, y0, z0)){
				// The neighbour update can call back into this block's neighbour handler and start
				// a further reset.
				world.func_147460_e(x0, y0, z0, this);
				cache.add(new int[]{ x0, y0, z0 });
			}
		}
		cache.clear();
	}
	
}
