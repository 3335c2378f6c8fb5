/*
 * Keeps a two-slot table in which each slot holds a sign ID and rotation metadata. setSignIn and
 * clearSignIn change a slot and call markForUpdate, which makes the server send the packet built
 * by func_145844_m from func_145841_b. The client then applies that packet through onDataPacket
 * and func_145839_a.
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
import prinonor.common.util.Helpers;

/**
 * A tile entity for the railway sign.
 * It contains data for which signs are put into which slot.
 */
public class TileEntityRailwaySign extends TileEntity
{

	// int[<slot>][0 = sign ID, 1 = rotation metadata]
	int[][] data = Helpers.getIntArray(2, 2);

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	public void clearSignIn(int slot)
	{
		// An ID of -1 marks the slot as empty, and only such slots are accepted by setSignIn.
		data[slot][0] = -1;
		data[slot][1] = -1;
		this.markForUpdate();
	}


	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		this.func_145841_b(tag);

		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		// 16384 is 128 squared, used as the render distance when the detail preference is above 0.
		return ModConfiguration.PREFERENCES_RenderDetailOther > 0 ? 16384D : super.func_145833_n();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The box is 1.8 blocks tall so the sign's upper part is still rendered.
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1.0D, field_145848_d + 1.8D, field_145849_e + 1.0D);
	}

	public int getRotationMetadata(int slot)
	{
		return data[slot][1];
	}

	public int getSignID(int slot)
	{
		return data[slot][0];
	}

	public void markForUpdate()
	{
		this.func_70296_d();
		this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		this.func_145839_a(pkt.func_148857_g());
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);

		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				// Keys must match those written below; an absent key reads as 0, which setSignIn
				// treats as occupied.
				data[i][j] = tag.func_74762_e("data_" + i + "_" + j);
			}
		}
	}

	public boolean setSignIn(int slot, int sign, final int meta)
	{
		// Slot must be 0 or 1; a filled slot is never overwritten, e.g. sign 5 there returns
		// false.
		if (data[slot][0] == -1)
		{
			// Only rotations 0 to 3 are stored; meta 4 returns false and changes nothing.
			if (meta >= 0 && meta <= 3)
			{
				data[slot][0] = sign;
				data[slot][1] = meta;
				this.markForUpdate();
				return true;
			}
		}
		return false;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);

		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				tag.func_74768_a("data_" + i + "_" + j, data[i][j]);
			}
		}
	}
}
