// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/** A block that drops down through air two ticks after it is placed or a neighbour changes (server only). */
public class BlockFalling extends Block
{
	public BlockFalling(Material material)
	{
		super(material);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		world.func_147464_a(x, y, z, this, 2);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		world.func_147464_a(x, y, z, this, 2);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		if (world.field_72995_K || y < 1 || !world.func_147437_c(x, y - 1, z))
		{
			return;
		}
		int meta = world.func_72805_g(x, y, z);
		int to = y - 1;
		while (to > 0 && world.func_147437_c(x, to - 1, z))
		{
			to--;
		}
		// Moves the block at once. The real class spawns a falling-block entity instead.
		world.func_147468_f(x, y, z);
		world.func_147465_d(x, to, z, this, meta, 3);
	}
}
