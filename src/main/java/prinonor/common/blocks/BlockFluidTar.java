/*
 * Tar fluid block that, after the normal fluid update, turns a source block into
 * ModCenter.BlockTar with metadata 7 on about one tick in six.
 */
package prinonor.common.blocks;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import prinonor.common.core.ModCenter;

public class BlockFluidTar extends BlockFluid{
	
	public BlockFluidTar(Fluid fluid, int meta) {
		super(fluid, meta);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random ran) {
		super.func_149674_a(world, x, y, z, ran);
		
		if (ran.nextInt(6) == 0 && isSourceBlock(world, x, y, z)) {
			world.func_147465_d(x, y, z, ModCenter.BlockTar, 7, 2);
		}
	}
	
}
