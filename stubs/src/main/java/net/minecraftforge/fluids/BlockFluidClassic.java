// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block of a fluid: metadata 0 is a source, 1 to 7 flow at growing distance from it. It falls first, else spreads
 * sideways; a flowing block no longer fed dries up. It acts every fluid viscosity / 200 ticks after a change.
 */
public class BlockFluidClassic extends Block
{
	private static final int[][] SIDES = { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } };
	protected final Fluid definedFluid;

	public BlockFluidClassic(Fluid fluid, Material material)
	{
		super(material);
		definedFluid = fluid;
	}

	public Fluid getFluid()
	{
		return definedFluid;
	}

	public boolean isSourceBlock(IBlockAccess world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 0;
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		world.func_147464_a(x, y, z, this, Math.max(1, definedFluid.getViscosity() / 200));
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		func_149726_b(world, x, y, z);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		int meta = world.func_72805_g(x, y, z);
		if (meta > 0)
		{
			// Fed from above gives 1, else one more than the nearest fed neighbour; 8 dries up.
			int level = world.func_147439_a(x, y + 1, z) == this ? 1 : 8;
			for (int[] d : SIDES)
			{
				if (world.func_147439_a(x + d[0], y, z + d[1]) == this)
				{
					level = Math.min(level, world.func_72805_g(x + d[0], y, z + d[1]) + 1);
				}
			}
			if (level > 7)
			{
				world.func_147468_f(x, y, z);
				return;
			}
			if (level != meta)
			{
				world.func_72921_c(x, y, z, meta = level, 3);
			}
		}
		// Always flows down; in Forge a fluid with negative density flows up instead.
		if (canFlowInto(world, x, y - 1, z))
		{
			world.func_147465_d(x, y - 1, z, this, 1, 3);
		}
		else if (meta < 7)
		{
			for (int[] d : SIDES)
			{
				if (canFlowInto(world, x + d[0], y, z + d[1]))
				{
					world.func_147465_d(x + d[0], y, z + d[1], this, meta + 1, 3);
				}
			}
		}
	}

	private boolean canFlowInto(World world, int x, int y, int z)
	{
		return y >= 0 && world.func_147439_a(x, y, z).func_149688_o().func_76222_j() && !(world.func_147439_a(x, y, z) instanceof BlockFluidClassic);
	}
}
