// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** The slots a player sees in an open GUI; moves stacks between them. */
public abstract class Container
{
	/** Per slot, its contents as last sent to the client (the stand-in sends none). */
	public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
	public List<Slot> field_75151_b = new ArrayList<Slot>();

	protected Slot func_75146_a(Slot slot)
	{
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	public Slot func_75139_a(int index)
	{
		return field_75151_b.get(index);
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** Shift-click: moves the slot's stack elsewhere; subclasses decide where. */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	public void func_75134_a(EntityPlayer player)
	{
	}

	/** Click on a slot: mode 1 is a shift-click; mode 0 picks up, puts down, adds to or swaps with the held stack (button 1: one item or half). */
	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player)
	{
		// Out-of-range indexes, -999 included, do nothing here; the host drops the held stack on
		// -999.
		if (index < 0 || index >= field_75151_b.size())
			return null;
		// Other modes, such as hotbar swap, drop or drag, act as mode 0 here; the host handles
		// each.
		if (mode == 1)
			return func_82846_b(player, index);
		Slot slot = func_75139_a(index);
		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.func_70445_o(), in = slot.func_75211_c();
		if (held == null)
		{
			if (in != null && slot.func_82869_a(player))
			{
				held = slot.func_75209_a(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2);
				inv.func_70437_b(held);
				slot.func_82870_a(player, held);
			}
		}
		else if (slot.func_75214_a(held))
		{
			int room = in == null ? slot.func_75219_a() : Math.min(in.func_77976_d(), slot.func_75219_a()) - in.field_77994_a;
			int n = Math.min(button == 0 ? held.field_77994_a : 1, room);
			if (in == null)
				slot.func_75215_d(held.func_77979_a(n));
			else if (in.func_77969_a(held) && ItemStack.func_77970_a(in, held))
			{
				if (n > 0)
				{
					in.field_77994_a += n;
					held.field_77994_a -= n;
					slot.func_75218_e();
				}
			}
			else if (held.field_77994_a <= slot.func_75219_a() && slot.func_82869_a(player))
			{
				slot.func_75215_d(held);
				inv.func_70437_b(held = in);
			}
			if (held.field_77994_a == 0)
				inv.func_70437_b(null);
		}
		return in == null ? null : in.func_77946_l();
	}

	/**
	 * Puts the stack into slots start..end-1 (backwards if reverse): first onto equal stacks up to the item's stack size,
	 * then the rest into the first empty slot. Asks no slot whether it takes the item, nor keeps to its limit.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
			for (int k = 0; k < end - start && stack.field_77994_a > 0; k++)
			{
				Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
				ItemStack in = slot.func_75211_c();
				int max = stack.func_77976_d();
				if (pass == 0 && in != null && stack.func_77985_e() && in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack) && in.field_77994_a < max)
				{
					int n = Math.min(stack.field_77994_a, max - in.field_77994_a);
					in.field_77994_a += n;
					stack.field_77994_a -= n;
					slot.func_75218_e();
					moved = true;
				}
				else if (pass == 1 && in == null)
				{
					slot.func_75215_d(stack.func_77979_a(stack.field_77994_a));
					moved = true;
				}
			}
		return moved;
	}
}
