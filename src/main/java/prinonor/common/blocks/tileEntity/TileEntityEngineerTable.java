package prinonor.common.blocks.tileEntity;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.common.containers.ContainerEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModRecipeRegistry;
import prinonor.common.instances.EngineerTableRecipe;
import prinonor.common.util.Helpers;

/**
 * Table tile holding 43 single-item slots: 0 and 1 are inputs, 2 is the output, and 18 to 42 form
 * the 5x5 assembly grid. Progress, tab, page, presets and the current user are synced to clients
 * through the data packet.
 */
public class TileEntityEngineerTable extends TileEntity implements ISidedInventory {
	
	/**
	 * Only side 1 exposes slots 0 to 2; every other side gets an empty array, so automation cannot
	 * reach the table from there.
	 */
	private static final int[] slotsAccept = new int[] { 0, 1, 2 };
	private static final int[] slotsReject = new int[] {};
	
	private static final String NBT_KEY_USEDBY = "UsedBy";
	
	/** Current progress of crafting. */
	public int process;
	/** Used by GUI for switching pages. Client-side page to be displayed. */
	public int page;
	/** Client-side ID of the player using this table (-1 for none). */
	private int usedByID = -1;
	/** Server-side player object of the player using this table. */
	private EntityPlayer usedBy;
	/** Compound tag containing the train data to be attached when crafted. Used by presets. */
	public NBTTagCompound nbtTrain;
	/** Tab of table, also indicates what should be crafted. */
	public EEngineerTableTab tab = EEngineerTableTab.TRACKS;
	/** The recipe currently loaded (nullable). */
	private EngineerTableRecipe recipeMatching;
	/** The display name of this block instance. */
	private String customName;
	/** All item slots inside of this tile entity's inventory. */
	public ItemStack[] slots = new ItemStack[43];
	
