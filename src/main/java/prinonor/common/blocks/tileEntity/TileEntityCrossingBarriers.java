/*
 * Level-crossing barrier tile that animates its barrier arm and places or removes collision blocks
 * along the arm. setState stores a state from 0 to 3 and logs the change; each tick func_145845_h
 * moves rotationBarrier toward 0 (states 0 and 1) or toward 100 (states 2 and 3) in steps of 1.25.
 * It then fills or clears the cells beside the post depending on whether the arm is fully down.
 * Rotation, state and arm angle travel through NBT, which func_145844_m and onDataPacket also use
 * to sync clients after markForUpdate.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.api.structures.tracks.RailwaySectionBase;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.guiding.ILoggingService;

public class TileEntityCrossingBarriers
    extends TileEntity
    implements ICrossingStructure
{
    /* General */
    private int state;
    /**
     * Counts down in state 2 between repeats of the closing sound.
     */
    private int timer;
    /**
     * Kept in range 0 to 3 by setRotationMetadata; it selects the render box, the collision block
     * metadata and the orientation of the gag offsets.
     */
    public int rotation;
    
    /* Rendering */
    public static final float barRotaMin = 100.0F;
    /**
     * Both constants equal the literals used in func_145845_h: a fully closed angle of 100 reached
     * in 1.25 steps, which takes 80 ticks from 0.
     */
    public static final float barRotaDiv = 1.25F;
    public float rotationBarrier;
    
    
    /** Builds and returns the Packet to be sent to the client. */
    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        func_145841_b(nbtTagCompound);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTagCompound);
    }
    
    /** @return - Whether the barriers have chains attached or not. */
    public boolean getHasChains()
    {
        // Odd block metadata means chains are present, which adds a second row of collision blocks
        // at ground level.
        return func_145832_p() % 2 != 0;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public double func_145833_n()
    {
        // Any detail setting above 0 raises the render distance value to 16384.
        return ModConfiguration.PREFERENCES_RenderDetailOther > 0 ? 16384.0D : super.func_145833_n();
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        switch (rotation)
        {
        case 0:
            // Each rotation stretches the box four extra blocks along the arm, e.g. rotation 0
            // spans x-4 to x+1, and the box is 5.5 blocks tall.
            return AxisAlignedBB.func_72330_a(field_145851_c - 4.0D, field_145848_d, field_145849_e, field_145851_c + 1.0D, field_145848_d + 5.5D, field_145849_e + 1.0D);
        
        case 1:
            return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e - 4.0D, field_145851_c + 1.0D, field_145848_d + 5.5D, field_145849_e + 1.0D);
        
        case 2:
            return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 5.0D, field_145848_d + 5.5D, field_145849_e + 1.0D);
        
        case 3:
            return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1.0D, field_145848_d + 5.5D, field_145849_e + 5.0D);
        
        default:
            return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1.0D, field_145848_d + 5.5D, field_145849_e + 1.0D);
        }
    }
    
    @Override
    public int getState()
    {
        return state;
    }
    
    @Override
    public ECrossingStructure getType()
    {
        return ECrossingStructure.BARRIER;
    }
    
    /** Marks this instance to be synchronized. */
    public void markForUpdate()
    {
        func_70296_d();
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }
    
    /** Called from Minecraft when the NetworkManager detects that this TileEntity has been updated, ie you just received a Packet. */
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
    
    /** Reads a tile entity from NBT. */
    @Override
    public void func_145839_a(NBTTagCompound nbtTagCompound)
    {
        super.func_145839_a(nbtTagCompound);
        rotation = nbtTagCompound.func_74762_e("Rotation");
        state = nbtTagCompound.func_74762_e("State");
        rotationBarrier = nbtTagCompound.func_74760_g("RotationBarrier");
    }
    
    /** Updates the rotational metadata, used as cache. */
    public void setRotationMetadata(int rotation)
    {
        // E.g. 6 becomes 2; a negative input stays negative and falls to the single-block default
        // box.
        this.rotation = rotation % 4;
        markForUpdate();
    }
    
    @Override
    public void setState(int state)
    {
        ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[STRUCTURE/BARRIER (@" + field_145851_c + "x " + field_145848_d + "y " + field_145849_e +
            "z)] Changed state. (" + this.state + " -> " + state + ")");
        this.state = state;
        markForUpdate();
    }
    
    @Override
    public void func_145845_h()
    {
        /* Rotate barriers. */
        switch (state)
        {
        /* Open / Barriers opened. */
        case 0:
        // States 0 and 1 raise the arm step by step and snap it to exactly 0 once it stops being
        // positive.
        case 1:
            if (rotationBarrier > 0.0F)
            {
                rotationBarrier -= 1.25F;
            }
            else
            {
                rotationBarrier = 0.0F;
            }
            break;
        
        /* Closing / Lights activated or barriers closing. */
        case 2:
            timer--;
            if (timer <= 0)
            {
                // The sound repeats every 26 ticks and is played only on the server side.
                timer = 26;
                if (!field_145850_b.field_72995_K)
                {
                    field_145850_b.func_72908_a(field_145851_c, field_145848_d, field_145849_e, "prinonor:crossing_close", 1.5F, 0.95F);
                }
            }
        // Without a break, state 2 continues into this case, so the arm also lowers while the
        // sound plays.
        case 3:
            if (rotationBarrier < 100.0F)
            {
                rotationBarrier += 1.25F;
            }
            else
            {
                // Snapping to exactly 100 is what lets the equality check below detect a fully
                // closed arm.
                rotationBarrier = 100.0F;
            }
            break;
        }
        
        /* Update collisions for the entire crossing structure. */
        boolean rotation2 = rotationBarrier == 100.0F;
        List<int[]> blocks = new ArrayList<int[]>();
        
        for (int i = 1; i < 4; i++)
        {
            // Offsets for the three cells beside the post, before they are oriented by the current
            // rotation.
            blocks.add(new int[] {-i, 0, 0});
        }
        
        for (int[] block : RailwaySectionBase.getGagBlocksWithRotation(0, rotation, blocks))
        {
            block[0] += field_145851_c;
            block[1] += field_145848_d;
            block[2] += field_145849_e;
            
            if (rotation2)
            {
                if (field_145850_b.func_147437_c(block[0], block[1] + 1, block[2]))
                {
                    // While fully closed, collision blocks go only into air cells one level up,
                    // with metadata equal to the rotation; chained barriers also fill ground-level
                    // cells using rotation + 4.
                    field_145850_b.func_147465_d(block[0], block[1] + 1, block[2], ModCenter.BlockCollisionbox, rotation, 2);
                }
                if (getHasChains() && field_145850_b.func_147437_c(block[0], block[1], block[2]))
                {
                    field_145850_b.func_147465_d(block[0], block[1], block[2], ModCenter.BlockCollisionbox, rotation + 4, 2);
                }
            }
            else
            {
                // While not fully closed, only cells holding the collision block are cleared, so
                // other blocks placed there are left alone.
                if (field_145850_b.func_147439_a(block[0], block[1] + 1, block[2]) == ModCenter.BlockCollisionbox)
                {
                    field_145850_b.func_147468_f(block[0], block[1] + 1, block[2]);
                }
                if (getHasChains() && field_145850_b.func_147439_a(block[0], block[1], block[2]) == ModCenter.BlockCollisionbox)
                {
                    field_145850_b.func_147468_f(block[0], block[1], block[2]);
                }
            }
        }
    }
    
    /** Writes a tile entity to NBT. */
    @Override
    public void func_145841_b(NBTTagCompound nbtTagCompound)
    {
        super.func_145841_b(nbtTagCompound);
        nbtTagCompound.func_74768_a("Rotation", rotation);
        nbtTagCompound.func_74768_a("State", state);
        // The arm angle is saved so the animation resumes at the same point after reload or sync.
        nbtTagCompound.func_74776_a("RotationBarrier", rotationBarrier);
    }
}
