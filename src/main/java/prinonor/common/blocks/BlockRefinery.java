package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.core.ModCenter;

/**
 * Refinery: a column of {@link #HEIGHT} blocks that the machine kit builds from steel blocks. The metadata counts the
 * height from 1 at the bottom; the top block (metadata HEIGHT) holds the refinery and its model, the others pass items
 * and fluids on to it. When a part goes, every place of the column, the broken part's too, turns back into a steel
 * block, so no block is lost.
 */
public class BlockRefinery extends BlockContainer
{
	
	public static final int HEIGHT = 7;
	
	
	public BlockRefinery()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.refinery");
		func_149711_c(7.5F);
		func_149752_b(12.5F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Only the top part, metadata HEIGHT, gets the refinery. The lower parts get a handler
		// that passes items and fluids on to it.
		return meta == HEIGHT ? new TileEntityRefinery() : new TileEntityItemFluidHandler();
	}
	
	/**
	 * The refinery of the column part with the given metadata, or null.
	 */
	public TileEntityRefinery getTileCoordinates(World world, int x, int y, int z, int meta)
	{
		// The top of the column is HEIGHT - meta blocks above this part. For example, metadata 3
		// at y 10 finds the refinery at y 14 when HEIGHT is 7.
		TileEntity tileEntity = world.func_147438_o(x, y + HEIGHT - meta, z);
		return tileEntity instanceof TileEntityRefinery ? (TileEntityRefinery)tileEntity : null;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tileEntity = getTileCoordinates(world, x, y, z, world.func_72805_g(x, y, z));
		if (tileEntity == null)
		{
			return false;
		}
		player.openGui(ModCenter.instance, ModCenter.GUI_REFINERY, world, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
		return true;
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Metadata 1 is the bottom part, so metadata 3 at y 10 puts the bottom at y 8.
		int bottom = y + 1 - world.func_72805_g(x, y, z);
		// Only the server breaks the column up.
		for (int i = 0; i < HEIGHT && !world.field_72995_K; i++)
		{
			if (world.func_147439_a(x, bottom + i, z) != this)
			{
				for (int j = 0; j < HEIGHT; j++)
				{
					// Refinery parts and empty places, among them the part just broken, become
					// steel. Flag 2 sends the change to clients without notifying neighbours, so
					// the replacements do not call this method again.
					if (world.func_147439_a(x, bottom + j, z) == this || world.func_147437_c(x, bottom + j, z))
					{
						world.func_147465_d(x, bottom + j, z, ModCenter.BlockSteel, 0, 2);
					}
				}
				// The whole column has been turned back at the first gap, so the search ends here.
				return;
			}
		}
	}
	
	@Override
	public Item func_149650_a(int meta, Random ran, int fortune)
	{
		// Drops nothing, because the broken place itself turns back into steel.
		return null;
	}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
		return null;
	}
	
	@Override
	public int func_149645_b()
	{
		// Render type -1: the block is not drawn itself. The model belongs to the top part.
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
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
	{
		field_149761_L = iconReg.func_94245_a("prinonor:blockCollisionbox");
	}
	
}
