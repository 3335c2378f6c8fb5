package prinonor.common.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import prinonor.common.core.ModConfiguration;

/**
 * Fuel block. Fire or lava next to it ignites it on its next tick: it explodes where the configuration allows fuel
 * explosions (a source harder than flowing fuel), else it burns away into fire. The fire of either reaches the fuel
 * around, so a pool goes up block by block.
 */
public class BlockFluidFlammable extends BlockFluid
{
	
	public BlockFluidFlammable(Fluid fluid, int fluidIndex)
	{
		super(fluid, fluidIndex);
	}
	
	
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random ran)
	{
		// Only the server sets fire or explodes; the client only does the normal fluid tick.
		if (!world.field_72995_K && isNextToFire(world, x, y, z))
		{
			if (ModConfiguration.BLOCKS_ITEMS_EnableFuelExplosion)
			{
				float size = isSourceBlock(world, x, y, z) ? 4.0F : 2.0F;
				// The fuel is removed before the blast, so the blast starts from an empty block.
				world.func_147468_f(x, y, z);
				// With both flags set the blast leaves fire and breaks blocks; the fire then
				// reaches the fuel around.
				world.func_72885_a(null, x + 0.5D, y + 0.5D, z + 0.5D, size, true, true);
			}
			else
			{
				world.func_147449_b(x, y, z, Blocks.field_150480_ab);
			}
			// A burning block skips the normal flow update.
			return;
		}
		super.func_149674_a(world, x, y, z, ran);
	}
	
	private static boolean isNextToFire(World world, int x, int y, int z)
	{
		// i 0 and 1 are x + 1 and x - 1, 2 and 3 are y + 1 and y - 1, 4 and 5 are z + 1 and z - 1.
		for (int i = 0; i < 6; i++)
		{
			// i/2 picks the axis and odd i flips the sign.
			int d = i % 2 == 0 ? 1 : -1;
			Block block = world.func_147439_a(x + (i / 2 == 0 ? d : 0), y + (i / 2 == 1 ? d : 0), z + (i / 2 == 2 ? d : 0));
			// Fire and both lava blocks count.
			if (block == Blocks.field_150480_ab || block == Blocks.field_150353_l || block == Blocks.field_150356_k)
			{
				return true;
			}
		}
		return false;
	}
	
}
