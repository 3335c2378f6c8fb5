/*
 * Crossing light that receives its level from a crossing box through setState, stores it with a
 * rotation and rings a bell while the level is 1 or 2. The tick counts timer down on both sides,
 * but only the server plays the sound. Level and rotation reach clients in the description packet,
 * whose NBT onDataPacket loads with the same readFromNBT used for saving.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.guiding.ILoggingService;

public class TileEntityCrossingLights extends TileEntity
    implements ICrossingStructure
{
    /**
     * Facing 0 to 3 when set through setRotationMeta; saved under "Meta".
     */
    public int rotation;
    /**
     * Crossing level received through setState and saved under "Close"; the bell rings only at 1
     * or 2.
     */
    private int state;
    /**
     * First ring comes 12 ticks after the state leaves 0, then every 40 ticks. The timer is not
     * saved; at state 0 it is set back to 12 for the next cycle.
     */
    private int timer = 12;


    public TileEntityCrossingLights()
    {}


    @Override
    public Packet func_145844_m()
    {
    	NBTTagCompound nbt = new NBTTagCompound();
    	func_145841_b(nbt);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
    }


    @Override
    @SideOnly(Side.CLIENT)
    public double func_145833_n()
    {
        // 16384 is 128 squared, so with render detail above 0 the lights stay drawn up to 128
        // blocks away.
        return (ModConfiguration.PREFERENCES_RenderDetailOther > 0) ? 16384 : super.func_145833_n();
    }


    /**
     * Forces TileEntity to always be rendered by the TESR.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        return INFINITE_EXTENT_AABB;
    }


    @Override
    public int getState()
    {
        return this.state;
    }


    /**
     * @return Getter method, returns {@link #timer}.
     */
    public int getTimer()
    {
        return this.timer;
    }

    @Override
    public ECrossingStructure getType()
    {
        return ECrossingStructure.LIGHT;
    }


    public void markForUpdate()
    {
        func_70296_d();
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }


    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }


    @Override
    public void func_145839_a(NBTTagCompound nbtTag)
    {
        super.func_145839_a(nbtTag);
        this.rotation = nbtTag.func_74762_e("Meta");
        this.state = nbtTag.func_74762_e("Close");
    }


    public void setRotationMeta(int newRotMeta)
    {
        // Java's remainder keeps the sign, so 5 gives 1 but -1 stays -1.
        this.rotation = newRotMeta % 4;
        markForUpdate();
    }


    @Override
    public void setState(int iState)
    {
        // Logs and syncs on every call, even when iState equals the current state.
        ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[STRUCTURE/LIGHTS (@" + this.field_145851_c + "x " + this.field_145848_d + "y " + this.field_145849_e + "z)] Changed state. (" + this.state + " -> " + iState + ")");
        this.state = iState;
        markForUpdate();
    }


    /**
     * Updates this TileEntity.
     */
    @Override
    public void func_145845_h()
    {
        if (this.state > 0)
        {
            // Example: when the state goes to 1, the bell rings on the 12th tick and then every 40
            // ticks after that.
            this.timer--;

            if (this.timer <= 0)
            {
                this.timer = 40;

                // Volume 200%
                if (!this.field_145850_b.field_72995_K && this.state < 3)
                {
                    // The sound is played only on the server; at level 3 the timer keeps running
                    // but no sound plays.
                    this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, "prinonor:crossing_bellSwiss", 2.0F, 1.0F);
                }
            }
        }
        else
        {
            this.timer = 12;
        }
    }


    @Override
    public void func_145841_b(NBTTagCompound nbtTag)
    {
        super.func_145841_b(nbtTag);
        nbtTag.func_74768_a("Meta", this.rotation);
        nbtTag.func_74768_a("Close", this.state);
    }
}
