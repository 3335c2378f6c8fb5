/*
 * Fills the cells beside a BlockSpeakerNew so that the wide speaker's bounds reach over them. It
 * uses the same thin bounds as the speaker for its meta parity. When added, or when a neighbour
 * changes, it either passes the update to the adjacent speaker along its orientation or clears
 * itself if no speaker is next to it.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSpeakerNewCollbox extends Block
{

	public BlockSpeakerNewCollbox()
	{
		super(Material.field_151573_f);
		this.func_149722_s();
		this.func_149663_c("prinonor.blocks.speakerNewCollbox");
	}

	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }
	
	/**
	 * Reuses the neighbour-change logic with itself as the changed block, so on being added it
	 * only checks that a speaker is adjacent.
	 */
	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{func_149695_a(world, x, y, z, this);}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		if(!world.field_72995_K)
		{
			// With a BlockSpeakerNew on any side, changes made by speakers or collboxes are
			// ignored, so the speaker's own block writes nearby trigger no further refresh. Any
			// other change refreshes the speaker along this collbox's orientation, trying x + 1
			// then x - 1 for even meta, and z + 1 then z - 1 for odd meta.
			if((world.func_147439_a(x, y, z - 1) instanceof BlockSpeakerNew || world.func_147439_a(x + 1, y, z) instanceof BlockSpeakerNew || world.func_147439_a(x, y, z + 1) instanceof BlockSpeakerNew || world.func_147439_a(x - 1, y, z) instanceof BlockSpeakerNew))
			{
				if(!(block instanceof BlockSpeakerNew) && !(block instanceof BlockSpeakerNewCollbox))
				{
					if(world.func_72805_g(x, y, z) % 2 == 0)
					{
						if(world.func_147439_a(x + 1, y, z) instanceof BlockSpeakerNew)
						{
							((BlockSpeakerNew)world.func_147439_a(x + 1, y, z)).updateArms(world, x + 1, y, z);
							((BlockSpeakerNew)world.func_147439_a(x + 1, y, z)).updateCollboxes(world, x + 1, y, z);
						}
						else if(world.func_147439_a(x - 1, y, z) instanceof BlockSpeakerNew)
						{
							((BlockSpeakerNew)world.func_147439_a(x - 1, y, z)).updateArms(world, x - 1, y, z);
							((BlockSpeakerNew)world.func_147439_a(x - 1, y, z)).updateCollboxes(world, x - 1, y, z);
						}
					}
					else
					{
						if(world.func_147439_a(x, y, z + 1) instanceof BlockSpeakerNew)
						{
							((BlockSpeakerNew)world.func_147439_a(x, y, z + 1)).updateArms(world, x, y, z + 1);
							((BlockSpeakerNew)world.func_147439_a(x, y, z + 1)).updateCollboxes(world, x, y, z + 1);
						}
						else if(world.func_147439_a(x, y, z - 1) instanceof BlockSpeakerNew)
						{
							((BlockSpeakerNew)world.func_147439_a(x, y, z - 1)).updateArms(world, x, y, z - 1);
							((BlockSpeakerNew)world.func_147439_a(x, y, z - 1)).updateCollboxes(world, x, y, z - 1);
						}
					}
				}
			}
			else
			{
				// Without an adjacent speaker, the collbox clears its own cell through
				// func_147468_f, so the collboxes of a removed speaker disappear once a neighbour
				// update reaches them.
				world.func_147468_f(x, y, z);
			}
		}
	}
	
	@Override
	public boolean func_149662_c()                                                                                                               {return false;}
	
	@Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
		// Gives the same bounds per parity as BlockSpeakerNew, so a collbox given the speaker's
		// orientation lines up with it.
		switch(world.func_72805_g(x, y, z) % 2)
		{			
			case 0:
				this.func_149676_a(0.0F, 0.0F, 0.375F, 1.0F, 0.875F, 0.625F);
				break;
			case 1:
				this.func_149676_a(0.375F, 0.0F, 0.0F, 0.625F, 0.875F, 1.0F);
				break;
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
