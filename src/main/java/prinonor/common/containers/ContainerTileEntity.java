package prinonor.common.containers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Container of a GUI that shows a tile entity; packets of that GUI reach the tile entity through it. Usable while the
 * tile entity stands and the player is within 8 blocks. The machine containers add the machine's slots first, then
 * the player's inventory, and move stacks between them with shift-click.
 */
public class ContainerTileEntity extends Container
{
	
	public final TileEntity tileEntity;
	
	
	public ContainerTileEntity(TileEntity tileEntity)
	{
		this.tileEntity = tileEntity;
	}
	
	
	/**
	 * Adds a slot for each slot of the machine at the given x, y pairs, then the player's inventory with its top row
	 * at y and the hotbar 58 below.
	 */
	protected void addSlots(InventoryPlayer inventory, int y, int... positions)
	{
		for (int i = 0; i < positions.length; i += 2)
		{
			// Pair number = machine slot index, so pairs at 0, 2, 4 give slots 0, 1, 2. An odd
			// count of positions throws ArrayIndexOutOfBoundsException.
			func_75146_a(new SlotMachine((IInventory)tileEntity, i / 2, positions[i], positions[i + 1]));
		}
		for (int i = 0; i < 36; i++)
		{
			// (i + 9) % 36 puts player slots 9 to 35 on the three rows and 0 to 8 on the hotbar
			// row. For example, i 27 takes slot 0 at y + 58.
			func_75146_a(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? y + i / 9 * 18 : y + 58));
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// The tile entity must still be the one at its position. The distance is squared: 64 means
		// 8 blocks from the block's centre.
		return tileEntity.func_145831_w().func_147438_o(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) == tileEntity
			&& player.func_70092_e(tileEntity.field_145851_c + 0.5D, tileEntity.field_145848_d + 0.5D, tileEntity.field_145849_e + 0.5D) <= 64.0D;
	}
	
	/**
	 * Shift-click: a machine slot's stack goes to the player's inventory (hotbar first); a player's stack goes to the
	 * machine slots that take it, as many as each holds, else between the inventory's rows and the hotbar.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = func_75139_a(index);
		if (slot == null || !slot.func_75216_d())
		{
			return null;
		}
		ItemStack itemStack = slot.func_75211_c(), copy = itemStack.func_77946_l();
		// Every slot before the last 36 belongs to the machine.
		int machine = field_75151_b.size() - 36;
		boolean moved = false;
		if (index < machine)
		{
			// Filling from the end puts stacks into the hotbar first.
			moved = func_75135_a(itemStack, machine, machine + 36, true);
		}
		else
		{
			moved = mergeIntoSlots(this, itemStack, 0, machine);
			if (!moved)
			{
				// A stack the machine doesn't take moves from the rows to the hotbar, or from the
				// hotbar to the rows.
				moved = index < machine + 27 ? func_75135_a(itemStack, machine + 27, machine + 36, false) : func_75135_a(itemStack, machine, machine + 27, false);
			}
		}
		if (!moved)
		{
			return null;
		}
		if (itemStack.field_77994_a == 0)
		{
			slot.func_75215_d(null);
		}
		else
		{
			slot.func_75218_e();
		}
		return copy;
	}
	
	/**
	 * Shift-click into the container's slots start..end-1: onto equal stacks first, then into empty slots, each slot
	 * taking only what it takes (func_75214_a) and no more than its limit (func_75219_a). True if any moved.
	 */
	public static boolean mergeIntoSlots(Container container, ItemStack stack, int start, int end)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = start; i < end && stack.field_77994_a > 0; i++)
			{
				Slot slot = container.func_75139_a(i);
				ItemStack in = slot.func_75211_c();
				// n is what fits. With a limit of 64, 60 already in the slot and a stack of 16, n
				// = 4. It is 0 or less when the slot is full, and the check below skips it.
				int n = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_75219_a()) - (in == null ? 0 : in.field_77994_a));
				// Pass 0 only tops up equal stacks (same item, damage and NBT); pass 1 only fills
				// empty slots. So existing stacks fill before new slots are taken.
				if (n > 0 && (in == null) == (pass == 1) && slot.func_75214_a(stack) && (in == null || in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack)))
				{
					if (in == null)
					{
						// Splitting takes n off the stack, so its size drops by n.
						slot.func_75215_d(stack.func_77979_a(n));
					}
					else
					{
						in.field_77994_a += n;
						stack.field_77994_a -= n;
						slot.func_75218_e();
					}
					moved = true;
				}
			}
		}
		return moved;
	}
	
	
	/**
	 * A machine slot: takes only what the machine takes there.
	 */
	public static class SlotMachine extends Slot
	{
		
		public SlotMachine(IInventory inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}
		
		@Override
		public boolean func_75214_a(ItemStack itemStack)
		{
			// The machine's own rule for this slot index decides.
			return field_75224_c.func_94041_b(getSlotIndex(), itemStack);
		}
		
	}
	
}
