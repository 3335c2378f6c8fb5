/*
 * Base tile entity for a fuel-driven processing machine. It holds a slot array and a three-entry
 * data array: remaining fuel, the full burn time of the last fuel, and processing progress. Each
 * tick func_145845_h burns one fuel unit, calls onRefuel when fuel runs out, and advances progress
 * until canFinish lets onSmelt run. Slot access, removal and placement go through
 * isIndexPermitted. Changes reach clients through markForUpdate: func_145844_m packs the
 * func_145841_b NBT into a packet, and onDataPacket replays it through func_145839_a.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.MathHelper;

import prinonor.common.core.ModConfiguration;
import prinonor.common.util.Helpers;
import prinonor.common.util.ZnDMathHelper;

public abstract class TileEntityContainerInventory
    extends TileEntity
    implements ISidedInventory
{
    /**
     * Unlocalized name representation of this inventory.
     */
    public final String name;
    
    /** Custom name of this inventory, if any. */
    public String customName;
    /** Reference to internal data. Index 0: Fuel. Index 1: BurnTime. Index 2: Progress. */
    public int[] data = new int[3];
    /** Reference to the slots. */
    public ItemStack[] slots;
    
    
    /**
     * Creates a new TileEntityContainerInventory with given slots.
     * @param slots - ItemStack array to hold the slots.
     * @param name - Unlocalized name representation of this inventory.
     */
    public TileEntityContainerInventory(ItemStack[] slots, String name)
    {
        super();
        this.slots = slots;
        this.name = name;
    }
    
    
    @Override
    public boolean func_102008_b(int slotIndex, ItemStack itemStack, int side)
    {
        // Accepts every slot, stack and side without checks.
        return true;
    }
    
    @Override
    public boolean func_102007_a(int slotIndex, ItemStack itemStack, int side)
    {
        // Delegates to func_94041_b, so any in-range slot with a non-null stack passes.
        return func_94041_b(slotIndex, itemStack);
    }
    
    /**
     * An abstract method which check whether an item is finished processing or not.
     * @return - Whether the item has finished processing.
     */
    protected abstract boolean canFinish();
    
    /**
     * An abstract method which check the conditions in order to process another item.
     * @return - Whether an item can be processed.
     */
    protected abstract boolean canProcess();
    
    @Override
    public void func_70305_f()
    {
    }
    
    @Override
    public ItemStack func_70298_a(int slotIndex, int amount)
    {
        if (isIndexPermitted(slotIndex, 1) && slots[slotIndex] != null)
        {
            ItemStack itemStack;
            
            // Takes the whole stack when it holds no more than amount, e.g. 5 items with amount 8
            // returns all 5 and empties the slot.
            if (slots[slotIndex].field_77994_a <= amount)
            {
                itemStack = slots[slotIndex];
                slots[slotIndex] = null;
            }
            else
            {
                // Otherwise takes amount items through func_77979_a; the check below clears the
                // slot if nothing is left behind.
                itemStack = slots[slotIndex].func_77979_a(amount);
                if (slots[slotIndex].field_77994_a == 0)
                {
                    slots[slotIndex] = null;
                }
            }
            
            markForUpdate();
            return itemStack;
        }
        return null;
    }
    
    /**
     * Retrieves the burn time for a given fuel.
     * @param itemStack - The {@link ItemStack} to get the burn time for.
     * @return - The burn time for given ItemStack.
     */
    public static int getBurnTime(ItemStack itemStack)
    {
        int time = TileEntityFurnace.func_145952_a(itemStack);
        
        // The registry is consulted only when the furnace lookup yields 0 for a non-null stack;
        // any other value from the furnace lookup is used as is.
        if (time == 0 && itemStack != null)
        {
            time = GameRegistry.getFuelValue(itemStack);
        }
        
        return time;
    }
    
    /**
     * Returns the refuel bar size.
     * @return - The refuel bar size in pixels.
     */
    public int getBurnTimeScaled()
    {
        if (isIndexPermitted(0, 0) && isIndexPermitted(1, 0))
        {
            // A zero full burn time is overwritten with 200 in data itself, which keeps the
            // division below from dividing by zero.
            if (data[1] == 0)
            {
                data[1] = 200;
            }
            // Scales remaining fuel to 0..13, e.g. 100 left of 200 gives 100*13/200 = 6.
            return (data[0] * 13 / data[1]);
        }
        return 0;
    }
    
    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbt = new NBTTagCompound();
        func_145841_b(nbt);
        // Sends the whole state written by func_145841_b, which onDataPacket reads back on the
        // receiving side.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
    }
    
    @Override
    public String func_145825_b()
    {
        return func_145818_k_() ? customName : "tile.prinonor.tileEntity." + name;
    }
    
    @Override
    public int func_70297_j_()
    {
        return 64;
    }
    
    @Override
    public int func_70302_i_()
    {
        return slots.length;
    }
    
    @Override
    public ItemStack func_70301_a(int slotIndex)
    {
        // Out-of-range indexes yield null instead of throwing.
        return isIndexPermitted(slotIndex, 1) ? slots[slotIndex] : null;
    }
    
    @Override
    public ItemStack func_70304_b(int slotIndex)
    {
        // Empties the slot and returns its stack; unlike func_70298_a this does not call
        // markForUpdate.
        if (isIndexPermitted(slotIndex, 1) && slots[slotIndex] != null)
        {
            ItemStack itemStack = slots[slotIndex];
            slots[slotIndex] = null;
            return itemStack;
        }
        return null;
    }
    
    @Override
    public boolean func_145818_k_()
    {
        return !Helpers.isUndefined(customName);
    }
    
    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        
        // Drops run only on the server side and only when the configuration flag is set.
        if (!field_145850_b.field_72995_K && ModConfiguration.BLOCKS_ITEMS_MultiBlockDrop)
        {
            for (int i = 0; i < func_70302_i_(); i++)
            {
                ItemStack itemStack = func_70301_a(i);
                
                if (itemStack != null)
                {
                    // Each stack gets one random offset of 0.1 to 0.9 inside the block on every
                    // axis, shared by all its pieces.
                    float dx = ZnDMathHelper.ran.nextFloat() * 0.8F + 0.1F;
                    float dy = ZnDMathHelper.ran.nextFloat() * 0.8F + 0.1F;
                    float dz = ZnDMathHelper.ran.nextFloat() * 0.8F + 0.1F;
                    
                    while (itemStack.field_77994_a > 0)
                    {
                        // Pieces of 10 to 30 items are capped at what remains, e.g. 45 items could
                        // drop as 30, then 12, then the last 3; the slot's own stack is drained to
                        // zero in the process.
                        int size = MathHelper.func_76125_a(ZnDMathHelper.ran.nextInt(21) + 10, 0, itemStack.field_77994_a);
                        itemStack.field_77994_a -= size;
                        EntityItem entityItem = new EntityItem(field_145850_b, field_145851_c + dx, field_145848_d + dy, field_145849_e + dz,
                            new ItemStack(itemStack.func_77973_b(), size, itemStack.func_77960_j()));
                        
                        if (itemStack.func_77942_o())
                        {
                            // Each piece gets a copy of the source stack's tag compound rather
                            // than sharing it.
                            entityItem.func_92059_d().func_77982_d((NBTTagCompound)itemStack.func_77978_p().func_74737_b());
                        }
                        
                        entityItem.field_70159_w = ZnDMathHelper.ran.nextGaussian() * 0.05000000074505806D;
                        // Small Gaussian spread on every axis plus a fixed 0.2 upward push.
                        entityItem.field_70181_x = ZnDMathHelper.ran.nextGaussian() * 0.05000000074505806D + 0.2D;
                        entityItem.field_70179_y = ZnDMathHelper.ran.nextGaussian() * 0.05000000074505806D;
                        field_145850_b.func_72838_d(entityItem);
                    }
                }
            }
        }
    }
    
    /**
     * Distinguishes which array you try to index. This avoids array index out of bound exceptions.
     * @param index - The desired array index.
     * @param type - Array id. 0 = {@link #data}, 1 = {@link #slots}.
     * @return - Whether to allow the indexing or not.
     */
    public boolean isIndexPermitted(int index, int type)
    {
        switch (type)
        {
        case 0:
            return index >= 0 && index < data.length;
        
        case 1:
            return index >= 0 && index < slots.length;
        }
        
        // Any type other than 0 or 1 is never permitted.
        return false;
    }
    
    @Override
    public boolean func_94041_b(int slotIndex, ItemStack itemStack)
    {
        return isIndexPermitted(slotIndex, 1) && itemStack != null;
    }
    
    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while this instance is still the tile at its position and the player's
        // distance value from the block centre is at most 64.0.
        return (field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this) &&
            player.func_70092_e((double)field_145851_c + 0.5D, (double)field_145848_d + 0.5D, (double)field_145849_e + 0.5D) <= 64.0D;
    }
    
    /**
     * Marks this instance to be synchronized.
     */
    public void markForUpdate()
    {
        // Both calls are needed: the first flags the tile as changed, the second asks the world to
        // resend this block, which leads to func_145844_m.
        func_70296_d();
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
    
    /** Called when the {@link TileEntityContainerInventory} refuels. */
    protected void onRefuel()
    {
        // Remaining and full burn time both restart at the fuel value of slot 1.
        data[1] = data[0] = getBurnTime(slots[1]);
        
        // One item is consumed only when the fuel value is positive; a slot that reaches zero is
        // replaced with whatever the item's getContainerItem returns.
        if (data[0] > 0 && slots[1] != null)
        {
            slots[1].field_77994_a--;
            
            if (slots[1].field_77994_a == 0)
            {
                slots[1] = slots[1].func_77973_b().getContainerItem(slots[1]);
            }
        }
    }
    
    /** Called when the {@link TileEntityContainerInventory} finishes smelting an item. */
    protected abstract void onSmelt();
    
    @Override
    public void func_70295_k_()
    {
    }
    
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        
        /* Read data. */
        for (int i = 0; i < data.length; i++)
        {
            // Missing data tags read as 0.
            data[i] = nbt.func_74762_e("Data_" + i);
        }
        
        /* Read items. */
        slots = new ItemStack[func_70302_i_()];
        NBTTagCompound item;
        NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);
        
        for (int i = 0; i < nbtTagList.func_74745_c(); i++)
        {
            item = nbtTagList.func_150305_b(i);
            byte slot = item.func_74771_c("Slot");
            
            if (slot >= 0 && slot < slots.length)
            {
                try
                {
                    // A stack that fails to load is ignored and its slot stays null.
                    slots[slot] = ItemStack.func_77949_a(item);
                }
                catch (Throwable e)
                {
                }
            }
        }
        
        /* Read custom name. */
        if (nbt.func_150297_b("CustomName", 8))
        {
            customName = nbt.func_74779_i("CustomName");
        }
    }
    
    @Override
    public void func_70299_a(int slotIndex, ItemStack itemStack)
    {
        if (isIndexPermitted(slotIndex, 1))
        {
            // Stacks with a count below 1 are stored as null.
            slots[slotIndex] = itemStack != null && itemStack.field_77994_a < 1 ? null : itemStack;
            
            if (itemStack != null && itemStack.field_77994_a > func_70297_j_())
            {
                // The clamp changes the same object that was just stored, so an oversized stack
                // ends up in the slot as 64.
                itemStack.field_77994_a = func_70297_j_();
            }
            
            markForUpdate();
        }
    }
    
    @Override
    public void func_145845_h()
    {
        // Records whether fuel was burning at the start of the tick, so a change in burning state
        // can be detected below.
        boolean burn = data[0] > 0;
        boolean update = false;
        
        /* Progress fuel. */
        if (burn)
        {
            // Fuel is decremented on both sides, but refuelling and progress run only on the
            // server.
            data[0]--;
        }
        
        if (!field_145850_b.field_72995_K)
        {
            // Work happens while fuel remains, or while slots 0 and 1 both hold stacks so a refuel
            // is possible.
            if (data[0] != 0 || !(slots[1] == null || slots[0] == null))
            {
                // E.g. fuel at 1 drops to 0 above; if canProcess holds, onRefuel restarts it this
                // same tick and progress continues below.
                if (data[0] == 0 && canProcess())
                {
                    onRefuel();
                    update = true;
                }
                
                /* Progress smelting. */
                if (data[0] > 0 && canProcess())
                {
                    data[2]++;
                    if (canFinish())
                    {
                        onSmelt();
                        data[2] = 0;
                        update = true;
                    }
                }
                else
                {
                    // Progress is lost whenever fuel or canProcess is missing, so processing must
                    // run without interruption.
                    data[2] = 0;
                }
            }
            
            if (burn != data[0] > 0)
            {
                update = true;
            }
            
            // With no fuel, progress resets and an update is sent on every tick spent idle.
            if (data[0] == 0)
            {
                data[2] = 0;
                update = true;
            }
        }
        
        /* Send update packet. */
        if (update)
        {
            markForUpdate();
        }
    }
    
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        
        /* Write data. */
        for (int i = 0; i < data.length; i++)
        {
            nbt.func_74768_a("Data_" + i, data[i]);
        }
        
        /* Write items. */
        NBTTagCompound item;
        NBTTagList nbtTagList = new NBTTagList();
        
        for (int i = 0; i < slots.length; i++)
        {
            if (slots[i] != null)
            {
                item = new NBTTagCompound();
                // Each stack is saved with its slot index as a byte, which func_145839_a uses to
                // place it again.
                slots[i].func_77955_b(item).func_74774_a("Slot", (byte)i);
                nbtTagList.func_74742_a(item);
            }
        }
        nbt.func_74782_a("Items", nbtTagList);
        
        /* Write custom name. */
        if (func_145818_k_())
        {
            // Only written when func_145818_k_ reports a defined custom name.
            nbt.func_74778_a("CustomName", customName);
        }
    }
}
