// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemDye;

/** The vanilla items the mod names. */
public class Items
{
	/**
	 * Plain Items here, while the host's seeds, coal and bottle have their own classes.
	 */
	public static final Item field_151014_N = add(new Item(), "seeds");
	public static final Item field_151042_j = add(new Item(), "ingotIron");
	public static final Item field_151044_h = add(new Item().func_77627_a(true), "coal");
	public static final Item field_151069_bo = add(new Item(), "glassBottle");
	public static final Item field_151080_bb = add(new Item(), "seeds_pumpkin");
	public static final Item field_151081_bc = add(new Item(), "seeds_melon");
	public static final Item field_151100_aR = add(new ItemDye(), "dyePowder");
	public static final Item field_151121_aF = add(new Item(), "paper");
	public static final Item field_151118_aC = add(new Item(), "brick");
	public static final Item field_151133_ar = add(new ItemBucket(Blocks.field_150350_a).func_77625_d(16), "bucket");
	/** No water block in the stand-in: the bucket's contents stay null. */
	public static final Item field_151131_as = add(new ItemBucket(null).func_77642_a(field_151133_ar), "bucketWater");

	private static Item add(Item item, String name)
	{
		Item.register(item.func_77655_b(name));
		return item;
	}
}
