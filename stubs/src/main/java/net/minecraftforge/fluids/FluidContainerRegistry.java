// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Keeps filled/empty container pairs, each holding 1000 mB of its fluid. */
public class FluidContainerRegistry
{
	public static final ItemStack EMPTY_BUCKET = new ItemStack(Items.field_151133_ar), EMPTY_BOTTLE = new ItemStack(Items.field_151069_bo);
	/**
	 * Starts empty; Forge's registry already holds the water and lava buckets and the water
	 * bottle.
	 */
	private static final List<Object[]> data = new ArrayList<Object[]>();

	public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty)
	{
		if (getFluidForFilledItem(filled) != null)
		{
			return false;
		}
		data.add(new Object[] { new FluidStack(fluid, 1000), filled.func_77946_l(), empty.func_77946_l() });
		return true;
	}

	public static FluidStack getFluidForFilledItem(ItemStack filled)
	{
		for (Object[] d : data)
		{
			if (((ItemStack)d[1]).func_77969_a(filled))
			{
				return new FluidStack((FluidStack)d[0], ((FluidStack)d[0]).amount);
			}
		}
		return null;
	}

	/** The filled container for the empty one, if the fluid given is enough; else null. */
	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack empty)
	{
		for (Object[] d : data)
		{
			if (((ItemStack)d[2]).func_77969_a(empty) && ((FluidStack)d[0]).isFluidEqual(fluid) && fluid.amount >= ((FluidStack)d[0]).amount)
			{
				return ((ItemStack)d[1]).func_77946_l();
			}
		}
		return null;
	}

	/** The empty container left when the filled one is emptied, or null. */
	public static ItemStack drainFluidContainer(ItemStack filled)
	{
		for (Object[] d : data)
		{
			if (((ItemStack)d[1]).func_77969_a(filled))
			{
				return ((ItemStack)d[2]).func_77946_l();
			}
		}
		return null;
	}

	public static boolean isFilledContainer(ItemStack stack)
	{
		return getFluidForFilledItem(stack) != null;
	}

	public static boolean isEmptyContainer(ItemStack stack)
	{
		for (Object[] d : data)
		{
			if (((ItemStack)d[2]).func_77969_a(stack))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isContainer(ItemStack stack)
	{
		return isEmptyContainer(stack) || isFilledContainer(stack);
	}
}
