/*
 * Turns the speaker into a wide version spanning three cells: the speaker plus a
 * BlockSpeakerNewCollbox on each side along its orientation. Meta keeps a direction 0 to 3 in its
 * low two bits, whose parity is the orientation (even runs along x, odd along z), plus 4, 8 or 12
 * for which qualifying neighbours updateArms found. Placement picks the direction and then runs
 * func_149695_a, which places the collboxes and sets the flags. Collboxes call updateArms and
 * updateCollboxes back when their own neighbours change.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class BlockSpeakerNew extends BlockSpeaker
{

	public BlockSpeakerNew()
	{
		this.func_149663_c("prinonor.blocks.speakerNew");
	}

	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{return new TileEntitySpeakerNew();}
	
	/**
	 * Both x neighbours or both z neighbours must pass isReplaceable, so that one axis is free for
	 * the collboxes, and the inherited check must pass as well.
	 */
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
    {
		boolean xOpen = world.func_147439_a(x + 1, y, z).isReplaceable(world, x + 1, y, z) && world.func_147439_a(x - 1, y, z).isReplaceable(world, x - 1, y, z);
		boolean zOpen = world.func_147439_a(x, y, z + 1).isReplaceable(world, x, y, z + 1) && world.func_147439_a(x, y, z - 1).isReplaceable(world, x, y, z - 1);
		
		return (xOpen || zOpen) && super.func_149742_c(world, x, y, z);
    }
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xScreen, float yScreen, float zScreen)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		
		// Dye is applied only for a TileEntitySpeakerNew, a held ItemDye and a player the tile is
		// not locked for. Afterwards the call always falls through to BlockSpeaker's activation,
		// whose result is returned, so the railway tool and crowbar keep working here.
		if(tileEntity instanceof TileEntitySpeakerNew && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemDye)
		{
			TileEntitySpeakerNew tileEntitySpeaker = (TileEntitySpeakerNew)tileEntity;
			ItemStack playerItem = player.func_70694_bm();
			
			if(!tileEntitySpeaker.getIsLocked(player.func_70005_c_()))
			{
				// Dye damage 0 to 15 picks an RGB colour; for example, damage 1 gives 7995392,
				// which is 0x7A0000 (red 122, green 0, blue 0). Any other damage keeps the white
				// default 16777215, and one item is taken from the held stack each time.
				int col = 16777215;
				
				switch (playerItem.func_77960_j())
				{
					case 0:	//Black
						col = 1710618;
						break;
					case 1: //Red
						col = 7995392;
						break;
					case 2: //Green
						col = 13056;
						break;
					case 3: //Brown
						col = 4005632;
						break;
					case 4: //Blue
						col = 13209;
						break;
					case 5: //Purple
						col = 6684774;
						break;
					case 6: //Cyan
						col = 13260;
						break;
					case 7: //Grey
						col = 8421504;
						break;
					case 8: //Dark Grey
						col = 3355443;
						break;
					case 9: //Pink
						col = 16738047;
						break;
					case 10: //Lime
						col = 3394611;
						break;
					case 11: //Yellow
						col = 16776960;
						break;
					case 12: //Light Blue
						col = 26367;
						break;
					case 13: //Magenta
						col = 16711782;
						break;
					case 14: //Orange
						col = 13395456;
						break;
					case 15: //White
						col = 16777215;
				}
				
				tileEntitySpeaker.setColor(col);
				--playerItem.field_77994_a;
			}
		}
		
		return super.func_149727_a(world, x, y, z, player, side, xScreen, yScreen, zScreen);
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		if(!world.field_72995_K)
		{
			int meta = ZnDMathHelper.getRotation(entity.field_70759_as);
			
			// An axis counts as open when both of its neighbours are replaceable or are already
			// collboxes, so an axis that already holds this speaker's collboxes is still accepted.
			boolean xOpen = (world.func_147439_a(x + 1, y, z).isReplaceable(world, x + 1, y, z) || world.func_147439_a(x + 1, y, z) instanceof BlockSpeakerNewCollbox) && (world.func_147439_a(x - 1, y, z).isReplaceable(world, x - 1, y, z) || world.func_147439_a(x - 1, y, z) instanceof BlockSpeakerNewCollbox);
			boolean zOpen = (world.func_147439_a(x, y, z + 1).isReplaceable(world, x, y, z + 1) || world.func_147439_a(x, y, z + 1) instanceof BlockSpeakerNewCollbox) && (world.func_147439_a(x, y, z - 1).isReplaceable(world, x, y, z - 1) || world.func_147439_a(x, y, z - 1) instanceof BlockSpeakerNewCollbox);
			
			// If only one axis is open, the parity is forced to match it: rotation 3 with only x
			// open becomes 0, while rotation 2 stays 2. With both axes or neither open, the
			// rotation is kept.
			if(xOpen && !zOpen)
				meta = meta % 2 == 0 ? meta : 0;
			else if(!xOpen && zOpen)
				meta = meta % 2 != 0 ? meta : 1;
			
			world.func_72921_c(x, y, z, meta, 2);
			// Stores the bare direction and then runs func_149695_a at once, so the collboxes and
			// flags are set without waiting for a neighbour change.
			func_149695_a(world, x, y, z, this);
		}
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Both helpers read meta modulo 4, so the flags that updateArms adds never change the
		// direction either one sees.
		updateCollboxes(world, x, y, z);
		updateArms(world, x, y, z);
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {	
		// Meta modulo 2 stays the orientation after flags are added, since 4, 8 and 12 are even.
		// Even meta spans x with z from 0.375 to 0.625, and odd meta spans z.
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
	
	
	/** We only want to register the recipes once... */
	private static boolean registered = false;
	@Override
	public void registerRecipes()
	{
		if(registered){return;}
		registered = true;
		
		// Consumes an older ModCenter.BlockSpeaker in the 'P' slot; 'S' and 'C' take any item
		// under their ore names.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "S S", "AMM", "ACP",
				'S', "ingotSteel", 'C', "circuitBasic", 'P', ModCenter.BlockSpeaker, 'A', new ItemStack(ModCenter.ItemPart, 1, 0), 'M', new ItemStack(ModCenter.ItemPart, 1, 4))
		);
	}
	
	
	public void updateCollboxes(World world, int x, int y,int z)
	{
		// Collboxes go one cell each way along the orientation: coord row 0 targets x - 1 and x +
		// 1, and row 1 targets z - 1 and z + 1. Each is placed only if its cell passes
		// isReplaceable, then given the orientation as meta so its bounds line up with the
		// speaker's.
		int meta = world.func_72805_g(x, y, z) % 4;
		int orientation = meta % 2;
		
		// Neighbour offsets per orientation as {x1, x2, z1, z2}
		int[][] coord = {{-1, 1, 0, 0}, {0, 0, -1, 1}};
		
		if(world.func_147439_a(x + coord[orientation][0], y, z + coord[orientation][2]).isReplaceable(world, x + coord[orientation][0], y, z + coord[orientation][2]))
		{
			world.func_147449_b(x + coord[orientation][0], y, z + coord[orientation][2], ModCenter.BlockSpeakerNewCollbox);
			world.func_72921_c(x + coord[orientation][0], y, z + coord[orientation][2], orientation, 2);
		}
		
		if(world.func_147439_a(x + coord[orientation][1], y, z + coord[orientation][3]).isReplaceable(world, x + coord[orientation][1], y, z + coord[orientation][3]))
		{
			world.func_147449_b(x + coord[orientation][1], y, z + coord[orientation][3], ModCenter.BlockSpeakerNewCollbox);
			world.func_72921_c(x + coord[orientation][1], y, z + coord[orientation][3], orientation, 2);
		}
	}
	
	public void updateArms(World world, int x, int y, int z)
	{
		Block neighbour = world.func_147439_a(x, y + 1, z);
		int meta = world.func_72805_g(x, y, z) % 4;
		// A block qualifies when its material is field_151576_e or field_151573_f and it either
		// passes func_149662_c or is a BlockCrossingPillars; the cell above is tested first.
		boolean above = (neighbour.func_149688_o() == Material.field_151576_e || neighbour.func_149688_o() == Material.field_151573_f) && (neighbour.func_149662_c() || neighbour instanceof BlockCrossingPillars);
		
		// The beside test looks two cells out, past the collbox at distance one: direction 0 looks
		// at x - 2, 1 at z - 2, 2 at x + 2 and 3 at z + 2.
		switch(meta)
		{
			case 0:
				neighbour = world.func_147439_a(x - 2, y, z);
				break;
			case 1:
				neighbour = world.func_147439_a(x, y, z - 2);
				break;
			case 2:
				neighbour = world.func_147439_a(x + 2, y, z);
				break;
			case 3:
				neighbour = world.func_147439_a(x, y, z + 2);
				break;
		}
		
		boolean beside = (neighbour.func_149688_o() == Material.field_151576_e || neighbour.func_149688_o() == Material.field_151573_f) && (neighbour.func_149662_c() || neighbour instanceof BlockCrossingPillars);
		// Both neighbours found adds 4, above only adds 8, beside only adds 12, and neither adds
		// 0. For example, direction 1 with only a block above stores 9, and 9 % 4 still gives 1.
		world.func_72921_c(x, y, z, meta + (above && beside ? 4 : above ? 8 : beside ? 12 : 0), 2);
	}

}
