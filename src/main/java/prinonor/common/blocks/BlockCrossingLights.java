/*
 * The light's facing is stored in its tile entity, not in metadata, so the bounds are read from
 * the tile entity. Metadata keeps only the item variant, which drops and pick-block return as the
 * item's damage. Render type -1 leaves drawing to a special renderer, and the block is neither
 * opaque nor a full cube.
 */
package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.core.ModCenter;

/**
 * Crossing light. Metadata is the variant (0 to 2) of ItemBlockCrossingLights; the light hangs on
 * the side its tile entity's rotation names (0 north, 1 east, 2 south, 3 west).
 */
public class BlockCrossingLights extends BlockContainer
{
	
	public BlockCrossingLights()
	{
		super(Material.field_151573_f);
		func_149663_c("prinonor.blocks.crossingLights");
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		func_149752_b(5.0F);
	}
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityCrossingLights();
	}
	
	@Override
	public int func_149692_a(int meta)
	{
		// The variant survives breaking because metadata is used directly as the dropped item's
		// damage.
		return meta;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Collision uses the same rotation-based bounds, refreshed from the tile entity before
		// they are offset to world coordinates.
		func_149719_a(world, x, y, z);
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}
	
	@Override
	public Item func_149650_a(int meta, Random ran, int fortune)
	{
		// The drop is the item block, which carries the variants, rather than this block's default
		// item.
		return ModCenter.ItemBlockCrossingLights;
	}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		// Middle-click gives the same variant as the placed light.
		return new ItemStack(ModCenter.ItemBlockCrossingLights, 1, world.func_72805_g(x, y, z));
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
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// A quarter-block slab on the side the light hangs on.
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// With no crossing light tile entity the side is -1, and every test below fails, leaving a
		// full block (0, 0, 0 to 1, 1, 1).
		int side = tileEntity instanceof TileEntityCrossingLights ? ((TileEntityCrossingLights) tileEntity).rotation : -1;
		// Example: rotation 1 (east) gives x 0.75 to 1.0, a quarter-block slab on the east side;
		// rotation 0 gives z 0 to 0.25.
		func_149676_a(side == 1 ? 0.75F : 0.0F, 0.0F, side == 2 ? 0.75F : 0.0F, side == 3 ? 0.25F : 1.0F, 1.0F, side == 0 ? 0.25F : 1.0F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockCollisionbox");
	}
}
