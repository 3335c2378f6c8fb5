/*
 * Models a vehicle part that holds an array of item slots and exposes it through the IInventory
 * and IHopper methods, sized by getInventorySizeFinal. On each server update it tries, after a
 * cooldown, to push one item into an inventory below its bounding box and to pull one item from an
 * inventory or item entity above it. Slot changes reach clients by diffing the live array against
 * the lastInv snapshot in func_70296_d; the resulting NBT list comes back through setProperty
 * under KEY_NBT_SYNC. writeToNBT and readFromNBT persist the color and, except for ITEM calls, the
 * slot contents under the name-based keys that the sync also uses.
 */
package prinonor.vehicleParts.common;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.IHopper;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.packet.PacketVehiclePropertyNBT;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.api.vehicles.vehiclePart.IVehiclePartTransportItem;
import prinonor.common.core.ModCenter;

/**
 * This part stores items, which can be loaded from an inventory above and unloaded into an inventory below, like a hopper does.
 */
public abstract class AVehParTransportItem extends AVehParLoadable implements IVehiclePartTransportItem, IVehiclePartColorable, IHopper {

    /**
     * The key of this property.
     */
    public static final int KEY_COLOR = 20;
    /**
     * Key of the slot-sync packet; setProperty applies it only on the client, and
     * getAdditionalPropertyKeys does not list it.
     */
    public static final int KEY_NBT_SYNC = 21;
    
    /**
     * This color objects are in use for inventory coloring (for free use).
     */
    public ColorRGB color = new ColorRGB(0.32f, 0.32f, 0.32f, KEY_COLOR);
    /**
     * Slot array where empty slots are null; its length is set only here and in readFromNBT, so a
     * new weightScale resizes it only after the next read.
     */
    private ItemStack[] inventory;
    /**
     * Slot contents last sent to clients; when its length differs from the slot count it is
     * recreated empty, so every non-null slot then counts as changed and is sent.
     */
    private ItemStack[] lastInv;
    /**
     * Ticks still to wait before onUpdate tries another transfer.
     */
    private int transferTimer;
    
    
    /**
     * Construct a new part for the Vehicle.
     */
    public AVehParTransportItem() {
        // Runs from the base constructor, before subclass field initializers, so getInventorySize
        // must not depend on subclass fields.
        inventory = new ItemStack[getInventorySizeFinal()];
    }
    
    
    @Override
    public void func_70305_f() {}
    
    /**
     * Takes up to dec items out of a slot: with field_77994_a 5 and dec 5 the whole stack is
     * returned and the slot set to null, otherwise the func_77979_a result is returned and the
     * remainder written back through func_70299_a.
     */
    @Override
    public ItemStack func_70298_a(final int slot, final int dec) {
        ItemStack itemStack = func_70301_a(slot);
        if (itemStack != null) {
            if (itemStack.field_77994_a <= dec) {
                func_70299_a(slot, null);
                return itemStack;
            }
            
            final ItemStack itemStackRet = itemStack.func_77979_a(dec);
            if (itemStack.field_77994_a == 0) {
                // Empty stacks are stored as null
                itemStack = null;
            }
            this.func_70299_a(slot, itemStack);
            return itemStackRet;
        }
        return null;
    }
    
    @Override
    public HashMap<String, Integer> getAdditionalPropertyKeys() {
        // Only the color key is published by name; the sync key stays internal.
        final HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("Color", KEY_COLOR);
        return hashMap;
    }
    
    /**
     * Returns the total number of items in the inventory.
     *
     */
    protected int getFillAmount() {
        // Each stack counts at most 64 and at least 0, so an out-of-range count cannot push the
        // total past 64 per slot.
        if (inventory != null) {
            final int maxStackSize = this.func_70297_j_();
            int usedSlots = 0;
            for (final ItemStack itemStack : inventory) {
                if (itemStack != null) {
                    usedSlots += MathHelper.func_76125_a(itemStack.field_77994_a, 0, maxStackSize);
                }
            }
            return usedSlots;
        }
        return 0;
    }
    
    // [override] from IVehiclePartTransportItem:
    
