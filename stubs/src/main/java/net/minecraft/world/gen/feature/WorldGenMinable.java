// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** Places an ore vein: a random walk of the given length that replaces the target block (stone by default). */
public class WorldGenMinable
{
	private final Block ore;
	private final int size;
	private final Block target;

	public WorldGenMinable(Block ore, int size)
	{
		this(ore, size, Blocks.field_150348_b);
	}

	public WorldGenMinable(Block ore, int size, Block target)
	{
		this.ore = ore;
		this.size = size;
		this.target = target;
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		// Random walk, unlike Minecraft's blobs along a line.
		for (int i = 0; i < size; i++)
		{
			if (world.func_147439_a(x, y, z) == target)
			{
				world.func_147465_d(x, y, z, ore, 0, 2);
			}
			x += rand.nextInt(3) - 1;
			y += rand.nextInt(3) - 1;
			z += rand.nextInt(3) - 1;
		}
		return true;
	}
}
