// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A creative inventory tab: an icon item. */
public abstract class CreativeTabs
{
	public CreativeTabs(String label)
	{
	}

	public abstract Item func_78016_d();

	public ItemStack func_151244_d()
	{
		return new ItemStack(func_78016_d(), 1, 0);
	}
}