    /**
     * Returns the Percentage filled.
     *
     * @return Percentage filled
     */
    @Override
    public float getFillPercentage() {
        if (inventory != null) {
            final int maxStackSize = this.func_70297_j_();
            // Capacity in items, e.g. 27 slots give 27 * 64 = 1728.
            final int inventorySize = inventory.length * maxStackSize;
            // A part with zero slots reports 0 instead of dividing by zero.
            if (inventorySize <= 0) {
                return 0;
            }
            int usedSlots = 0;
            for (final ItemStack itemStack : inventory) {
                if (itemStack != null) {
                    usedSlots += MathHelper.func_76125_a(itemStack.field_77994_a, 0, maxStackSize);
                }
            }
            if (usedSlots == 0) {
                return 0;
            }
            // E.g. 432 items in 27 slots give 432 / 1728 = 0.25; results are capped at 1.0.
            return usedSlots > inventorySize ? 1.0F : usedSlots / (float) inventorySize;
        }
        return 0;
    }
    
    public String func_145825_b() {
        return "vehiclePart." + getName() + ".name";
    }
    
    /**
     * Returns the base amount of slots. It is scaled and capped at 54 (double chest size) by {@link #getInventorySizeFinal()}.
     *
     * @return amount of slots
     */
    protected abstract int getInventorySize();
    
    protected int getInventorySizeFinal() {
        // The absolute scale is applied, then rounded and capped: base 27 with weightScale -1.5
        // gives 40.5, rounded to 41; base 40 with scale 2 gives 80, capped to 54.
        int invSize = Math.round(getInventorySize() * Math.abs(weightScale));
        if (invSize > 54) {
            invSize = 54;
        }
        return invSize;
    }
    
    @Override
    public int func_70297_j_() {
        // The same 64 bounds each slot in getFillAmount and getFillPercentage.
        return 64;
    }
    
    /**
     * True if the given inventory has no filled slots.
     *
     * @param iInventory
     * @param facing
     * @return true, if empty
     */
    protected static boolean getIsEmpty(final IInventory iInventory, final int facing) {
        // A sided inventory with facing above -1 is judged only on the slots func_94128_d gives
        // for that face, and a null or empty slot list counts as empty; any other inventory is
        // checked slot by slot.
        if (iInventory instanceof ISidedInventory && facing > -1) {
            final ISidedInventory iSidedInv = (ISidedInventory) iInventory;
            final int[] arr = iSidedInv.func_94128_d(facing);
            if (arr != null && arr.length > 0) {
                for (final int i : arr) {
                    if (iSidedInv.func_70301_a(i) != null) {
                        return false;
                    }
                }
            } else {
                return true;
            }
        } else {
            final int size = iInventory.func_70302_i_();
            for (int i = 0; i < size; i++) {
                if (iInventory.func_70301_a(i) != null) {
                    return false;
                }
            }
        }
        return true;
    }
    
    // [override] from IVehiclePartColorable:
    
    @Override
    public <T> T getProperty(final int key, final Class<T> type, final T defReturn) {
        T ret;
        // A null answer from the color object falls through to the superclass lookup.
        ret = this.color.getProperty(key, type, defReturn);
        if (ret != null) {
            return ret;
        }
        
        return super.getProperty(key, type, defReturn);
    }
    
    @Override
    public int func_70302_i_() {
        // A null array is reported as zero slots.
        return inventory != null ? inventory.length : 0;
    }
    
    @Override
    public ItemStack func_70301_a(final int slot) {
        // Slots outside the array read as null instead of throwing.
        if (inventory != null && slot >= 0 && slot < inventory.length) {
            return inventory[slot];
        }
        return null;
    }
    
    public ItemStack func_70304_b(final int slot) {
        // Items stay in the inventory when the GUI is closed
        return null;
    }
    
    @Override
    public float getWeight() {
        // Weight is the part's own weight plus its freight, both left to subclasses.
        return getWeightOfPart() + getWeightOfFreight();
    }
    
    protected abstract float getWeightOfFreight();
    
    protected abstract float getWeightOfPart();
    
