/*
 * Defines a thin speaker with a TileEntitySpeaker and two orientations, stored as meta 0 or 1,
 * which func_149719_a turns into bounds in the upper half of the cell. Activation depends on the
 * held item: the railway tool opens the schedules GUI, and a Railcraft crowbar toggles mute unless
 * the tile is locked for that player. BlockSpeakerNew extends it and falls back on this
 * activation, and registerRecipes adds the recipe once per class.
 */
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
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class BlockSpeaker extends BlockContainer
{

	public BlockSpeaker()
	{
		super(Material.field_151573_f);
		this.func_149663_c("prinonor.blocks.speaker");
		this.func_149647_a(ModCenter.modTabGeneric);
		this.func_149711_c(3.5F);
		this.setHarvestLevel("crowbar", 2);
		this.func_149752_b(5.0F);
	}

	
	@Override
	public TileEntity func_149915_a(World world, int i)                                                                                          {return new TileEntitySpeaker();}
	
	/**
	 * Bounds are held in fields of the block object, not per position, so func_149719_a must
	 * refresh them for this position right before the box is built from them, offset by x, y and
	 * z.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }

	@Override
	public int func_149645_b()                                                                                                                   {return -1;}

	@Override
	public boolean func_149662_c()                                                                                                               {return false;}

	@Override
	public boolean func_149686_d()                                                                                                               {return false;}
	
	/**
	 * The value from ZnDMathHelper.getRotation is reduced modulo 2 to match the two cases
	 * func_149719_a handles; for example, a rotation of 3 stores meta 1.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{world.func_72921_c(x, y, z, ZnDMathHelper.getRotation(entity.field_70759_as) % 2, 2);}
	
	@Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {	
		// Meta 0 gives a slab 0.4 wide in x that spans all of z, and meta 1 gives the same slab
		// turned to span x. Any other meta leaves the bounds from the previous call.
		switch(world.func_72805_g(x, y, z))
		{			
			case 0:
				this.func_149676_a(0.3F, 0.5F, 0.0F, 0.7F, 1.0F, 1.0F);
				break;
			case 1:
				this.func_149676_a(0.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.7F);
				break;
		}
    }
	
	/**
	 * Returns true only when it acts. The railway tool opens GUI_SCHEDULES. A crowbar flips mute
	 * only when getIsLocked is false for the player's func_70005_c_ value. A locked speaker, an
	 * empty hand or any other item returns false.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xScreen, float yScreen, float zScreen)
	{
		ItemStack playerItem = player.func_70694_bm();
		
		if(playerItem != null)
		{
			if(playerItem.func_77973_b() == ModCenter.ItemRailwayTool)
			{
				player.openGui(ModCenter.instance, ModCenter.GUI_SCHEDULES, world, x, y, z);
				return true;
			}
			else if(playerItem.func_77973_b() instanceof IToolCrowbar)
			{
				TileEntity tileEntity = world.func_147438_o(x, y, z);
				
				if(tileEntity instanceof TileEntitySpeaker)
				{
					TileEntitySpeaker tileSpeaker = (TileEntitySpeaker)tileEntity;
					
					if(!tileSpeaker.getIsLocked(player.func_70005_c_()))
					{
						tileSpeaker.setMuted(!tileSpeaker.getIsMuted());
						return true;
					}
				}
			}
		}
		
		return false;
	}

	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");}
	
	
	/** We only want to register the recipes once... */
	private static boolean registered = false;
	/**
	 * The flag is a private static of this class, and BlockSpeakerNew declares its own flag of the
	 * same name, so each class registers its own recipe once.
	 */
	public void registerRecipes()
	{
		if(registered){return;}
		registered = true;
		
		// ShapedOreRecipe lets the 'C' slot take any item listed under the ore name circuitBasic,
		// while 'P' needs ItemPart with damage 0.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), " P ", "CNC", " P ",
				'P', new ItemStack(ModCenter.ItemPart, 1, 0), 'C', "circuitBasic", 'N', Blocks.field_150323_B)
		);
	}
	
}
