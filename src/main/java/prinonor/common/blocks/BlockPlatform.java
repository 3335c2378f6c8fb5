/*
 * Defines a platform block whose metadata, recomputed from its four horizontal neighbours on
 * placement and on every neighbour change, picks its shape: 1 to 4 are strips along one side, 5 to
 * 8 small corner pieces, and 0 or 9 to 12 the full footprint, all 0.75 high. Adjacent platforms
 * feed their own metadata into each other's choice, so one change can ripple along a row. A
 * TileEntityPlatform holds an optional texture item set by right-clicking with any other item, and
 * a player's break removes that item before the block itself.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.structures.IPlatformBlock;
import prinonor.common.blocks.tileEntity.TileEntityPlatform;
import prinonor.common.core.ModCenter;

public class BlockPlatform extends BlockContainer implements IPlatformBlock{
	
	public BlockPlatform(){
		super(Material.field_151576_e);
		func_149663_c("prinonor.blocks.platform");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(5F);
		setHarvestLevel("pickaxe", 1);
		func_149752_b(7.5F);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int i){
		return new TileEntityPlatform();
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z){
		func_149719_a(world, x, y, z);		
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}
	
	@Override
	public boolean func_149662_c(){
		return false;
	}

	@Override
	public int func_149645_b(){
		return -1;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float velX, float velY, float velZ){
		if (player != null && player.func_70694_bm() != null){
			ItemStack itemStack = player.func_70694_bm();
			// The platform's own item is excluded so holding more platforms never spends them as
			// texture.
			if (!Item.func_150898_a(ModCenter.BlockPlatform).equals(itemStack.func_77973_b())){
				TileEntity tileEntity = world.func_147438_o(x, y, z);
				if (tileEntity instanceof TileEntityPlatform){
					TileEntityPlatform platform = (TileEntityPlatform) tileEntity;
					if (!platform.getHasTextureType()){
						// The tile gets a separate one-item copy; the held stack shrinks only if
						// the tile accepted it and the player is not in creative mode. True is
						// returned either way once the platform had no texture.
						itemStack = itemStack.func_77946_l().func_77979_a(1);
						if (platform.setTextureType(itemStack)){
							if (!player.field_71075_bZ.field_75098_d){
								player.func_70694_bm().field_77994_a--;
							}
						}
						
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack){
		// Runs the shape logic for the new block itself, with a null neighbour that the method
		// never reads, then notifies neighbours so adjacent platforms reshape around it.
		func_149695_a(world, x, y, z, null);
		world.func_147459_d(x, y, z, this);
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor){
		int meta = world.func_72805_g(x, y, z);
		
		//Get neighbor values
		int N = world.func_147439_a(x, y, z - 1) == ModCenter.BlockPlatform ? world.func_72805_g(x, y, z - 1) : (world.isSideSolid(x, y, z -1, ForgeDirection.SOUTH) ? 0 : -2);
		int E = world.func_147439_a(x + 1, y, z) == ModCenter.BlockPlatform ? world.func_72805_g(x + 1, y, z) : (world.isSideSolid(x + 1, y, z, ForgeDirection.WEST) ? 0 : -2);
		int S = world.func_147439_a(x, y, z + 1) == ModCenter.BlockPlatform ? world.func_72805_g(x, y, z + 1) : (world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH) ? 0 : -2);
		int W = world.func_147439_a(x - 1, y, z) == ModCenter.BlockPlatform ? world.func_72805_g(x - 1, y, z) : (world.isSideSolid(x - 1, y, z, ForgeDirection.EAST) ? 0 : -2);
		
		// N, E, S and W hold a neighbour's metadata if it is a platform, 0 if it shows a solid
		// face toward this block and -2 if open; these flags say both sides of an axis are closed.
		boolean NS = N > -2 && S > -2;
		boolean EW = E > -2 && W > -2;
		
		int newMeta;
		
		//Check for corners
		if (NS && EW){
			// With all four sides closed, a shape from 9 to 12 is chosen only when two neighbours
			// already line up for it; otherwise 0 gives a full block.
			if ((S == 2 || S == 5) && (W == 1 || W == 5)){
				newMeta = 9;
			}else if ((N == 2 || N == 6) && (W == 3 || W == 6)){
				newMeta = 10;
			}else if ((N == 4 || N == 7) && (E == 3 || E == 7)){
				newMeta = 11;
			}else if ((S == 4 || S == 8) && (E == 1 || E == 8)){
				newMeta = 12;
			}else{
				newMeta = 0;
			}
			
		}else{
			//Check for parallel facings
			if (NS && !EW){
				// Example: platforms north and south, both with metadata 2, and open east and west
				// give NS true and EW false, so this block also becomes 2 and the edge continues.
				if ((N == 2 || N == 6 || N == 9) && (S == 2 || S == 5 || S == 10)){
					newMeta = 2;
				}else if ((N == 4 || N == 7 || N == 12) && (S == 4 || S == 8 || S == 11)){
					newMeta = 4;
				}else if (E == 0 || E == 4 || E == 9 || E == 12){
					newMeta = 2;
				}else if (W == 0 || W == 2 || W == 9 || W == 12){
					newMeta = 4;
				}else{
					newMeta = -1;
				}
				
			}else if (!NS && EW){
				if ((E == 1 || E == 8 || E == 9) && (W == 1 || W == 5 || W == 12)){
					newMeta = 1;
				}else if ((E == 3 || E == 7 || E == 10) && (W == 3 || W == 6 || W == 11)){
					newMeta = 3;
				}else if (N == 0 || N == 3 || N == 10 || N == 11){
					newMeta = 1;
				}else if (S == 0 || S == 1 || S == 10 || S == 11){
					newMeta = 3;
				}else{
					newMeta = -1;
				}
			
			//Check for single-facing
			}else if (N > -2 && E > -2){
				// Example: solid blocks to the north and east only give N = 0 and E = 0, which
				// fail this test, so the shape is 5.
				if ((N == 4 || N == 7) && (E == 3 || E == 7)){
					newMeta = 11;
				}else{
					newMeta = 5;
				}
			}else if (E > -2 && S > -2){
				if ((S == 4 || S == 8) && (E == 1 || E == 8)){
					newMeta = 12;
				}else{
					newMeta = 6;
				}
			}else if (S > -2 && W > -2){
				if ((S == 2 || S == 5) && (W == 1 || W == 5)){
					newMeta = 9;
				}else{
					newMeta = 7;
				}
			}else if (W > -2 && N > -2){
				if ((N == 2 || N == 6) && (W == 3 || W == 6)){
					newMeta = 10;
				}else{
					newMeta = 8;
				}
			}else{
				// -1 means no rule matched, and the current metadata is kept.
				newMeta = -1;
			}
		}
		
		// Writing and notifying only on a real change ends the chain, since every write wakes the
		// neighbours, which may write and wake this block again.
		if (newMeta > -1 && newMeta != meta){
			world.func_72921_c(x, y, z, newMeta, 2);
			world.func_147459_d(x, y, z, this);
		}
	}
	
	@SideOnly(Side.CLIENT)
	/**
	 * When this method is called, your block should register all the icons it needs with the given IconRegister. This
	 * is the only chance you get to register icons.
	 */
	public void func_149651_a(IIconRegister iconReg){
		field_149761_L = iconReg.func_94245_a("prinonor:blockPlatform");
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	private static boolean registered = false;
	
	/**
	 * Register crafting recipes for this block. Call only once.
	 */
	public void registerRecipes(){
		if (registered){
			return;
		}else{
			registered = true;
		}
		
		// Eight platforms from one white dye, two blue dyes and three stone, matched by
		// ore-dictionary names.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 8), new Object[]{
			"WBB",
			"SSS",
			"   ",
			'W', "dyeWhite",
			'B', "dyeBlue",
			'S', "stone"
		}));
	}
	
	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest){
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileEntityPlatform){
			// A textured platform survives the first break: the texture item is dropped one block
			// above, or just discarded in creative mode, and false keeps the block in place.
			if (((TileEntityPlatform) tileEntity).getHasTextureType()){
				if (player.field_71075_bZ.field_75098_d){
					((TileEntityPlatform) tileEntity).removeTextureType();
				}else{
					func_149642_a(world, x , y + 1 , z, ((TileEntityPlatform) tileEntity).removeTextureType());
				}
				
				return false;
			}else{
				return super.removedByPlayer(world, player, x, y, z, willHarvest);
			}
		}
		return false;
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		// Metadata 1 to 4 cover a 40/64-deep strip along one side, 5 to 8 a 40/64 by 40/64 corner,
		// and every other value the full 1 by 1 footprint.
		switch (world.func_72805_g(x, y, z))
		{
			case 1:
				this.func_149676_a(0F     , 0F, 0F / 64F, 64F / 64F, 0.75F, 40F / 64F); break;	
			case 2:
				this.func_149676_a(24F / 64F, 0F, 0F / 64F, 64F / 64F, 0.75F, 64F / 64F); break;	
			case 3:
				this.func_149676_a(0F     , 0F, 24F / 64F,64F / 64F, 0.75F, 64F / 64F); break;	
			case 4:
				this.func_149676_a(0F     , 0F, 0F / 64F, 40F / 64F, 0.75F, 64F / 64F); break;
			case 5:
				this.func_149676_a(24F / 64F     , 0F, 0F / 64F, 64F / 64F, 0.75F, 40F / 64F); break;
			case 6:
				this.func_149676_a(24F / 64F     , 0F, 24F / 64F, 64F / 64F, 0.75F, 64F / 64F); break;
			case 7:
				this.func_149676_a(0F     , 0F, 24F / 64F, 40F / 64F, 0.75F, 64F / 64F); break;
			case 8:
				this.func_149676_a(0F     , 0F, 0F / 64F, 40F / 64F, 0.75F, 40F / 64F); break;
			default:
				this.func_149676_a(0F, 0F, 0F, 1F, 0.75F, 1F);
		}
	}
	
}
