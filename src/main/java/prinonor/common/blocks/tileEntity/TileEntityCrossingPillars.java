/*
 * Static crossing pillar tile that only stores a rotation value and sends it to clients. Because
 * canUpdate returns false it never ticks, so changes come only through setRotation, which saves
 * and resyncs. The value travels as "Meta" in the description packet, and readFromNBT restores it
 * both when loading and when a client receives it.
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

import prinonor.common.core.ModConfiguration;

public class TileEntityCrossingPillars extends TileEntity
{
    private int rotMeta;


    public TileEntityCrossingPillars()
    {}


    @Override
    public boolean canUpdate()
    {
        // Nothing needs per-tick work, so the world does not tick this tile.
        return false;
    }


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
        // 16384 is 128 squared, so with render detail above 0 the pillars stay drawn up to 128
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

    public int getRotation()
    {
        return this.rotMeta;
    }


    public void markForUpdate()
    {
        // Marks the tile dirty and resends the block, so clients receive the new rotation.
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
        this.rotMeta = nbtTag.func_74762_e("Meta");
    }


    public void setRotation(int fRot)
    {
        // Stored exactly as given, without wrapping to 0 to 3.
        this.rotMeta = fRot;
        markForUpdate();
    }


    @Override
    public void func_145841_b(NBTTagCompound nbtTag)
    {
        super.func_145841_b(nbtTag);
        nbtTag.func_74768_a("Meta", this.rotMeta);
    }
}
