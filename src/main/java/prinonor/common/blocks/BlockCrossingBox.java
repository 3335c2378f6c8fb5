package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.railcraft.api.core.items.IToolCrowbar;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * Crossing box: the cabinet that controls a level crossing. Metadata is the side it was placed
 * facing (0 north, 1 east, 2 south, 3 west); the cabinet fills the half of the block on that side
 * and its doors face the placer.
 */
public class BlockCrossingBox extends BlockContainer
{
	
	public BlockCrossingBox()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.crossingBox");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		func_149752_b(5.0F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityCrossingBox();
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// The bounds fields belong to the single block instance and may still hold another box's
		// shape, so they are set from this one's metadata first.
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}
	
	@Override
	public int func_149645_b()
	{
		// Render type -1 draws no block faces; the cabinet has no block model of its own.
		return -1;
	}
	
	@Override
	public boolean func_149662_c()
	{
		// Not opaque, so the faces of neighbouring blocks behind the half-block cabinet are still
		// drawn.
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	/**
	 * Opens and shuts the doors. With the doors open the box shows its settings, or a crowbar
	 * disconnects it for manual control and connects it again. A box locked for the player stays
	 * shut, and the crossing tool is left to link the box.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		ItemStack stack = player.func_70694_bm();
		if (!(tileEntity instanceof TileEntityCrossingBox) || ((TileEntityCrossingBox) tileEntity).getIsLocked(player.func_70005_c_())
				|| (stack != null && stack.func_77973_b() == ModCenter.ItemCrossingTool))
		{
			return false;
		}
		
		TileEntityCrossingBox box = (TileEntityCrossingBox) tileEntity;
		// A shut box always opens first; sneaking shuts an open one instead of using its contents.
		if (!box.isOpen || player.func_70093_af())
		{
			box.updateDoors();
		}
		else if (stack != null && stack.func_77973_b() instanceof IToolCrowbar)
		{
			box.isDisconnected = !box.isDisconnected;
			box.markForUpdate();
		}
		else
		{
			player.openGui(ModCenter.instance, ModCenter.GUI_CROSSINGBOX, world, x, y, z);
		}
		return true;
	}
	
	/**
	 * Turns the box towards the placer. A crossing box goes into service at once, so that it takes
	 * the requests of its contacts.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		// The facing comes from the placer's head yaw; flag 2 sends it to clients without a
		// neighbour update.
		world.func_72921_c(x, y, z, ZnDMathHelper.getRotation(entity.field_70759_as), 2);
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// The usage flag is set on the server only.
		if (!world.field_72995_K && tileEntity instanceof TileEntityCrossingBox)
		{
			((TileEntityCrossingBox) tileEntity).setUsageFlag(1);
		}
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// The cabinet is 21 pixels high.
		int meta = world.func_72805_g(x, y, z) & 3;
		// Metadata 1 (east) gives x 0.5 to 1, metadata 0 (north) z 0 to 0.5; the height 1.3125 is
		// 21 / 16.
		func_149676_a(meta == 1 ? 0.5F : 0.0F, 0.0F, meta == 2 ? 0.5F : 0.0F, meta == 3 ? 0.5F : 1.0F, 1.3125F, meta == 0 ? 0.5F : 1.0F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// With render type -1 this icon only shows in particles, such as those when the block
		// breaks.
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
		
		// Part is ItemPart damage 0; the rest go by ore dictionary names.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "III", "CPC", "IRI",
				'I', "ingotIron", 'C', "circuitBasic", 'R', "dustRedstone", 'P', new ItemStack(ModCenter.ItemPart, 1, 0)));
	}
}
