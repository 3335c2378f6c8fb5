// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/** Keeps what mods register: blocks and items by name, tile entities (in TileEntity's id map), recipes, fuel handlers, world generators. */
public class GameRegistry
{
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
	/** Generators with their weights; lighter ones run first. */
	public static final Map<IWorldGenerator, Integer> worldGenerators = new LinkedHashMap<IWorldGenerator, Integer>();

	public static Block registerBlock(Block block, String name)
	{
		return registerBlock(block, ItemBlock.class, name);
	}

	/** Registers the block and, under the same name, a new item of the given class made from it. */
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
	{
		try
		{
			registerItem(itemClass.getConstructor(Block.class).newInstance(block), name);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		// This stub keeps the bare name; FML prefixes the mod id.
		blocks.put(name, block);
		return block;
	}

	public static Item registerItem(Item item, String name)
	{
		items.put(name, item);
		Item.register(item);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> cls, String id)
	{
		TileEntity.func_145826_a(cls, id);
	}

	public static void addRecipe(IRecipe recipe)
	{
		recipes.add(recipe);
	}

	public static void registerFuelHandler(IFuelHandler handler)
	{
		fuelHandlers.add(handler);
	}

	/** The longest burn time any fuel handler gives. */
	public static int getFuelValue(ItemStack stack)
	{
		int time = 0;
		for (IFuelHandler handler : fuelHandlers)
			time = Math.max(time, handler.getBurnTime(stack));
		return time;
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int weight)
	{
		worldGenerators.put(generator, weight);
	}

	/** Host side: runs every generator on a new chunk, lighter weights first, with a random seeded from the chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		List<Map.Entry<IWorldGenerator, Integer>> order = new ArrayList<Map.Entry<IWorldGenerator, Integer>>(worldGenerators.entrySet());
		order.sort(Map.Entry.comparingByValue());
		// Seeded from the chunk alone (1, 2 gives 4294967298); FML also mixes in the world seed.
		for (Map.Entry<IWorldGenerator, Integer> e : order)
			e.getKey().generate(new Random(((long) chunkX << 32) + chunkZ), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
	}
}
