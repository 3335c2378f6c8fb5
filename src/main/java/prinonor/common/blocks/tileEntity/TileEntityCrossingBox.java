/*
 * Drives a group of linked crossing structures from one box. Requests come in through setInQueue,
 * and the server tick handles them in processRequest, where forced ones pass through applyState to
 * set stateRequested and the usage flag. The tick then moves stateTimer one step per tick toward
 * that target, getState maps the timer to levels 0 to 3, and onStateChanged pushes the level to
 * each listed structure. Changes go through markForUpdate, so the description packet carries the
 * full NBT to clients, where only the door animation runs. While disconnected, usage changes are
 * ignored and the target comes from the GUI packet instead.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.structures.ILockable;
import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.guiding.IGuidableObject;
import prinonor.common.guiding.ILoggingService;
import prinonor.common.guiding.transmission.ASTTransmitted;
import prinonor.common.guiding.transmission.StateAnswer;
import prinonor.common.guiding.transmission.StateRequest;
import prinonor.common.network.packet.gui.PacketGUICrossingBox;

public class TileEntityCrossingBox extends TileEntity
    implements ICrossingStructure, IGuidableObject, ILockable
{

    /**
     * Saved to NBT and copied into each StateAnswer built by processRequest.
     */
    private int maxState;
    
    /**
     * Client-side door angle, stepped by 4 per tick between 0 and 80 toward the isOpen target, so
     * a full swing takes 20 ticks.
     */
    @SideOnly(Side.CLIENT)
    public int rotationDoor;

    /**
     * Tick thresholds for getState: level 2 starts once stateTimer reaches CL1 and level 3 once it
     * reaches CL1+CL2+CL3, so the defaults 600, 100 and 500 give 600 and 1200. CL1+CL2 is also the
     * point where barriers start following the box.
     */
    private int shutTimerMax_CL1;
    private int shutTimerMax_CL2;
    private int shutTimerMax_CL3;
    
    /**
     * Target level that the server tick moves stateTimer toward; set by applyState or, when
     * disconnected, straight from the GUI packet.
     */
    private int stateRequested;
    /**
     * Ticks counted toward the target; getState derives the current level from this value alone.
     */
    private int stateTimer;
    
    /** Timer used to throttle processRequest() */
    private int updateTimer;
    
    /**
     * applyState only acts at 1, where it accepts a level above 0 and moves to 2, or at 2, where
     * it accepts level 0 and moves back to 1; at 0 every forced request is refused.
     */
    private int usage;

    /**
     * When true, getObjectUsage reports 0, setUsageFlag does nothing and setStateByPacket becomes
     * the way to change stateRequested.
     */
    public boolean isDisconnected;
    /**
     * Door target toggled by updateDoors and read by the client tick; it is not written to NBT.
     */
    public boolean isOpen;
    
    /**
     * Usernames holding a lock, read and changed only through ILockable.LockableHelper; starts
     * empty.
     */
    protected String[] lockedBy = new String[0];
    /**
     * Linked structure positions; onStateChanged drops entries whose tile entity is no longer an
     * ICrossingStructure.
     */
    protected List<CrossingStructureInstance> structures;
    /**
     * Pending requests taken in list order by processRequest; each taken request adds one
     * StateAnswer to queueAns.
     */
    private List<StateRequest> queueReq;
    private List<StateAnswer> queueAns;
    

    /**
     * Default constructor.
     */
    public TileEntityCrossingBox()
    {
        this.structures = new ArrayList<CrossingStructureInstance>();
        this.queueReq = new ArrayList<StateRequest>();
        this.queueAns = new ArrayList<StateAnswer>();
        
        this.maxState = 0;
        this.shutTimerMax_CL1 = 600;
        this.shutTimerMax_CL2 = 100;
        this.shutTimerMax_CL3 = 500;
        
        this.stateRequested = 0;
        this.stateTimer = 0;

        // Counts down once per tick without a successful request; at 0 the tick refreshes
        // structures and resets it to 10, so they are refreshed every 11 ticks.
        this.updateTimer = 10;
        
        this.usage = 0;
        this.isDisconnected = false;
    }

    /**
     * Applies the <b>newState</b> to this Structure.
     */
    private boolean applyState(int newState)
    {
        // Returns true only on a real transition. Example: at usage 1, newState 3 sets the target
        // to 3 and usage to 2; after that a request for 2 is refused until a request for 0
        // arrives, and at usage 1 a request for 0 is refused.
        if (this.usage > 0)
        {
            if (this.usage == 1 && newState > 0)
            {
                ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[STRUCTURE/CRS_BOX (@" + this.field_145851_c + "x " + this.field_145848_d + "y " + this.field_145849_e + "z)] Changed state. (" + getState() + " -> " + newState + ")");
                this.stateRequested = newState;
                this.usage = 2;
                return true;
            }
            else if (this.usage == 2 && newState == 0)
            {
                ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[STRUCTURE/CRS_BOX (@" + this.field_145851_c + "x " + this.field_145848_d + "y " + this.field_145849_e + "z)] Changed state. (" + getState() + " -> " + newState + ")");
                this.stateRequested = 0;
                // The timer is zeroed at once instead of counted down, so getState drops straight
                // to 0 and the next onStateChanged sends 0 to every structure.
                this.stateTimer = 0;
                this.usage = 1;
                return true;
            }
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#getDescriptionPacket()
     */
    @Override
    public Packet func_145844_m()
    {
        // The full saved state goes into the packet, so clients receive exactly the fields
        // readFromNBT restores.
        NBTTagCompound nbt = new NBTTagCompound();
        func_145841_b(nbt);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.ILockable#getIsLocked(java.lang.String[])
     */
    @Override
    public boolean getIsLocked(String... Username)
    {
    	return ILockable.LockableHelper.getIsLocked(this.lockedBy, Username);
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.ILockable#getLockedBy()
     */
    @Override
    public String[] getLockedBy()
    {
    	return this.lockedBy;
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#getMaxRenderDistanceSquared()
     */
    @SideOnly(Side.CLIENT)
    @Override
    public double func_145833_n()
    {
        // 16384 is 128 squared, so with render detail above 0 the box stays drawn up to 128 blocks
        // away.
        return (ModConfiguration.PREFERENCES_RenderDetailOther > 0) ? 16384.0D : super.func_145833_n();
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.crossing.ICrossingStructure#getState()
     */
    @Override
    public int getState()
    {
        // With the defaults 600, 100 and 500: a timer of 0 gives 0, 1 to 599 gives 1, 600 to 1199
        // gives 2, and 1200 or more gives 3.
        return (this.stateTimer > this.shutTimerMax_CL3+this.shutTimerMax_CL2+this.shutTimerMax_CL1-1) ? 3 : (this.stateTimer > this.shutTimerMax_CL1-1) ? 2 : (this.stateTimer > 0) ? 1 : 0;
    }

    /**
     * Gets Crossing Close Timers.
     * @return CrossingClose Timers
     */
    public int[] getTimerSettings()
    {
        // Returns a new array in the order CL1, CL2, CL3, the same indexes setTextChanged uses.
        int[] unpacked = new int[3];
        unpacked[0] = this.shutTimerMax_CL1;
        unpacked[1] = this.shutTimerMax_CL2;
        unpacked[2] = this.shutTimerMax_CL3;
        return unpacked;
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.crossing.ICrossingStructure#getType()
     */
    @Override
    public ECrossingStructure getType()
    {
        return ECrossingStructure.BOX;
    }

    /*
     * (non-Javadoc)
     * @see prinonor.common.guiding.IGuidableObject#getObjectUsage()
     */
    @Override
    public int getObjectUsage()
    {
        // A disconnected box reports usage 0 whatever flag is stored.
        return (this.isDisconnected) ? 0 : this.usage;
    }

    /**
     * Notify other players about changes.
     */
    public void markForUpdate()
    {
        // Marks the tile dirty so it is saved and asks the world to resend the block, which sends
        // the description packet to clients.
        func_70296_d();
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#onDataPacket(net.minecraft.network.NetworkManager, net.minecraft.network.play.server.S35PacketUpdateTileEntity)
     */
    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet)
    {
        // Overwrites client fields with the server's NBT through the same readFromNBT used for
        // loading.
        func_145839_a(packet.func_148857_g());
    }

    /**
     * This method applies the block's state.
     */
    protected void onStateChanged()
    {
        // currState is computed once, so every structure in this pass gets the same level.
        int currState = getState();
        TileEntity tileEntity;

        Iterator<CrossingStructureInstance> itera = this.structures.iterator();
        while (itera.hasNext())
        {
            CrossingStructureInstance instance = itera.next();
            tileEntity = this.field_145850_b.func_147438_o(instance.x, instance.y, instance.z);

            if (tileEntity instanceof ICrossingStructure)
            {
                // A structure is updated unless it already shows currState, or it is a barrier
                // while the target is 2 or 3 and stateTimer is below CL1+CL2. With the defaults,
                // lights follow from tick 1 while barriers hold until tick 700.
                if (!((((ICrossingStructure) tileEntity).getType() == ECrossingStructure.BARRIER && this.stateRequested > 1 && this.stateTimer < this.shutTimerMax_CL1+this.shutTimerMax_CL2) || ((ICrossingStructure) tileEntity).getState() == currState))
                {
                    ((ICrossingStructure) tileEntity).setState(currState);
                }
            }
            else
            {
                // Removing through the iterator keeps the loop valid; a position whose tile entity
                // is gone or of another kind is dropped for good.
                itera.remove();
            }
        }
    }

    /**
     * Process Queue for Requests.
     */
    private boolean processRequest()
    {
        // currState is read before any request is applied, so answers report the level from before
        // this pass.
        if (this.queueReq.size() > 0)
        {
            int currState = getState();
            boolean flag = false;

            Iterator<StateRequest> itera = this.queueReq.iterator();
            while (itera.hasNext())
            {
                StateRequest req = itera.next();

                if (req.getIsStateForced())
                {
                    flag = applyState(req.getRequestedState());
                }
                else
                {
                    // An unforced request only asks whether the box has already reached the
                    // requested level; it never changes the state.
                    flag = currState >= req.getRequestedState();
                }

                // Each taken request gets one answer and leaves the queue, whether or not it
                // succeeded.
                this.queueAns.add(new StateAnswer(req.getFrequency(), req.getRequestNumber(), currState, this.maxState, flag));
                itera.remove();

                if (flag)
                {
                    markForUpdate();
                    // Stopping at the first true result leaves later requests for following ticks,
                    // and the true return makes the tick refresh structures at once.
                    return true;
                }
                    
            }
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#readFromNBT(net.minecraft.nbt.NBTTagCompound)
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        this.maxState = nbt.func_74762_e("MaxState");

        this.shutTimerMax_CL1 = nbt.func_74762_e("TimeC1");
        this.shutTimerMax_CL2 = nbt.func_74762_e("TimeC2");
        this.shutTimerMax_CL3 = nbt.func_74762_e("TimeC3");

        this.stateRequested = nbt.func_74762_e("StateRequested");
        this.stateTimer = nbt.func_74762_e("StateTimer");

        this.usage = nbt.func_74762_e("UsageFlag");
        this.isDisconnected = nbt.func_74767_n("Disconnected");

        this.lockedBy = ILockable.LockableHelper.readFromNBT(nbt);
        
        // Only entries whose label still resolves through ECrossingStructure.getType are restored,
        // so the list can come back shorter than the saved count.
        int j = nbt.func_74762_e("Structures");

        // Clearing first matters because this also runs for every client packet; without it the
        // entries would pile up.
        this.structures.clear();
        for (int i = 0; i < j; i++)
        {
            String label = nbt.func_74779_i("Structure_Label_" + i);
            if (ECrossingStructure.getType(label) != null)
            {
                this.structures.add(new CrossingStructureInstance(nbt.func_74762_e("Structure_X_" + i), nbt.func_74762_e("Structure_Y_" + i), nbt.func_74762_e("Structure_Z_" + i), label));
            }
        }
    }

    /**
     * Adds a new Crossing Structure.
     */
    public boolean setCrossingIndex(int[] coords, String label)
    {
        // coords must hold at least x, y and z. ArrayList.add always returns true, so any
        // resolvable label is added, even for a position already in the list.
        if (ECrossingStructure.getType(label) != null)
        {
            if (this.structures.add(new CrossingStructureInstance(coords[0], coords[1], coords[2], label)))
            {
                markForUpdate();
                return true;
            }

            return false;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see prinonor.common.guiding.IGuidableObject#setInQueue(prinonor.common.guiding.transmission.ASTTransmitted)
     */
    @Override
    public boolean setInQueue(ASTTransmitted transmission)
    {
        // Only StateRequest transmissions are queued; anything else returns false and leaves the
        // box as it is.
        if (transmission instanceof StateRequest)
        {
            if (this.queueReq.add((StateRequest) transmission))
            {
                markForUpdate();
                return true;
            }

            return false;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.ILockable#setLockedBy(java.lang.String, boolean)
     */
    @Override
    public void setLockedBy(String Username, boolean lock)
    {
    	// Stores the list the helper returns and syncs it to clients.
    	this.lockedBy = ILockable.LockableHelper.setLockedBy(this.lockedBy, Username, lock);
        markForUpdate();
    }

    /*
     * (non-Javadoc)
     * @see prinonor.api.structures.crossing.ICrossingStructure#setState(int)
     */
    @Override
    public final void setState(int state)
    {
    	// Manually controlling this is forbidden, as it's done through setStateByPacket().
    }
    
    /**
     * This is used for manual control of the Crossing Box. Overwritten because setState(iState) is manually not usable.
     */
    public final void setStateByPacket(IMessage packet)
    {
        // Acts only while disconnected. The packet value becomes the target without a range check,
        // structures are refreshed right away with the current level, and the tick then moves
        // stateTimer toward the new target.
        if (packet instanceof PacketGUICrossingBox && this.isDisconnected)
        {
            this.stateRequested = ((PacketGUICrossingBox) packet).getState();
            onStateChanged();
            markForUpdate();
        }
    }

    /**
     * Set Crossing Closing Timers.
     */
    public void setTextChanged(byte textIndex, int newText)
    {
        // Accepts 0 to 9999 inclusive; a value outside that range returns without changing or
        // syncing anything.
        if (newText < 0 || newText > 9999)
        {
            return;
        }

        // Index 0, 1 and 2 set CL1, CL2 and CL3; any other index changes nothing but still syncs.
        switch (textIndex)
        {
            case 0:
                this.shutTimerMax_CL1 = newText;
                break;
            case 1:
                this.shutTimerMax_CL2 = newText;
                break;
            case 2:
                this.shutTimerMax_CL3 = newText;
                break;
        }

        markForUpdate();
        return;
    }

    /*
     * (non-Javadoc)
     * @see prinonor.common.guiding.IGuidableObject#setUsageFlag(int)
     */
    @Override
    public void setUsageFlag(int usage)
    {
        // While disconnected the flag stays as it is, and nothing is logged or synced.
        if (!this.isDisconnected)
        {
            ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[STRUCTURE/CRS_BOX (@" + this.field_145851_c + "x " + this.field_145848_d + "y " + this.field_145849_e + "z)] Changed usage flag. (" + this.usage + " -> " + usage + ")");
            this.usage = usage;
            markForUpdate();
        }
    }

    public void updateDoors()
    {
        // Flips the door target; the client tick then swings rotationDoor toward 80 or 0.
        this.isOpen = !this.isOpen;
        markForUpdate();
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#updateEntity()
     */
    @Override
    public void func_145845_h()
    {
        /** SERVER **/
        if (!this.field_145850_b.field_72995_K)
        {
            // processRequest runs only while updateTimer is not 0. When a request succeeds or the
            // countdown reaches 0, structures are refreshed and the countdown restarts at 10.
            if (this.updateTimer != 0 && !processRequest())
            {
                if (this.updateTimer > 0)
                {
                    this.updateTimer--;
                }
            }
            else
            {
                onStateChanged();
                this.updateTimer = 10;
            }
            
            // Timer Process
            if (getState() < this.stateRequested)
            {
                // Counting up by one per tick: a target of 3 with the default timers reaches level
                // 1 after 1 tick, 2 after 600 and 3 after 1200. Each step syncs, so clients follow
                // the timer.
                this.stateTimer++;
                markForUpdate();
            }
            else if (getState() > this.stateRequested)
            {
                // Lowering jumps straight to the first timer value of the target level. Example: a
                // target of 2 sets 600 with the defaults, which getState maps to 2.
                switch (this.stateRequested)
                {
                    case 0:
                        this.stateTimer = 0;
                        break;

                    case 1:
                        this.stateTimer = 1;
                        break;

                    case 2:
                        this.stateTimer = this.shutTimerMax_CL1;
                        break;

                    case 3:
                        this.stateTimer = this.shutTimerMax_CL3;
                        break;

                    default:
                        break;
                }

                markForUpdate();
            }
        }
        /** CLIENT **/
        else
        {
            // The client only animates the door, 4 per tick, so going from 0 to 80 or back takes
            // 20 ticks.
            if (this.isOpen)
            {
                if (this.rotationDoor < 80)
                {
                    this.rotationDoor += 4;

                    if (this.rotationDoor > 80)
                    {
                        this.rotationDoor = 0;
                    }
                }
            }
            else
            {
                if (this.rotationDoor > 0)
                {
                    // Clamped at 0 in case the angle is not a multiple of 4.
                    this.rotationDoor -= 4;

                    if (this.rotationDoor < 0)
                    {
                        this.rotationDoor = 0;
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see net.minecraft.tileentity.TileEntity#writeToNBT(net.minecraft.nbt.NBTTagCompound)
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        nbt.func_74768_a("MaxState", this.maxState);

        nbt.func_74768_a("TimeC1", this.shutTimerMax_CL1);
        nbt.func_74768_a("TimeC2", this.shutTimerMax_CL2);
        nbt.func_74768_a("TimeC3", this.shutTimerMax_CL3);

        nbt.func_74768_a("StateRequested", this.stateRequested);
        nbt.func_74768_a("StateTimer", this.stateTimer);

        // The count is written so readFromNBT knows how many indexed Structure keys to read.
        nbt.func_74768_a("Structures", this.structures.size());

        nbt.func_74768_a("UsageFlag", this.usage);
        nbt.func_74757_a("Disconnected", this.isDisconnected);

        ILockable.LockableHelper.writeToNBT(nbt, this.lockedBy);
        
        // Keys carry the list index, so entries come back in the same order.
        for (int i = 0; i < this.structures.size(); i++)
        {
            CrossingStructureInstance instance = this.structures.get(i);
            nbt.func_74768_a("Structure_X_" + i, instance.x);
            nbt.func_74768_a("Structure_Y_" + i, instance.y);
            nbt.func_74768_a("Structure_Z_" + i, instance.z);
            nbt.func_74778_a("Structure_Label_" + i, instance.label);
        }
    }

    /**
     * Used to have lookup links for Structures.
     *
     */
    public class CrossingStructureInstance
    {
        /**
         * Fixed position and label of one linked structure; readFromNBT checks the label against
         * ECrossingStructure.
         */
        public final int x;
        public final int y;
        public final int z;
        public final String label;

        public CrossingStructureInstance(int x, int y, int z, String label)
        {
            this.x = x;
            this.y = y;
            this.z = z;
            this.label = label;
        }
    }

}
