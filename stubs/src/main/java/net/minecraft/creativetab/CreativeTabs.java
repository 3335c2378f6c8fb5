// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A creative inventory tab: a label and an icon item. */
public abstract class CreativeTabs
{
	/** Every tab made, in order. */
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();
	private final String label;

	public CreativeTabs(String label)
	{
		this.label = label;
		tabs.add(this);
	}

	public abstract Item func_78016_d();

	public ItemStack func_151244_d()
	{
		return new ItemStack(func_78016_d(), 1, 0);
	}
}
