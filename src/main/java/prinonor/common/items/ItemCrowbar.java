/*
 * A crowbar tool for the Railcraft crowbar API. The constructor hands ItemTool an iron material
 * and a set of effective blocks, and gives it harvest level 2 for the "crowbar" tool class.
 * Railcraft asks canBoost or canLink, which return opposite results of one player check, and then
 * calls onBoost, onLink or onWhack, which damage the stack by 3, 2 or 1. Track base blocks get a
 * fixed mining speed of 14.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.HashSet;

import mods.railcraft.api.core.items.IToolCrowbar;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.BlockTrackBase;
import prinonor.common.blocks.BlockTrackBaseGag;
import prinonor.common.core.ModCenter;

/**
 * Crowbar item, usable through the Railcraft crowbar API.
 */
public class ItemCrowbar extends ItemTool implements IToolCrowbar
{


	public ItemCrowbar()
	{
		// These blocks form the set that ItemTool mines at the material's speed, and the list
		// includes one vanilla block next to the mod's own.
		super(3.0F, Item.ToolMaterial.IRON, new HashSet<Block>(Arrays.asList(new Block[]
		{
			ModCenter.BlockContact,
			ModCenter.BlockCrossingBarriers,
			ModCenter.BlockCrossingBox,
			ModCenter.BlockCrossingLights,
			ModCenter.BlockCrossingPillars,
			ModCenter.BlockRailwayBox,
			ModCenter.BlockRailwaySign,
			ModCenter.BlockSpeaker,
			ModCenter.BlockSpeakerNew,
			ModCenter.BlockTrackBase,
			ModCenter.BlockTrackBaseGag,
			Blocks.field_150448_aq
		})));
		func_77637_a(ModCenter.modTabGeneric);
		setHarvestLevel("crowbar", 2);
		func_77655_b("prinonor.items.crowbar");
	}


	@Override
	public boolean canBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		// This negates the check that canLink returns, so for any player state exactly one of
		// boost and link is allowed.
		return !player.func_70093_af();
	}

	@Override
	public boolean canLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		return player.func_70093_af();
	}

	@Override
	public boolean canWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z)
	{
		// Whacking is allowed at any position, whatever block is there.
		return true;
	}

	@Override
	public float func_150893_a(ItemStack itemStack, Block block)
	{
		// Track base blocks and their gag blocks get a speed of 14 whether or not they are in the
		// set. Every other block falls through to ItemTool's own rule.
		if (block instanceof BlockTrackBase || block instanceof BlockTrackBaseGag)
		{
			return 14.0F;
		}
		return super.func_150893_a(itemStack, block);
	}

	@Override
	public void onBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		// The null check keeps a call without a stack from failing. Boosting costs 3 durability,
		// more than linking (2) or whacking (1).
		if (crowbar != null)
		{
			crowbar.func_77972_a(3, player);
		}
	}
	@Override
	public void onLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		if (crowbar != null)
		{
			crowbar.func_77972_a(2, player);
		}
	}
	@Override
	public void onWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z)
	{
		if (crowbar != null)
		{
			crowbar.func_77972_a(1, player);
		}
	}


	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		this.field_77791_bV = iconReg.func_94245_a("prinonor:itemCrowbar");
	}
	
	
	/**
	 * The static flag makes recipe registration happen at most once across all instances.
	 */
	private static boolean isRecipeRegistered = false;
	/**
	 * Add GameRegistry recipes for this item.
	 */
	public void registerRecipes()
	{
		if (isRecipeRegistered)
		{
			return;
		}
		isRecipeRegistered = true;
		
		
		// Three iron ingots run along the anti-diagonal, with orange dye filling the four cells
		// beside them.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			" OI",
			"OIO",
			"IO ",
			'O', "dyeOrange",
			'I', "ingotIron"));
	}
}
