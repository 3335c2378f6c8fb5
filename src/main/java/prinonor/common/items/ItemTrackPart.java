/*
 * Track part item with seven variants kept in the stack's damage value, 0 to 6, each with its own
 * name suffix and icon. Variants 0 to 2 can also be placed in the world: the use handler picks a
 * target position from the clicked block and side, checks it, then hands off to placeBlockAt to
 * set the track decoration block. registerRecipes adds the crafting recipes once, and type maps
 * each variant to an ETrackPart.
 */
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
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.items.IItemTrackPart;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class ItemTrackPart extends Item implements IItemTrackPart {
	
	private IIcon[] icons;
	
	
	public ItemTrackPart(){
		// The length of this array fixes the number of variants; naming, icons, the creative list
		// and icon loading all use it as their bound.
		icons = new IIcon[7];
		
		func_77637_a(ModCenter.modTabGeneric);
		func_77627_a(true);
		func_77656_e(0);
		func_77625_d(8);
		func_77655_b("prinonor.items.trackParts");
	}
	
	
	/**
	 * Get the unlocalized item name for a given {@link ItemStack}.
	 * @param stack The {@link ItemStack} to check.
	 * @return The item's unlocalized name.
	 */
	public String func_77667_c(ItemStack stack){
		// Out-of-range damage is clamped, so 9 gives the suffix _6 and -1 gives _0.
		int damage = ZnDMathHelper.clamp_int(stack.func_77960_j(), 0, icons.length-1);
		return( super.func_77658_a()+"_"+damage );
	}
	
	/**
	 * Get an {@link IIcon} for a given meta.
	 * @param damage The metadata value.
	 * @return The {@link IIcon} to use.
	 */
	public IIcon func_77617_a(int damage){
		return( icons[ZnDMathHelper.clamp_int(damage, 0, icons.length-1)] );
	}
	
	/**
	 * Called by a creative inventory and adds sub-items to it.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list){
		for(int i=0; i<icons.length; ++i){
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset){
		Block block = world.func_147439_a(x, y, z);
		
		// On this block with the low three meta bits at 0, the clicked position itself is used and
		// side is forced to 1. The three listed blocks and replaceable ones are also filled in
		// place, while any other block moves the target one step out of the clicked face.
		if(block == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 0x7) < 1){
			side = 1;
		}else if(block == Blocks.field_150395_bd || block == Blocks.field_150329_H || block == Blocks.field_150330_I || block.isReplaceable(world, x, y, z)){
			/*
			 * Replaceable blocks are placed into directly.
			 */
		}else{
			switch(side){
				case 0: --y; break;
				case 1: ++y; break;
				case 2: --z; break;
				case 3: ++z; break;
				case 4: --x; break;
				case 5: ++x; break;
				default: break;
			}
		}
		
		// Only damage 0 to 2 is placeable; other variants return false without touching the world.
		if(itemStack != null && itemStack.field_77994_a != 0 && itemStack.func_77960_j() < 3 && player.func_82247_a(x, y, z, side, itemStack)){
			// The position must accept the decoration block and the block below must have a solid
			// top face, or false is returned.
			if(world.func_147472_a(ModCenter.BlockTrackDecoration, x, y, z, false, side, player, itemStack) && world.isSideSolid(x, y-1, z, ForgeDirection.UP)){
				
				// Metadata is worked out by BlockCrossingPillars from damage*4 plus the player's
				// rotation, e.g. damage 2 with rotation 3 gives 11.
				if(placeBlockAt(itemStack, player, world, x, y, z, side, xOffset, yOffset, zOffset, ModCenter.BlockCrossingPillars.func_149660_a(world, x, y, z, side, xOffset, yOffset, zOffset, itemStack.func_77960_j()*4+ZnDMathHelper.getRotation(player.field_70759_as)))){
					// Played at the block centre using the decoration block's field_149762_H
					// values, the second averaged with 1.0 and the third scaled by 0.8.
					world.func_72908_a(
							x+0.5D, y+0.5D, z+0.5D,
							ModCenter.BlockTrackDecoration.field_149762_H.func_150496_b(),
							(ModCenter.BlockTrackDecoration.field_149762_H.func_150497_c() + 1.0F)/2.0F,
							ModCenter.BlockTrackDecoration.field_149762_H.func_150494_d()*0.8F);
					--itemStack.field_77994_a;
				}
				// True once the checks pass, even if placeBlockAt failed; the stack shrinks only
				// on success.
				return(true);
			}
			return(false);
		}else{
			return(false);
		}
	}
	
	/**
	 * Called on item placement to place the block.
	 * @param stack The {@link ItemStack} in use.
	 * @param player
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param side
	 * @param xOffset
	 * @param yOffset
	 * @param zOffset
	 * @param metadata The block's metadata.
	 * @return True on success.
	 */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset, int metadata){
		if(!world.func_147465_d(x, y, z, ModCenter.BlockTrackDecoration, metadata, 3)){
			return(false);
		}
		
		// The block is read back so the two follow-up calls run only when the position really
		// holds the decoration block.
		if(world.func_147439_a(x, y, z) == ModCenter.BlockTrackDecoration){
			ModCenter.BlockTrackDecoration.func_149689_a(world, x, y, z, player, stack);
			ModCenter.BlockTrackDecoration.func_149714_e(world, x, y, z, metadata);
		}
		
		return(true);
	}
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg){
		for(int i=0; i<icons.length; ++i){
			// Icon names end in the variant index, prinonor:itemTrackPart_0 to _6.
			icons[i] = iconReg.func_94245_a("prinonor:itemTrackPart_"+i);
		}
	}
	

	/**
	 * Static guard shared by all instances, so the recipes are added once.
	 */
	private static boolean registered = false;
	public void registerRecipes(){
		if(registered){
			return;
		}
		registered = true;
		
		// Variants 0 and 3 each get two recipes, one using the top two rows and one the bottom
		// two.
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4, 0),
				new Object[]{ "L L",
							  "LSL",
							  "   ",
							  'L', "logWood",
							  'S', "creosote" }
				));
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4, 0),
				new Object[]{ "   ",
							  "L L",
							  "LSL",
							  'L', "logWood",
							  'S', "creosote" }
				));
		// Variants 1 and 2 share a pattern of two columns of three; this one uses the ballast
		// block directly rather than an ore name.
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 8, 1),
				new Object[]{ "S S",
							  "S S",
							  "S S",
							  'S', ModCenter.BlockBallastConcrete }
				));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 8, 2),
				new Object[]{ "S S",
							  "S S",
							  "S S",
							  'S', "ingotSteel"}
				));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4, 3),
				new Object[]{ "PPP",
							  "SSS",
							  "   ",
							  'S', "plateSteel",
							  'P', "dustPlastic" }
				));
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 4, 3),
				new Object[]{ "   ",
							  "PPP",
							  "SSS",
							  'S', "plateSteel",
							  'P', "dustPlastic" }
				));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 2, 4),
				new Object[]{ "S S",
							  " P ",
							  " L ",
							  'S', "nuggetSteel",
							  'L', "plateSteel",
							  'P', "sheetPlastic" }
				));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 2, 5),
				new Object[]{ "SDS",
							  " S ",
							  " S ",
							  'S', "ingotSteel", 
							  'D', "dyeYellow" }
				));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(
				new ItemStack(this, 1, 6),
				new Object[]{ "PPP",
							  " S ",
							  "S S",
							  'S', "ingotSteel", 
							  'P', "plateSteel" }
				));
	}


	@Override
	public ETrackPart type(ItemStack itemStack){
		// Damage 0 and 1 both map to TRACKBED; damage 5 and any value past 6 give null, since no
		// clamping is done here.
		switch( itemStack.func_77960_j() ){
			case 0: case 1: return ETrackPart.TRACKBED;
			case 2: return ETrackPart.RAIL;
			case 3: return ETrackPart.PLATE;
			case 4: return ETrackPart.FASTENING;
			case 6: return ETrackPart.BUFFER;
			default: return null;
		}
	}
	
}
