package prinonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import prinonor.common.core.ModCenter;

/** Oil shale ore in new chunks of the overworld, unless the configuration turns ore generation off. */
public class WorldGenerationTest extends ModTestBase
{
	/** Fills chunk 1, 2 with stone up to y 63 and coal ore above, then generates it as the host does; returns the shale ore placed. */
	private int newChunk()
	{
		// Chunk 1, 2 covers x 16 to 31 and z 32 to 47.
		for (int x = 16; x < 32; x++)
		{
			for (int z = 32; z < 48; z++)
			{
				for (int y = 0; y < 128; y++)
				{
					world.func_147465_d(x, y, z, y < 64 ? Blocks.field_150348_b : Blocks.field_150365_q, 0, 0);
				}
			}
		}
		GameRegistry.generateWorld(1, 2, world, null, null);
		int ores = 0;
		// Scans 8 blocks past each side and one layer above the fill, so shale placed outside the
		// chunk fails the check below.
		for (int x = 8; x < 40; x++)
		{
			for (int z = 24; z < 56; z++)
			{
				for (int y = 0; y < 129; y++)
				{
					Block block = world.func_147439_a(x, y, z);
					ores += block == ModCenter.BlockOreShale ? 1 : 0;
					assertTrue(block != ModCenter.BlockOreShale || x >= 16 && x < 32 && z >= 32 && z < 48);
				}
			}
		}
		return ores;
	}

	@Test
	public void newChunksGetOilShale()
	{
		assertTrue(GameRegistry.worldGenerators.containsKey(ModCenter.modWorldGen));
		assertTrue(newChunk() > 100);
	}

	@Test
	public void noOreWhenTurnedOffOrOutsideTheOverworld() throws Exception
	{
		try (AutoCloseable restore = configure("Terrain - Ore Generation=false"))
		{
			assertEquals(0, newChunk());
		}
		// This run sits outside the try block, so it checks the dimension change with the override
		// already closed.
		world.field_73011_w.field_76574_g = -1;
		assertEquals(0, newChunk());
	}
}
