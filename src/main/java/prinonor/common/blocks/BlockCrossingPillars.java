package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityCrossingPillars;
import prinonor.common.core.ModCenter;

/**
 * Crossing railing, shaped by the pillars beside it. Metadata: 0 a lone post, 1 a post with rails
 * to one side, 2 to both sides, 3 round a corner, 4 a rail in a straight run, 5 and 6 a rail with
 * the sign of ItemBlockCrossingPillars variant 1 or 2. The tile entity's rotation gives the side the
 * rails start to (0 east, 1 south, 2 west, 3 north); for a corner they run to that side and the next.
 */
public class BlockCrossingPillars extends BlockContainer
{
	/** Offsets of the sides east, south, west and north. */
	private static final int[] DX = { 1, 0, -1, 0 }, DZ = { 0, 1, 0, -1 };
	
	
	public BlockCrossingPillars()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.crossingPillars");
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		func_149752_b(5.0F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityCrossingPillars();
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}
	
	@Override
	public Item func_149650_a(int meta, Random ran, int fortune)
	{
		return ModCenter.ItemBlockCrossingPillars;
	}
	
	/** A rail with a sign drops the sign as well. */
	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = super.getDrops(world, x, y, z, meta, fortune);
		// Metadata 5 and 6 hold sign variant 1 and 2; the sign is dropped as well as the normal
		// drop.
		if (meta > 4)
		{
			drops.add(new ItemStack(ModCenter.ItemBlockCrossingPillars, 1, meta - 4));
		}
		return drops;
	}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		// Pick block always gives the plain pillar (variant 0), signed rails included.
		return new ItemStack(ModCenter.ItemBlockCrossingPillars, 1, 0);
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
	
	/** A sign (ItemBlockCrossingPillars variant 1 or 2) used on a plain rail is put onto it. */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_70694_bm();
		// Only sign variants 1 and 2, and only on a plain rail (metadata 4).
		if (stack == null || stack.func_77973_b() != ModCenter.ItemBlockCrossingPillars || stack.func_77960_j() < 1 || stack.func_77960_j() > 2
				|| world.func_72805_g(x, y, z) != 4)
		{
			return false;
		}
		// Rail 4 with sign 1 or 2 becomes metadata 5 or 6.
		world.func_72921_c(x, y, z, 4 + stack.func_77960_j(), 2);
		// Creative players keep the sign.
		if (!player.field_71075_bZ.field_75098_d)
		{
			--stack.field_77994_a;
		}
		return true;
	}
	
	/**
	 * Shapes the pillar from the pillars on its four sides. A straight run takes rails, unless a
	 * pillar stands on it or it stands on one, which keeps it a post.
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		boolean[] c = new boolean[4];
		int n = 0;
		for (int i = 0; i < 4; i++)
		{
			// The assignment stores each side's result and tests it in one step.
			if (c[i] = world.func_147439_a(x + DX[i], y, z + DZ[i]) == this)
			{
				n++;
			}
		}
		int meta = world.func_72805_g(x, y, z);
		int shape = 0, rotation = 0;
		
		if (n == 1)
		{
			shape = 1;
			// The single neighbour gives the rotation: east 0, south 1, west 2, north 3.
			rotation = c[0] ? 0 : c[1] ? 1 : c[2] ? 2 : 3;
		}
		else if (n == 2 && c[0] != c[2])
		{
			shape = 3;
			// The corner turns from the first side of the pair: east and south 0, south and west
			// 1, west and north 2, north and east 3.
			rotation = (c[0] && c[1]) ? 0 : (c[1] && c[2]) ? 1 : (c[2] && c[3]) ? 2 : 3;
		}
		else if (n > 1)
		{
			// Rotation 0 runs along x when east and west are both pillars, else 1 along z.
			rotation = (c[0] && c[2]) ? 0 : 1;
			boolean column = world.func_147439_a(x, y + 1, z) == this || world.func_147439_a(x, y - 1, z) == this;
			// Math.max keeps a signed rail at 5 or 6 and turns a post into a plain rail (4).
			shape = (n > 2 || column) ? 2 : Math.max(meta, 4);
		}
		
		// A rail that becomes a post drops its sign.
		if (meta > 4 && shape < 4 && !world.field_72995_K)
		{
			func_149642_a(world, x, y, z, new ItemStack(ModCenter.ItemBlockCrossingPillars, 1, meta - 4));
		}
		// Flag 2 sends the shape to clients; the rotation is kept in the tile entity, as the
		// metadata holds the shape.
		world.func_72921_c(x, y, z, shape, 2);
		
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileEntityCrossingPillars && ((TileEntityCrossingPillars) tileEntity).getRotation() != rotation)
		{
			((TileEntityCrossingPillars) tileEntity).setRotation(rotation);
		}
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// Posts are 5 pixels square; rails run across the block, 2 pixels thick.
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// Without its tile entity a rail is taken to run along z.
		boolean alongX = tileEntity instanceof TileEntityCrossingPillars && ((TileEntityCrossingPillars) tileEntity).getRotation() % 2 == 0;
		if (world.func_72805_g(x, y, z) < 4)
		{
			// 0.34375 to 0.65625 is 5.5 / 16 to 10.5 / 16, a post 5 pixels square in the middle.
			func_149676_a(0.34375F, 0.0F, 0.34375F, 0.65625F, 1.0F, 0.65625F);
		}
		else
		{
			// 0.4375 to 0.5625 is 7 / 16 to 9 / 16, a rail 2 pixels thick in the middle of the
			// block.
			func_149676_a(alongX ? 0.0F : 0.4375F, 0.0F, alongX ? 0.4375F : 0.0F, alongX ? 1.0F : 0.5625F, 1.0F, alongX ? 0.5625F : 1.0F);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");
	}
}
