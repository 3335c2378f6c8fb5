package prinonor.vehicleParts.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import prinonor.common.containers.ContainerTileEntity;
import prinonor.vehicleParts.common.AVehParTransportItem;

/**
 * Container of an item transport part: its slots in rows of nine above the player's inventory, as a chest.
 */
public class ContainerVehParTransportItem extends Container
{
	/** The part's inventory; its slots come first. */
	protected final IInventory part;


	public ContainerVehParTransportItem(InventoryPlayer inventory, AVehParTransportItem part)
	{
		this(part);
		// The part's slots take indices 0 to size-1, and the player's slots follow them.
		int size = part.func_70302_i_();
		for (int i = 0; i < size; ++i)
		{
			// Nine slots to a row, 18 px apart. For example, slot 10 is column 1, row 1, at (26,
			// 36).
			addPartSlot(i, 8 + i % 9 * 18, 18 + i / 9 * 18);
		}
		// Only full rows count here. With 27 slots the player's top row starts at 31 + 3 * 18 =
		// 85.
		addPlayerSlots(inventory, 31 + size / 9 * 18);
	}

	protected ContainerVehParTransportItem(IInventory part)
	{
		this.part = part;
	}

	/** Adds a slot of the part that takes only what the part accepts there. */
	protected void addPartSlot(int index, int x, int y)
	{
		func_75146_a(new ContainerTileEntity.SlotMachine(part, index, x, y));
	}

	/** Adds the player's inventory with its top row at y and the hotbar below. */
	protected void addPlayerSlots(InventoryPlayer inventory, int y)
	{
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				// Indices 9 to 35 are the main inventory, three rows below one another.
				func_75146_a(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, y + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col)
		{
			// The hotbar is indices 0 to 8, 58 px below the top row: three rows of 18 plus a 4 px
			// gap.
			func_75146_a(new Slot(inventory, col, 8 + col * 18, y + 58));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return part.func_70300_a(player);
	}

	/** Shift-click: moves a stack from the part to the player's inventory or back into the part's slots that take it. */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = func_75139_a(index);
		ItemStack stack = slot.func_75211_c();
		if (stack == null)
		{
			return null;
		}
		// The copy is what gets returned, so the caller sees the stack as it was before the move.
		ItemStack copy = stack.func_77946_l();
		int size = part.func_70302_i_();
		// From the part, the stack goes to the player's slots, filled from the end. From the
		// player, it goes only into the part's slots that take it.
		if (index < size ? !func_75135_a(stack, size, field_75151_b.size(), true) : !ContainerTileEntity.mergeIntoSlots(this, stack, 0, size))
		{
			// Null means nothing moved, which ends the shift-click.
			return null;
		}
		// An emptied stack clears the slot; otherwise the slot is only marked changed.
		if (stack.field_77994_a == 0)
		{
			slot.func_75215_d(null);
		}
		else
		{
			slot.func_75218_e();
		}
		return copy;
	}
}
