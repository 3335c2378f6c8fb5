/*
 * Shale ore that drops ModCenter.ItemOilShale instead of itself, two to four at a time, grants
 * experience that fortune can raise, and lets a Railcraft bore mine it only while the block at the
 * target position is this ore.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import mods.railcraft.api.carts.bore.IMineable;

import net.minecraft.block.BlockOre;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class BlockOreShale extends BlockOre implements IMineable{
	
	
	public BlockOreShale(){
		super();
		func_149663_c("prinonor.blocks.ore.shale");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(3F);
		func_149752_b(5F);
		func_149672_a(field_149780_i);
	}
	
	
	@Override
	public boolean canMineBlock(World world, int x, int y, int z, EntityMinecart bore, ItemStack head){
		return world.func_147439_a(x, y, z) == ModCenter.BlockOreShale;
	}
	
	@Override
	public int getExpDrop(IBlockAccess world, int metadata, int fortuneModifier) {
		// Fortune 0 skips the extra roll because nextInt throws on a bound of 0; with fortune 3
		// the bonus is 0 to 2.
		return fortuneModifier > 0 ? ZnDMathHelper.ranInt(2, 4) + ZnDMathHelper.ran.nextInt(fortuneModifier) : ZnDMathHelper.ranInt(2, 4);
	}

	@Override
	public Item func_149650_a(int metadata, Random ran, int fortune) {
		return ModCenter.ItemOilShale;
	}

	@Override
	public int func_149745_a(Random ran) {
		// nextInt(3) yields 0 to 2, so the count is 2 to 4; fortune does not change it.
		return 2 + (ran.nextInt(3));
	}

	
	@SideOnly(Side.CLIENT)
	/**
	 * When this method is called, your block should register all the icons it needs with the given IconRegister. This
	 * is the only chance you get to register icons.
	 */
	public void func_149651_a(IIconRegister iconReg){
		field_149761_L = iconReg.func_94245_a("prinonor:blockOreShale");
	}
	
}
