package prinonor.common.containers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.core.registry.ModRecipeRegistry;

/**
 * Container of the engineer's table: paper (0), ink (1) and result (2), the 15 entries of the tab's current page
 * (3 to 17), the 5x5 assembly grid (18 to 42) unless on a train tab, then the player's inventory.
 * Entries are not taken: clicking one picks it as the ingredient that clicked grid slots get.
 */
public class ContainerEngineerTable extends Container
{
	public final TileEntityEngineerTable tileEntity;
	/** The tab the slots were laid out for. */
	public EEngineerTableTab tab;
	/** Ingredient picked from the page, put on grid slots by clicking them. */
	public ItemStack ingredient;
	private final InventoryPlayer inventory;
	
	
	public ContainerEngineerTable(InventoryPlayer inventory, TileEntityEngineerTable tileEntity)
	{
		this.inventory = inventory;
		this.tileEntity = tileEntity;
		addSlotsToContainer();
	}
	
	/**
	 * Lays the slots out anew for the table's current tab.
	 */
	public void addSlotsToContainer()
	{
		// Both lists are cleared so slot numbers restart at 0 on a tab change; the index ranges in
		// the click handlers depend on this.
		field_75151_b.clear();
		field_75153_a.clear();
		tab = tileEntity.tab;
		func_75146_a(new ContainerTileEntity.SlotMachine(tileEntity, 0, 8, 112));
		func_75146_a(new ContainerTileEntity.SlotMachine(tileEntity, 1, 26, 112));
		func_75146_a(new ContainerTileEntity.SlotMachine(tileEntity, 2, 70, 112));
		for (int i = 0; i < 15; ++i)
		{
			// Entries form a grid 3 wide. Entry 4 sits at x 134, y 36.
			func_75146_a(new SlotEntry(i, 116 + i % 3 * 18, 18 + i / 3 * 18));
		}
		// Without the grid on a train tab, the player's inventory starts at slot 18 instead of 43.
		if (!tab.isTrainTab())
		{
			for (int i = 0; i < 25; ++i)
			{
				func_75146_a(new Slot(tileEntity, 18 + i, 8 + i % 5 * 18, 18 + i / 5 * 18));
			}
		}
		for (int i = 0; i < 36; ++i)
		{
			// The hotbar (0 to 8) goes at y 194 and the rows at 118 + row * 18, so slot 9 is at y
			// 136.
			func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 194 : 118 + i / 9 * 18));
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tileEntity.func_70300_a(player);
	}
	
	/**
	 * Returns the entry at that position (0 to 14) of the current page: on a train tab the table's presets and the
	 * imported presets, then the tab's ingredients.
	 */
	public ItemStack getEntry(int i)
	{
		// Page 2, position 4 gives n = 34.
		int n = tileEntity.page * 15 + i;
		if (tileEntity.tab.isTrainTab())
		{
			if (n < tileEntity.presets.size())
			{
				return tileEntity.presets.get(n);
			}
			// Past the presets, n counts on into the imported presets, then into the tab's
			// ingredients. Past all of them the result is null.
			n -= tileEntity.presets.size();
			if (n < TileEntityEngineerTable.presetsImport.size())
			{
				return TileEntityEngineerTable.presetsImport.get(n);
			}
			n -= TileEntityEngineerTable.presetsImport.size();
		}
		return ModRecipeRegistry.getIngredientStack(tileEntity.tab.toInt(), n);
	}
	
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		// Only the player holding the table frees it, so closing does not end another player's
		// use.
		if (tileEntity.getUsedBy() == player.func_145782_y())
		{
			tileEntity.setIsUsed(null);
		}
	}
	
	@Override
	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player)
	{
		// Entry slots never move a stack. On a train tab a click on them does nothing.
		if (index >= 3 && index < 18)
		{
			if (!tab.isTrainTab())
			{
				ingredient = getEntry(index - 3);
			}
			return null;
		}
		// On a train tab these indices belong to the player's inventory, so they fall through to
		// the normal click.
		if (index >= 18 && index < 43 && !tab.isTrainTab())
		{
			// A left click puts the picked ingredient on an empty slot; any other click clears the slot.
			Slot slot = func_75139_a(index);
			slot.func_75215_d(button == 0 && ingredient != null && !slot.func_75216_d() ? ingredient.func_77946_l() : null);
			return null;
		}
		return super.func_75144_a(index, button, mode, player);
	}
	
	/**
	 * Shift-click: paper and ink go from the player to their slots (one each), the table's stacks to the player.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// The player's slots are always the last 36, with or without the grid.
		int first = field_75151_b.size() - 36;
		Slot slot = func_75139_a(index);
		ItemStack stack = slot.func_75211_c();
		// Entries and grid slots don't take part in shift-clicks.
		if (stack == null || index >= 3 && index < first)
		{
			return null;
		}
		ItemStack copy = stack.func_77946_l();
		if (index < 3)
		{
			if (!func_75135_a(stack, first, first + 36, true))
			{
				return null;
			}
		}
		else
		{
			// The end is exclusive, so only slots 0 and 1 (paper and ink) are tried and the result
			// slot never is.
			if (!ContainerTileEntity.mergeIntoSlots(this, stack, 0, 2))
			{
				return null;
			}
		}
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
	
	
	/**
	 * Shows an entry of the current page; it can't be taken or filled.
	 */
	private class SlotEntry extends Slot
	{
		private final int entry;
		
		public SlotEntry(int entry, int x, int y)
		{
			super(tileEntity, 3 + entry, x, y);
			this.entry = entry;
		}
		
		@Override
		public ItemStack func_75211_c()
		{
			return getEntry(entry);
		}
		
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}
		
		@Override
		public boolean func_82869_a(EntityPlayer player)
		{
			return false;
		}
	}
}