	/** List of preset locomotives, the player can select desired train type from this list. */
	public ArrayList<ItemStack> presets = new ArrayList<ItemStack>();
	/** List of imported presets. */
	public static ArrayList<ItemStack> presetsImport = new ArrayList<ItemStack>();
	
	
	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side){
		// Extraction is allowed only from side 1, which matches the only side that exposes slots.
		return side == 1;
	}
	
	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side){
		return func_94041_b(slot, stack);
	}
	
	@Override
	public void func_70305_f(){
		// Not needed.
	}
	
	@Override
	public ItemStack func_70298_a(int slot, int count){
		if (slot <= -1 || slot >= slots.length || slots[slot] == null) {
			return null;
		}
		// When count covers the whole stack, the stored stack itself is handed out and the slot is
		// cleared; otherwise only count items are split off.
		if (slots[slot].field_77994_a <= count) {
			ItemStack stack = slots[slot];
			slots[slot] = null;
			markForUpdate();
			return stack;
		}
		else {
			ItemStack stack = slots[slot].func_77979_a(count);
			if (slots[slot].field_77994_a == 0) {
				slots[slot] = null;
			}
			markForUpdate();
			return stack;
		}
	}
	
	@Override
	public int[] func_94128_d(int side){
		return side == 1 ? slotsAccept : slotsReject;
	}
	
	/**
	 * Returns whether all items are available for processing.
	 * Server-side only!
	 */
	protected boolean getCanProcess(){
		// The output slot must be empty, because finishing a craft writes the result into slot 2
		// and would replace anything already there.
		return slots[0] != null && slots[1] != null && slots[2] == null && isRecipeValid();
	}
	
	
	@Override
	public Packet func_145844_m(){
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		// The user ID is added only to the packet, not in the NBT writer, so it reaches clients
		// but is never saved to disk.
		nbt.func_74768_a(NBT_KEY_USEDBY, usedByID);
		nbt.func_74768_a("Tab", tab.toInt());
		nbt.func_74768_a("Page", page);
		
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
	}
	
	@Override
	public String func_145825_b(){
		return func_145818_k_() ? customName : field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e).func_149739_a();
	}
	
	@Override
	public int func_70297_j_(){
		// Slots hold one item; the slot setter trims larger stacks to this.
		return 1;
	}
	
	/**
	 * Client-side ID of the player using this instance, relayed via Data Packet.
	 */
	public int getUsedBy(){
		return usedByID;
	}
	
	/**
	 * Returns the amount of pages for the currently selected tab.
	 */
	public int getPageLimit(){
		int tabLength = ModRecipeRegistry.getTabLength(tab.toInt());
		if (tab.isTrainTab()) {
			tabLength += presets.size() + presetsImport.size();
		}
		// This is the highest page index, at 15 entries per page. With 31 entries, 30 / 15 = 2, so
		// pages 0, 1 and 2; 30 entries fill pages 0 and 1. With none there is page 0.
		return (tabLength - 1) / 15;
	}
	
	/**
	 * Returns the process progress between 0 and 18. Used by GUI on client side!
	 */
	public int getProgress(){
		// Process runs from 0 to 101, so the result is 0 to 18. For example, 50 * 18 / 100 = 9.
		return process * 18 / 100;
	}
	
	/**
	 * Returns the first recipe that matches the items in the given matrix.
	 */
	public EngineerTableRecipe getRecipeFirstMatching(ItemStack[] matrix){
		// Only the tracks tab looks up recipes, and the first match in registry order wins. Every
		// other tab always gets null.
		switch (tab) {
		case TRACKS:
			Iterator<EngineerTableRecipe> itera = ModRecipeRegistry.getRecipesTracks().iterator();
			while (itera.hasNext()) {
				EngineerTableRecipe recipe = itera.next();
				if (recipe.getIsRecipeMatching(matrix)) {
					return recipe;
				}
			}
			break;
		default:
			break;
		}
		
		return null;
	}
	
	@Override
	public int func_70302_i_(){
		// Train tabs hide the last 25 slots (the assembly grid), leaving 43 - 25 = 18.
		return tab.isTrainTab() ? slots.length - 25 : slots.length;
	}
	
	@Override
	public ItemStack func_70301_a(int slot){
		if (tab.isTrainTab()) {
			return slot < slots.length - 25 && slot > -1 ? slots[slot] : null;
		}
		return slot < slots.length && slot > -1 ? slots[slot] : null;
	}
	
	@Override
	public ItemStack func_70304_b(int slot){
		if (slot < 0 || slot >= func_70302_i_() || slots[slot] == null) {
			return null;
		}
		ItemStack itemstack = slots[slot];
		slots[slot] = null;
		return itemstack;
	}
	
	@Override
	public boolean func_145818_k_(){
		return !Helpers.isUndefined(customName);
	}
	
	/**
	 * Returns whether a process is currently running.
	 */
	public boolean isProcessing(){
		return process > 0;
	}
	
	/**
	 * Returns whether the current recipe is valid and craftable with on-site materials.
	 */
	public boolean isRecipeValid(){
		return tab.isTrainTab() ? nbtTrain != null : recipeMatching != null;
	}
	
	@Override
	public boolean func_94041_b(int slot, ItemStack stack){
		// Slot 0 takes only one item type, slot 1 only another type with damage 0, and slot 2 and
		// above accept nothing.
		return slot > 1 ? false : slot == 1 ? stack.func_77973_b() == Items.field_151100_aR && stack.func_77960_j() == 0 : stack.func_77973_b() == Items.field_151121_aF;
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player){
		// The player must be within 8 blocks of the centre; 64 is the squared distance.
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64D;
	}
	
	/**
	 * Marks this instance as changed and schedules a block update for syncing.
	 */
	public void markForUpdate(){
		func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
	
	/**
	 * Called in order to relay button presses.
	 * 
	 * @param button
	 *            The ID of the button that was pressed (zero-based).
	 */
	public void notifyOfButtonPressed(int button){
		if (button >= 0) {
			// If the button represents a tab.
			if (button < 3) {
				EEngineerTableTab tab = EEngineerTableTab.getFromInt(button);
				if (this.tab != tab) {
					// Changing to a different tab resets the page and drops the selected train;
					// pressing the current tab keeps both.
					page = 0;
					nbtTrain = null;
				}
				this.tab = tab;
				
			}
			else
			// Previous page.
			if (button == 3) {
				page--;
				if (page < 0) {
					page = 0;
				}
			}
			else
			// Next page.
			if (button == 4) {
				page++;
				int max = getPageLimit();
				if (page > max) {
					page = max;
				}
			}
			// Any non-negative button, including unknown IDs above 4, triggers a sync.
			markForUpdate();
		}
	}
	
	@Override
	public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet){
		// Filter ID of the player using this tile entity.
		NBTTagCompound nbt = packet.func_148857_g();
		func_145839_a(nbt);
		// The NBT reader does not handle this key, so the user ID is read here and kept only when
		// present.
		if (nbt.func_74764_b(NBT_KEY_USEDBY)) {
			usedByID = nbt.func_74762_e(NBT_KEY_USEDBY);
		}
		tab = EEngineerTableTab.getFromInt(nbt.func_74762_e("Tab"));
		page = nbt.func_74762_e("Page");
	}
	
	/**
	 * Call this when a preset has been added, removed or redeemed.
	 * Returns whether the operation was successful.
	 * 
	 * @param flag
	 *            {@code 0} to remove the preset, {@code 1} to add (or replace) the preset,
	 *            {@code 2} to move the preset to the beginning of the list
	 *            or {@code 3} to set the preset as a target to construct.
	 */
	public boolean onPresetChange(NBTTagCompound nbtTrain, byte flag){
		if (nbtTrain == null) {
			return false;
		}
		
		String name = nbtTrain.func_74779_i("VehicleName");
		if (Helpers.isUndefined(name)) {
			return false;
		}
		
		if (flag == 3) {
			// Selecting a target leaves the preset list untouched and does not sync.
			this.nbtTrain = nbtTrain;
			return true;
		}
		
		ItemStack itemStack;
		
		// The index stays outside the loop. After a match it is the removed preset's position, so
		// flag 1 re-inserts there, replacing it in place. Without a match it equals the list size,
		// so flag 1 appends.
		int i = 0;
		for (; i < presets.size(); i++) {
			itemStack = presets.get(i);
			if (itemStack != null) {
				NBTTagCompound nbt = itemStack.func_77978_p();
				if (nbt != null) {
					// Names match case-insensitively, and only the first match is affected.
					if (name.equalsIgnoreCase(nbt.func_74779_i("VehicleName"))) {
						itemStack = presets.remove(i);
						if (flag == 2) {
							presets.add(0, itemStack);
						}
						break;
					}
				}
			}
		}
		
		// Flag for addition.
		if (flag == 1) {
			itemStack = new ItemStack(ModCenter.ItemTrain, 0, 0);
			itemStack.func_77982_d(nbtTrain);
			presets.add(i, itemStack);
		}
		markForUpdate();
		return true;
	}
	
	@Override
	public void func_70295_k_(){
		// Not needed.
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt){
		super.func_145839_a(nbt);
		
		// Slots and presets are reset first so that entries absent from the NBT, such as slots
		// emptied on the server, do not keep their old values on clients.
		slots = new ItemStack[slots.length];
		presets = new ArrayList<ItemStack>();
		
		process = nbt.func_74762_e("Process");
		
		NBTTagList nbtList = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < nbtList.func_74745_c(); i++) {
			NBTTagCompound tag = nbtList.func_150305_b(i);
			byte b = tag.func_74771_c("Slot");
			
			// Slot bytes outside 0 to 42 are ignored, and stacks that fail to load are skipped
			// silently.
			if (b >= 0 && b < slots.length) {
				try {
					slots[b] = ItemStack.func_77949_a(tag);
				} catch (Throwable ex) {}
			}
		}
		
		nbtList = nbt.func_150295_c("Presets", 10);
		for (int i = 0; i < nbtList.func_74745_c(); i++) {
			try {
				ItemStack stack = ItemStack.func_77949_a(nbtList.func_150305_b(i));
				presets.add(stack);
			} catch (Throwable ex) {}
		}
		
		if (nbt.func_150297_b("CustomName", 8)) {
			customName = nbt.func_74779_i("CustomName");
		}
	}
	
	@Override
	public void func_70299_a(int slot, ItemStack stack){
		if (slot >= 0 && slot < func_70302_i_()) {
			slots[slot] = stack;
			
			// Check assembly slots.
			if (slot >= 18 && slot <= 42) {
				ItemStack[] matrix = new ItemStack[25];
				for (int i = 0; i < 25; i++) {
					matrix[i] = slots[i + 18];
				}
				recipeMatching = getRecipeFirstMatching(matrix);
			}
			
			// The passed stack itself is trimmed to the slot limit.
			if (stack != null && stack.field_77994_a > func_70297_j_()) {
				stack.field_77994_a = func_70297_j_();
			}
			
			markForUpdate();
		}
	}
	
	/**
	 * Used to specify the player that is currently using this table.
	 */
	public void setIsUsed(EntityPlayer usedBy){
		// Only the server assigns the user; clients learn it through the data packet.
		if (!field_145850_b.field_72995_K) {
			usedByID = usedBy != null ? usedBy.func_145782_y() : -1;
			this.usedBy = usedBy;
			markForUpdate();
		}
	}
	
	@Override
	public void func_145845_h(){
		if (!field_145850_b.field_72995_K) {
			// If the user may still be using this.
			if (usedBy == null || !(usedBy.field_71070_bA instanceof ContainerEngineerTable)) {
				setIsUsed(null);
			}
			// If we can process our Input.
			if (getCanProcess()) {
				// If progress is complete.
				if (process > 100) {
					ItemStack result = null;
					// If crafting a train.
					if (tab.isTrainTab()) {
						result = new ItemStack(ModCenter.ItemEngineersBlueprint, 1);
						result.func_77982_d(nbtTrain);
						// The selected train is consumed, so a new one has to be chosen before the
						// next craft.
						nbtTrain = null;
					}
					// If crafting a recipe.
					else if (recipeMatching != null) {
						result = recipeMatching.getResult();
						if (result.field_77994_a < 1) {
							result.field_77994_a = 1;
						}
					}
					
					// If result is allowed.
					if (result != null) {
						process = 0;
						// Placement
						func_70299_a(0, null);
						func_70299_a(1, null);
						func_70299_a(2, result);
						
						markForUpdate();
					}
				}
				else {
					process++;
				}
			}
			// If processing was interrupted.
			else {
				// Any tick on which processing cannot continue, such as a removed input or an
				// occupied output, restarts progress from zero.
				process = 0;
			}
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt){
		super.func_145841_b(nbt);
		
		NBTTagList nbtList = new NBTTagList();
		
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				// Slot indices are stored as a byte, which fits 0 to 42.
				slots[i].func_77955_b(tag).func_74774_a("Slot", (byte) i);
				nbtList.func_74742_a(tag);
			}
		}
		
		nbt.func_74768_a("Process", process);
		nbt.func_74782_a("Items", nbtList);
		
		nbtList = new NBTTagList();
		
		for (ItemStack itemStack : presets) {
			try {
				NBTTagCompound tag = new NBTTagCompound();
				itemStack.func_77955_b(tag);
				nbtList.func_74742_a(tag);
			} catch (Exception ex) {
				// A preset that fails to write is logged and skipped; the rest are still saved.
				ModCenter.modLog.warn("[TileEntityEngineerTable] Caught an exception while writing preset data to NBT. (@ " + this.field_145851_c + "x " + this.field_145848_d + "y " + this.field_145849_e + "z)");
			}
		}
		nbt.func_74782_a("Presets", nbtList);
		
		if (func_145818_k_()) {
			nbt.func_74778_a("CustomName", customName);
		}
	}
	
}
