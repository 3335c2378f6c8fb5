// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** The player's 36 slots; 0 to 8 are the hotbar. */
public class InventoryPlayer implements IInventory
{
	private final ItemStack[] slots = new ItemStack[36];
	private final EntityPlayer player;
	/** The stack held on the cursor in an open container. */
	private ItemStack held;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = player;
	}

	/** The held stack: the player's hand is on the first hotbar slot. */
	public ItemStack func_70448_g()
	{
		// Always slot 0 here; the host uses the selected hotbar slot.
		return slots[0];
	}

	public ItemStack func_70445_o()
	{
		return held;
	}

	public void func_70437_b(ItemStack stack)
	{
		held = stack;
	}

	/** Stores the stack, first onto equal stacks, then into empty slots; true if all of it was stored. */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a <= 0)
		{
			return false;
		}
		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; ++pass)
		{
			for (int i = 0; i < slots.length && stack.field_77994_a > 0; ++i)
			{
				ItemStack s = slots[i];
				if (pass == 1 && s == null)
				{
					slots[i] = stack.func_77946_l();
					stack.field_77994_a = 0;
				}
				else if (pass == 0 && s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack))
				{
					int n = Math.min(stack.field_77994_a, Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a);
					if (n > 0)
					{
						s.field_77994_a += n;
						stack.field_77994_a -= n;
					}
				}
			}
		}
		return stack.field_77994_a == 0;
	}

	@Override
	public int func_70302_i_()
	{
		// 36 here; the host adds its four armor slots, giving 40.
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slots[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack s = slots[slot];
		if (s == null)
		{
			return null;
		}
		if (s.field_77994_a <= amount)
		{
			slots[slot] = null;
			return s;
		}
		return s.func_77979_a(amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack s = slots[slot];
		slots[slot] = null;
		return s;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		slots[slot] = stack;
	}

	@Override
	public String func_145825_b()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !this.player.field_70128_L && player == this.player;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
