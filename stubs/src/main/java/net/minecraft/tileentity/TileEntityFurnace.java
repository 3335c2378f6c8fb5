// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.tileentity;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The furnace's fuel table for the vanilla fuels of the stand-in. */
public class TileEntityFurnace extends TileEntity
{
	/** Burn ticks of a fuel stack; 0 for anything else. */
	public static int func_145952_a(ItemStack stack)
	{
		if (stack == null)
			return 0;
		Item item = stack.func_77973_b();
		// Only three fuels; Minecraft has more.
		return item == Items.field_151044_h ? 1600 : item == Item.func_150898_a(Blocks.field_150402_ci) ? 16000
			: item == Item.func_150898_a(Blocks.field_150344_f) ? 300 : 0;
	}
}
