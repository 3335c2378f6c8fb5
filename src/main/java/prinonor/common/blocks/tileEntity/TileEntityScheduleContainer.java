package prinonor.common.blocks.tileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.guiding.IScheduleContainer;
import prinonor.api.guiding.ScheduleData;
import prinonor.api.structures.ILockable;

/** Superclass for all blocks that can hold schedules. */
public class TileEntityScheduleContainer extends TileEntity implements ILockable, IScheduleContainer
{
	/** List of all schedules this box has */
	List<ScheduleData> schedules;
	/** A list of names that lock this tile entity */
	protected String[] lockedBy;


	/** Default constructor for use by subclasses */
	public TileEntityScheduleContainer()
	{
		super();
		this.schedules = new ArrayList<ScheduleData>();
		this.lockedBy = new String[] {};
	}


	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		this.func_145841_b(tag);

		// The packet carries the locks and all schedules through the save method.
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
	}

	@Override
	public boolean getIsLocked(final String... names)
	{
		return LockableHelper.getIsLocked(this.lockedBy, names);
	}

	@Override
	public String[] getLockedBy()
	{
		return this.lockedBy;
	}

	public List<ScheduleData> getSchedules()
	{
		// This returns the live list; changes made through it do not mark the tile for update.
		return this.schedules;
	}

	/** Marks this tile dirty and performs a block update. */
	public void markForUpdate()
	{
		this.func_70296_d();
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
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

		this.lockedBy = LockableHelper.readFromNBT(tag);

		/* Read schedules from NBT data. */
		this.schedules.clear();
		int i = 0;
		// Reads Data_0, Data_1 and so on, and stops at the first entry that is missing or has
		// platform 0. A schedule with platform 0 and every schedule after it are therefore not
		// loaded.
		do
		{
			ScheduleData temp = ScheduleData.readFromNBT(tag, "Data_" + i);
			if (temp != null && temp.platform != 0)
			{
				this.schedules.add(temp);
				i++;
			}
			else
			{
				i = -1;
			}
		}while (i != -1);
	}

	@Override
	public void removeSchedule(final int index)
	{
		try
		{
			// An out-of-range index is ignored and no update is sent.
			this.schedules.remove(index);
			this.markForUpdate();
		}
		catch (IndexOutOfBoundsException e)
		{
			/* Ignore. */
		}
	}

	@Override
	public void setLockedBy(final String username, final boolean remove)
	{
		this.lockedBy = LockableHelper.setLockedBy(this.lockedBy, username, remove);
		this.markForUpdate();
	}

	@Override
	public void func_145845_h()
	{
		/* Nothing here */
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);

		LockableHelper.writeToNBT(tag, this.lockedBy);

		/* Save schedules. */
		for (int i = 0; i < this.schedules.size(); i++)
		{
			ScheduleData temp = this.schedules.get(i);
			if (temp != null)
			{
				// Indices follow list positions, so a null entry leaves a gap in the indices.
				// Loading stops at that gap.
				tag = temp.writeToNBT(tag, "Data_" + i);
			}
		}
	}

	/** Adds a schedule to be used with railway stations or trains to the list. */
	@Override
	public void writeSchedule(final ScheduleData data)
	{
		this.schedules.add(data);
		this.markForUpdate();
	}
}
