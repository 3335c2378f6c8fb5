package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fluids.FluidContainerRegistry;

import prinonor.common.blocks.BlockBlastFurnace;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.OreDictionaryHelper;

/**
 * Slot 0 holds the iron input, slot 1 the fuel and slot 2 the steel output.
 */
public class TileEntityBlastFurnace extends TileEntityContainerInventory
{
	
	// ---------- Fields
	// ---------- ------------------------- ----------
	
	private int update;
	private static final int[] slotsAccept = new int[]{0,1,2};
	/**
	 * Maps each accepted iron item to its steel result. The result also sets the processing time.
	 */
	private static final Map<Item,Item> items = new HashMap<Item,Item>();
	
	// ---------- Constructors
	// ---------- ------------------------- ----------
	
	static
	{
		// Filled once when the class loads, so it holds only the ore dictionary entries present
		// then.
		for(Item item : OreDictionaryHelper.getIndicesInOreDictionary("nuggetIron"))
		{
			items.put(item, ModCenter.ItemNuggetSteel);
		}
		for(Item item : OreDictionaryHelper.getIndicesInOreDictionary("ingotIron"))
		{
			items.put(item, ModCenter.ItemIngotSteel);
		}
		for(Item item : OreDictionaryHelper.getIndicesInOreDictionary("dustIron"))
		{
			// Iron dust gives a steel ingot, like an iron ingot.
			items.put(item, ModCenter.ItemIngotSteel);
		}
		for(Item item : OreDictionaryHelper.getIndicesInOreDictionary("blockIron"))
		{
			items.put(item, Item.func_150898_a(ModCenter.BlockSteel));
		}
	}
	
	
	public TileEntityBlastFurnace()
	{
		super(new ItemStack[3], "blastFurnace");
	}
	
	// ---------- Inventory
	// ---------- ------------------------- ----------
	
	/**
	 * Whether the slot's contents can be extracted by the given side, with the given stack.
	 *
	 * @param slot The slot's ID.
	 * @param item The stack to extract.
	 * @param side The side to extract from.
	 * @return True if the stack can be extracted.
	 */
	@Override
	public boolean func_102008_b(int slot, ItemStack item, int side)
	{
		// Only the output slot can be extracted from, on any side.
		return slot == 2;
	}
	
	/**
	 * Whether or not we can finish / process a recipe.
	 *
	 * @return True if we can finish.
	 */
	@Override
	protected boolean canFinish()
	{
		// data[2] counts processing ticks; it finishes once it reaches the input's process time.
		return this.data[2] >= this.getProcessTime(slots[0]);
	}
	
	/**
	 * Whether or not we can begin / continue started recipes.
	 *
	 * @return True if we can process.
	 */
	@Override
	protected boolean canProcess()
	{
		boolean flag = slots[0] != null;
		if (slots[2] != null)
		{
			if (flag)
			{
				// The output must already hold this input's result and still have room below its
				// max stack size.
				return slots[2].func_77973_b() == items.get(slots[0].func_77973_b()) && slots[2].field_77994_a < slots[2].func_77976_d();
			}
			return false;
		}
		else
		{
			return flag;
		}
	}
	
	/**
	 * Gets an array with the slot numbers of all side accessible slots.
	 *
	 * @param side The side.
	 * @return Slot numbers.
	 */
	@Override
	public int[] func_94128_d(int side)
	{
		return slotsAccept;
	}
	
	/**
	 * Gets the amount to display for the progress bar.
	 *
	 * @return Progress bar scaling value.
	 */
	@SideOnly(Side.CLIENT)
	public int getProcessScaled()
	{
		int i = this.slots[0] != null ? this.getProcessTime(slots[0]) : 0;
		// Scales progress to 0..24 pixels; 320 of 640 ticks gives 12. The clamp keeps the bar
		// within range.
		return i > 0 ? MathHelper.func_76125_a(this.data[2], 0, i) * 24 / i : 0;
	}
	
	/**
	 * Return the number of ticks for the given item.
	 *
	 * @param item The item.
	 * @return Ticks.
	 */
	public int getProcessTime(ItemStack item)
	{
		if (item != null)
		{
			Item i = items.get(item.func_77973_b());
			if (i == ModCenter.ItemNuggetSteel)
			{
				// A block takes eight times as long as an ingot: 5120 = 8 × 640.
				return 72;
			}
			else if (i == ModCenter.ItemIngotSteel)
			{
				return 640;
			}
			else if (i == Item.func_150898_a(ModCenter.BlockSteel))
			{
				return 5120;
			}
		}
		// Returns 0 for an empty slot or an unmapped item, which getProcessScaled shows as no
		// progress.
		return 0;
	}
	
	/**
	 * Called when this Tile is removed.
	 */
	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		// Notifies neighbours so the multiblock sees that this tile is gone.
		this.field_145850_b.func_147453_f(field_145851_c, field_145848_d, field_145849_e, ModCenter.BlockBlastFurnace);
	}
	
	/**
	 * Whether or not the given item can be inserted into the given slot.
	 *
	 * @param slot The slot's ID.
	 * @param item The stack to insert.
	 * @return True if the stack can be inserted.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack item)
	{
		if (!super.func_94041_b(slot, item))
		{
			return false;
		}
		switch (slot)
		{
			case 0: return items.containsKey(item.func_77973_b());
			// Fuel needs a burn time of at least 1000, and fluid containers are refused.
			case 1: return getBurnTime(item) >= 1000 && !FluidContainerRegistry.isContainer(item);
			default: return false;
		}
	}
	
	/**
	 * Removes one item from the first slot, and adds one to the result slot.
	 */
	@Override
	protected void onSmelt()
	{
		if (slots[2] != null)
		{
			slots[2].field_77994_a++;
		}
		else
		{
			// The result is looked up from slot 0 before the input is decreased below, since that
			// slot may become empty.
			this.func_70299_a(2, new ItemStack(items.get(slots[0].func_77973_b())));
		}
		this.func_70298_a(0, 1);
	}
	
	// ---------- Updates
	// ---------- ------------------------- ----------
	
	/**
	 * Checks the structure of its multiblock, periodically.
	 */
	@Override
	public void func_145845_h()
	{
		if (!this.field_145850_b.field_72995_K)
		{
			if (update > 0)
			{
				update--;
			}
			else if (update <= 0)
			{
				Block block = this.func_145838_q();
				if (block == ModCenter.BlockBlastFurnace)
				{
					((BlockBlastFurnace)block).checkStructureAndRefresh(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, true);
				}
				// Counts down from the configured interval, so the structure is checked every few
				// ticks rather than every tick.
				update = ModConfiguration.BLOCKS_ITEMS_MultiBlockUpdate;
			}
		}
		// The base update runs on both sides, after the structure countdown.
		super.func_145845_h();
	}
	
}