    /**
     * Returns the world of the vehicle.
     */
    public World func_145831_w() {
        // Needs vehicle to be set; every transfer method looks up its world here.
        return vehicle.field_70170_p;
    }
    
    public double func_96107_aA() {
        // Centre of the bounding box on the x axis, e.g. 2.0 and 3.0 give 2.5; the y and z methods
        // below work the same way.
        return (boundingBox.field_72336_d + boundingBox.field_72340_a) * 0.5D;
    }
    
    public double func_96109_aB() {
        return (boundingBox.field_72337_e + boundingBox.field_72338_b) * 0.5D;
    }
    
    public double func_96108_aC() {
        return (boundingBox.field_72334_f + boundingBox.field_72339_c) * 0.5D;
    }
    
    public boolean func_145818_k_() {
        return false;
    }
    
    @Override
    public boolean func_70300_a(final EntityPlayer player) {
        final Vec3 vecPos = AVehicleHelper.getPosition(this);
        // The GUI and activation require the player to be below the 9.0 threshold measured to the
        // part's position from AVehicleHelper.
        return player.func_70092_e(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c) < 9.0D;
    }
    
    /**
     * On the server, sends all slots that changed since the last call to the tracking clients.
     */
    @Override
    public void func_70296_d() {
        // Syncing runs only on the server side with a vehicle attached; a client or a detached
        // part sends nothing.
        if(vehicle == null || vehicle.field_70170_p.field_72995_K){
            return;
        }
            
        NBTTagList tagList = null;
        int invSize = func_70302_i_();
        if (lastInv == null || lastInv.length != invSize) {
            lastInv = new ItemStack[invSize];
        }
        // Each differing slot is written, an empty one as an entry holding just its Slot byte so
        // clients clear it, and lastInv is then updated so the same change is not sent twice.
        for (int slot = invSize - 1; slot >= 0; slot--) {
            if (!ItemStack.func_77989_b(inventory[slot], lastInv[slot])) {
                if (tagList == null) {
                    tagList = new NBTTagList();
                }
                writeSlotToNBT(slot, tagList);
                lastInv[slot] = inventory[slot] != null ? inventory[slot].func_77946_l() : null;
            }
        }
        // A packet goes out only when at least one slot changed; its list key matches the one
        // readSlotContentsFromNBT reads.
        if (tagList != null) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74782_a(getName() + "_items", tagList);
            sendPacketToTracking(vehicle, new PacketVehiclePropertyNBT(this.vehicle.func_145782_y(), getID(), (byte) KEY_NBT_SYNC, nbt));
        }
    }
    
    /**
     * Moves one item from slot slotFrom of iInventoryTo into iInventoryFrom.
     *
     * @param iInventoryFrom
     * @param iInventoryTo
     * @param slotFrom
     * @param slotTo
     * @return true, if an item was moved
     */
    protected boolean moveItemStack(final IInventory iInventoryFrom, final IInventory iInventoryTo, final int slotFrom, final int slotTo) {
        final ItemStack itemStack = iInventoryTo.func_70301_a(slotFrom);
        // slotTo is used only as the side argument of func_102008_b; a sided source can refuse
        // extraction from that slot.
        if (itemStack != null && (!(iInventoryTo instanceof ISidedInventory) || ((ISidedInventory) iInventoryTo).func_102008_b(slotFrom, itemStack, slotTo))) {
            final ItemStack itemStackCopy = itemStack.func_77946_l();
            // One item is taken from the source slot and handed to func_145889_a with side -1.
            final ItemStack itemStack1 = TileEntityHopper.func_145889_a(iInventoryFrom, iInventoryTo.func_70298_a(slotFrom, 1), -1);
            
            // A null or zero-count remainder means the item was placed, so the source is marked
            // changed.
            if (itemStack1 == null || itemStack1.field_77994_a == 0) {
                iInventoryTo.func_70296_d();
                return true;
            }
            // Otherwise the saved stack is put back, leaving the source slot as it was before the
            // attempt.
            iInventoryTo.func_70299_a(slotFrom, itemStackCopy);
        }
        return false;
    }
    
    @Override
    public boolean onActivated(final EntityPlayer player) {
        /** The GUI only opens if the activating player isn't sneaking. */
        if (!super.onActivated(player) && !player.func_70093_af() && func_70300_a(player)) {
            // Only reached when super.onActivated did not already handle the click and the player
            // is in range.
            player.openGui(ModCenter.instance, ModCenter.GUI_VEHPAR_TRANSPORT_ITEM, this.vehicle.field_70170_p, vehicle.func_145782_y(), getID(), 0);
            return true;
        }
        return false;
    }
    
    @Override
    public <T extends Entity & IEntityTrackBound> void onAddedToVehicle(final T vehicle) {
        super.onAddedToVehicle(vehicle);
        // Marking the inventory changed right away builds lastInv and sends the current contents
        // to tracking clients.
        this.func_70296_d();
    }
    
    @Override
    public boolean onItemUse(final ItemStack itemStack, final EntityPlayer player, final World world, final int x, final int y, final int z, final int side, final float px, final float py,
            final float pz) {
        // Using an item on this part never consumes the action.
        return false;
    }
    
    protected boolean onLoad() {
        // Loading is skipped unless loadState is LOAD or BOTH.
        if (!loadState.doLoad()) {
            return false;
        }
        // Looks for an inventory one block above the top of the bounding box, at its x and z
        // centre.
        final IInventory iInventory = TileEntityHopper.func_145893_b(func_145831_w(), func_96107_aA(), this.boundingBox.field_72337_e + 1D, func_96108_aC());
        
        if (iInventory != null) {
            // Only the slots reachable from face 0 decide whether the source is worth scanning.
            if (!getIsEmpty(iInventory, 0)) {
                if (iInventory instanceof ISidedInventory) {
                    final ISidedInventory iSidedInv = (ISidedInventory) iInventory;
                    final int[] arr = iSidedInv.func_94128_d(0);
                    if (arr != null && arr.length > 0) {
                        for (final int i : arr) {
                            // Each call moves at most one item; the first slot that yields an item
                            // ends the load.
                            if (moveItemStack(this, iInventory, i, 0)) {
                                return true;
                            }
                        }
                    }
                    for (int i = 0; i < arr.length; i++) {
                        if (moveItemStack(this, iInventory, arr[i], 0)) {
                            return true;
                        }
                    }
                } else {
                    // A plain inventory is scanned from slot 0 upward.
                    final int size = iInventory.func_70302_i_();
                    for (int i = 0; i < size; i++) {
                        if (moveItemStack(this, iInventory, i, 0)) {
                            return true;
                        }
                    }
                }
                
            }
        } else {
            // Without an inventory above, an item entity at the top of the box is handed to
            // func_145898_a.
            final EntityItem entityitem = TileEntityHopper.func_145897_a(func_145831_w(), func_96107_aA(), this.boundingBox.field_72337_e, func_96108_aC());
            if (entityitem != null) {
                return TileEntityHopper.func_145898_a(this, entityitem);
            }
        }
        return false;
    }
    
    protected boolean onUnload() {
        // Unloading needs loadState UNLOAD or BOTH and at least one filled slot here.
        if (this.loadState.doUnload() && !getIsEmpty(this, 0)) {
            final IInventory iInventory = TileEntityHopper.func_145893_b(func_145831_w(), func_96107_aA(), this.boundingBox.field_72338_b - 1D, func_96108_aC());
            if (iInventory != null) {
                final int size = func_70302_i_();
                for (int i = 0; i < size; i++) {
                    // Own slots are tried in order, and the first moved item ends the unload.
                    if (moveItemStack(iInventory, this, i, 0)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }
    
    @Override
    public void onUpdate(@Nullable final IEntityTrackBoundSection section) {
        super.onUpdate(section);
        
        // Transfers happen only on the server; clients receive results through the sync packet.
        if (vehicle.field_70170_p.field_72995_K) {
            return;
        }
        
        if (transferTimer > 0) {
            --transferTimer;
        } else {
            // Both directions are tried; any successful move starts the cooldown
            if (onUnload() | onLoad()) {
                // Four waiting ticks follow a success, so with steady transfers an attempt happens
                // every fifth tick and moves at most two items.
                transferTimer = 4;
            }
        }
    }
    
    @Override
    public void func_70295_k_() {}
    
    /**
     * Read color and contents of inventory from NBT.
     */
    @Override
    public void readFromNBT(final NBTTagCompound nbt, final ETagCompoundCall callType) {
        super.readFromNBT(nbt, callType);
        
        color.readFromNBT(nbt, getName() + "_color");
        // The array is rebuilt before reading, so slots missing from the NBT end up empty and the
        // size follows the current weightScale.
        inventory = new ItemStack[getInventorySizeFinal()];
        readSlotContentsFromNBT(nbt);
    }
    
    private void readSlotContentsFromNBT(NBTTagCompound nbt) {
        // Reads the list of compound tags (type 10) written under the same key by writeSlotsToNBT
        // or func_70296_d.
        NBTTagList tagList = nbt.func_150295_c(getName() + "_items", 10);
        int invSize = func_70302_i_();
        int tagSize = tagList.func_74745_c();
        for (int i = 0; i < tagSize; ++i) {
            final NBTTagCompound slotNbt = tagList.func_150305_b(i);
            final byte slotByte = slotNbt.func_74771_c("Slot");
            // The Slot value is a signed byte; entries outside 0 to the slot count are dropped,
            // and a slot whose stack fails to load keeps its current content.
            if (slotByte >= 0 && slotByte < invSize) {
                try {
                    this.func_70299_a(slotByte, ItemStack.func_77949_a(slotNbt));
                } catch (Throwable ignored) {
                }
            }
        }
    }
    
    @Override
    public void func_70299_a(final int slot, final ItemStack itemStack) {
        // Writes to slots outside the array are ignored.
        if (inventory != null && slot >= 0 && slot < inventory.length) {
            if (this.vehicle instanceof IEntityTrackBound) {
                ((IEntityTrackBound) vehicle).getWeight();
            }
            inventory[slot] = itemStack;
        }
    }
    
    @Override
    public void setProperty(final int key, final Object property) {
        // Color keys are handled first; a key the color object does not accept goes to the switch.
        if (!color.setProperty(key, property)) {
            switch (key) {
                case KEY_NBT_SYNC:
                    // Slot packets are applied only on the client, over the existing array, so
                    // unsent slots keep their contents.
                    if (vehicle != null && vehicle.field_70170_p.field_72995_K) {
                        readSlotContentsFromNBT((NBTTagCompound)property);
                    }
                    break;
                default:
                    super.setProperty(key, property);
            }
        }
    }
    
    private void writeSlotsToNBT(final NBTTagCompound nbt) {
        final NBTTagList tagList = new NBTTagList();
        int slotID;
        int invSize = func_70302_i_();
        // Every slot is written, empty ones as Slot-only entries.
        for (slotID = 0; slotID < invSize; slotID++) {
            writeSlotToNBT(slotID, tagList);
        }
        nbt.func_74782_a(getName() + "_items", tagList);
    }
    
    private void writeSlotToNBT(int slotID, final NBTTagList tagList) {
        final ItemStack itemStack = func_70301_a(slotID);
        NBTTagCompound nbt = new NBTTagCompound();
        // The byte holds every index because the slot count is capped at 54.
        nbt.func_74774_a("Slot", (byte) slotID);
        if (itemStack != null) {
            itemStack.func_77955_b(nbt);
        }
        tagList.func_74742_a(nbt);
    }
    
    /**
     * Write color and contents of inventory to NBT.
     */
    @Override
    public void writeToNBT(final NBTTagCompound nbt, final ETagCompoundCall callType) {
        super.writeToNBT(nbt, callType);
        final String name = getName();
        
        color.writeToNBT(nbt, name + "_color");
        // ITEM saves keep the color but leave the contents out.
        if (callType != ETagCompoundCall.ITEM) {
            writeSlotsToNBT(nbt);
        }
    }
}
