/*
 * Sign post whose tile entity holds two sign ids, where a negative id means the place is empty.
 * Placing and removing signs change the tile entity only on the server. Breaking the post drops
 * every sign still on it before the tile entity is removed. Drawing is left to a special renderer,
 * and the post keeps the fixed thin bounds set in its constructor.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.railcraft.api.core.items.IToolCrowbar;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * Railway sign post, 1.75 blocks high, with two places for signs, upper (0) and lower (1). A sign
 * (ItemRailwaySign) used on the post goes to the upper place if it is free, else to the lower one,
 * facing the player; a crowbar takes off the lower sign first.
 */
public class BlockRailwaySign extends BlockContainer
{
	
	public BlockRailwaySign()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.railwaySign");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		func_149752_b(5.0F);
		// A pole 2 pixels square in the middle of the block, reaching 0.75 above its top.
		func_149676_a(0.4375F, 0.0F, 0.4375F, 0.5625F, 1.75F, 0.5625F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityRailwaySign();
	}
	
	/** Drops the signs with the post. */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// The loop ends at once if the tile entity is not a sign.
		for (int slot = 0; slot < 2 && tileEntity instanceof TileEntityRailwaySign; slot++)
		{
			if (((TileEntityRailwaySign) tileEntity).getSignID(slot) > -1)
			{
				func_149642_a(world, x, y, z, new ItemStack(ModCenter.ItemRailwaySign, 1, ((TileEntityRailwaySign) tileEntity).getSignID(slot)));
			}
		}
		// The super call comes last because it removes the tile entity whose signs are read above.
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		ItemStack stack = player.func_70694_bm();
		if (!(tileEntity instanceof TileEntityRailwaySign) || stack == null)
		{
			return false;
		}
		
		TileEntityRailwaySign sign = (TileEntityRailwaySign) tileEntity;
		if (stack.func_77973_b() == ModCenter.ItemRailwaySign)
		{
			// setSignIn reports whether the sign was taken, and only then is one item used up
			// (never in creative). The client changes nothing but still reports the click as
			// handled.
			if (!world.field_72995_K && sign.setSignIn(sign.getSignID(0) < 0 ? 0 : 1, stack.func_77960_j(), ZnDMathHelper.getRotation(player.field_70759_as)) && !player.field_71075_bZ.field_75098_d)
			{
				--stack.field_77994_a;
			}
			// Returns true even when both places are full and nothing changed.
			return true;
		}
		// The lower place wins if it holds a sign: ids (3, -1) pick slot 0, and ids (3, 5) pick
		// slot 1.
		int slot = sign.getSignID(1) > -1 ? 1 : 0;
		if (stack.func_77973_b() instanceof IToolCrowbar && sign.getSignID(slot) > -1)
		{
			if (!world.field_72995_K)
			{
				// The id is dropped as an item before clearSignIn empties the place and loses it.
				func_149642_a(world, x, y, z, new ItemStack(ModCenter.ItemRailwaySign, 1, sign.getSignID(slot)));
				sign.clearSignIn(slot);
			}
			return true;
		}
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");
	}
	
	
	private static boolean registered = false;
	
	public void registerRecipes()
	{
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Two iron ingots stacked on any stone make one post.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "I", "I", "S", 'I', "ingotIron", 'S', "stone"));
	}
}
