/*
 * Places shale ore in newly generated chunks, but only when TERRAIN_EnableOreGen is set and only
 * for the value 0 in the switch. Other values fall through with no ore placed.
 */
package prinonor.common.core;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;

/**
 * World generation handler.
 * 
 */

public class ModWorldGeneration implements IWorldGenerator {
	
	@Override
	public void generate(Random ran, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		if (ModConfiguration.TERRAIN_EnableOreGen)
			switch (world.field_73011_w.field_76574_g) {
				case 0:
					/* Chunk coordinates are converted to block coordinates. */
					WorldGenMinable worldGenMinable = new WorldGenMinable(ModCenter.BlockOreShale, 8);
					// Places one vein of up to 8 blocks at a random x and z within the chunk, with
					// y from 0 to 63. For example, chunkX 2 gives x from 32 to 47.
					worldGenMinable.func_76484_a(world, ran, chunkX * 16 + ran.nextInt(16), ran.nextInt(64), chunkZ * 16 + ran.nextInt(16));

					// This generator passes a third block argument, so the 100 attempts per chunk
					// below, with y from 0 to 127, replace that block.
					worldGenMinable = new WorldGenMinable(ModCenter.BlockOreShale, 8, Blocks.field_150365_q);
					for (int i = 0; i < 100; i++) {
						worldGenMinable.func_76484_a(world, ran, chunkX * 16 + ran.nextInt(16), ran.nextInt(128), chunkZ * 16 + ran.nextInt(16));
					}

					break;
			}
		
	}
	
}
