/*
 * Runs a three-cell machine laid out in a straight row, where meta gives each cell's role. Meta 0
 * or 1 marks the centre, running along z or x, which holds a TileEntityRetorter. Meta 2 to 5 marks
 * an end that points one step to its centre (2 at z - 1, 3 at x - 1, 4 at z + 1, 5 at x + 1) and
 * holds a TileEntityItemFluidHandler. Activation and smoke both follow that pointer to the centre,
 * and a neighbour change can replace the whole row.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.core.ModCenter;

public class BlockRetorter extends BlockContainer 
{

	public BlockRetorter()
	{
		super(Material.field_151573_f);
		this.func_149663_c("prinonor.blocks.retorter");
		this.func_149711_c(7.5F);
		this.func_149752_b(12.5F);
	}

	
	/**
	 * The cut at 2 keeps the TileEntityRetorter on centre cells only, which is the tile
	 * func_149734_b looks for after following an end's pointer.
	 */
	@Override
	public TileEntity func_149915_a(World world, int meta)                                                                                       {return meta < 2 ? new TileEntityRetorter() : new TileEntityItemFluidHandler();}
	
	@Override
	public Item func_149650_a(int meta, Random ran, int fortune)                                                                                  {return null;}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)                            {return null;}

	@Override
	public int func_149645_b()																													 {return -1;}

	@Override
	public boolean func_149662_c()                                                                                                               {return false;}
	
	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xScreen, float yScreen, float zScreen)
    {
		// Centre cells open GUI_RETORTER at their own coordinates. End cells pass the call, with
		// the same player and hit arguments, to the block at their centre and return its answer.
		// Unknown meta returns false.
		switch(world.func_72805_g(x, y, z))
		{
			case 0:
			case 1:
				player.openGui(ModCenter.instance, ModCenter.GUI_RETORTER, world, x, y, z);
				return true;
			case 2:
				// For example, clicking an end with meta 2 at (5, 64, 10) calls the block at (5,
				// 64, 9); if that is a centre, the GUI opens for (5, 64, 9).
				return world.func_147439_a(x, y, z - 1).func_149727_a(world, x, y, z - 1, player, side, xScreen, yScreen, zScreen);
			case 3:
				return world.func_147439_a(x - 1, y, z).func_149727_a(world, x - 1, y, z, player, side, xScreen, yScreen, zScreen);
			case 4:
				return world.func_147439_a(x, y, z + 1).func_149727_a(world, x, y, z + 1, player, side, xScreen, yScreen, zScreen);
			case 5:
				return world.func_147439_a(x + 1, y, z).func_149727_a(world, x + 1, y, z, player, side, xScreen, yScreen, zScreen);
			default:
				return false;
		}
    }
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		if(!world.field_72995_K)
		{
			// Each case tests the two other cells of its row. If func_147437_c is true for either,
			// all three cells, this one included, are set to Blocks.field_150339_S with meta 0 and
			// flag 2. Meta above 5 matches no case and changes nothing.
			switch(world.func_72805_g(x, y, z))
			{
				case 0:
					if(world.func_147437_c(x, y, z - 1) || world.func_147437_c(x, y, z + 1))
					{
						world.func_147465_d(x, y, z - 1, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x, y, z + 1, Blocks.field_150339_S, 0, 2);
					}
					break;
				case 1:
					if(world.func_147437_c(x - 1, y, z) || world.func_147437_c(x + 1, y, z))
					{
						world.func_147465_d(x - 1, y, z, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x + 1, y, z, Blocks.field_150339_S, 0, 2);
					}
					break;
				// An end at meta 2 has its centre at z - 1 and the far end at z - 2, so it
				// replaces the same three cells that the centre's case 0 would.
				case 2:
					if(world.func_147437_c(x, y, z - 1) || world.func_147437_c(x, y, z - 2))
					{
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x, y, z - 1, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x, y, z - 2, Blocks.field_150339_S, 0, 2);
					}
					break;
				case 3:
					if(world.func_147437_c(x - 1, y, z) || world.func_147437_c(x - 2, y, z))
					{
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x - 1, y, z, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x - 2, y, z, Blocks.field_150339_S, 0, 2);
					}
					break;
				case 4:
					if(world.func_147437_c(x, y, z + 1) || world.func_147437_c(x, y, z + 2))
					{
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x, y, z + 1, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x, y, z + 2, Blocks.field_150339_S, 0, 2);
					}
					break;
				case 5:
					if(world.func_147437_c(x + 1, y, z) || world.func_147437_c(x + 2 , y, z))
					{
						world.func_147465_d(x, y, z, Blocks.field_150339_S, 0 , 2);
						world.func_147465_d(x + 1, y, z, Blocks.field_150339_S, 0, 2);
						world.func_147465_d(x + 2, y, z, Blocks.field_150339_S, 0, 2);
					}
					break;
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random ran)
	{
		TileEntity tileEntity = null;
		
		// Finds the centre tile by the same pointer rule as func_149727_a; for meta above 5 it
		// stays null and no smoke is drawn.
		switch(world.func_72805_g(x, y, z))
		{
			case 0:
			case 1:
				tileEntity = world.func_147438_o(x, y, z);
				break;
			case 2:
				tileEntity = world.func_147438_o(x, y, z - 1);
				break;
			case 3:
				tileEntity = world.func_147438_o(x - 1, y, z);
				break;
			case 4:
				tileEntity = world.func_147438_o(x, y, z + 1);
				break;
			case 5:
				tileEntity = world.func_147438_o(x + 1, y, z);
				break;
		}
		
		if(tileEntity instanceof TileEntityRetorter)
		{
			int data = ((TileEntityRetorter)tileEntity).data[0];
			
			// A positive data[0] on the centre tile makes the centre and any end pointing to it
			// smoke.
			if(data > 0)
			{
				// Spawn height runs from y + 0.625 up to y + 1.0. One offset in [-0.3, 0.3) moves
				// both x and z, so with the extra 0.3 on x the puffs lie on a diagonal from (x +
				// 0.5, z + 0.2) toward (x + 1.1, z + 0.8), drifting up at under 0.1.
				double d = x + 0.5D;
				double e = y + 0.625D + ran.nextDouble() * 0.375D;
				double f = z + 0.5D;
				double offset = ran.nextDouble() * 0.6D - 0.3D;
				
				world.func_72869_a("smoke", d + offset + 0.3D, e, f + offset, 0, ran.nextDouble() * 0.1D, 0);
			}
		}
	}
		
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");}
	
	@Override
	public boolean func_149686_d()
	{return false;}

}
