/*
 * Watches the space above the block for minecarts and track-bound entities and counts them per
 * direction of travel. The block metadata (0 to 3) chooses two half-boxes, A and B; each entity is
 * counted once per box by UUID, A raising the counter and B lowering it. When a newly counted
 * entity brings the counter back to zero, every stored crossing box gets a state request whose
 * value depends on which box counted first that tick. Crossing and speaker coordinates and the
 * counter go to NBT and reach clients through the description packet; both trigger methods drop
 * coordinates whose tile entity no longer fits.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.api.guiding.ScheduleData;
import prinonor.api.structures.ISpeaker;
import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.common.core.ModConfiguration;
import prinonor.common.guiding.IGuidableObject;
import prinonor.common.guiding.transmission.StateRequest;

public class TileEntityContact extends TileEntity
{

	List<int[]> coords_crossing = new ArrayList<int[]>();
	List<int[]> coords_speaker = new ArrayList<int[]>();
	/**
	 * UUIDs already counted in box A and box B; they keep an entity from being counted again on
	 * every tick it stays inside.
	 */
	List<UUID> uuid_A = new ArrayList<UUID>();
	List<UUID> uuid_B = new ArrayList<UUID>();

	private int counter;
	/**
	 * Ticks left before UUIDs seen in both boxes are pruned; it only counts down on ticks when
	 * nothing new was counted.
	 */
	private int timer = 100;



	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		// The whole saved state goes into the packet, and onDataPacket feeds it back through
		// func_145839_a on the client.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
	}



	/**
	 * Returns true if the given object is a track-bound entity whose UUID was not yet in the given list, adding it.
	 */
	public boolean getIsValid(Object entity, List<UUID> uuids)
	{
		// Adding the UUID is a side effect: a second call for the same entity and list returns
		// false.
		if (entity instanceof Entity && (entity instanceof EntityMinecart || entity instanceof IEntityTrackBound))
		{
			UUID uuid = ((Entity) entity).func_110124_au();
			if (!uuids.contains(uuid))
			{
				uuids.add(uuid);
				return true;
			}
		}
		return false;
	}



	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		// With other-detail rendering above zero the fixed larger value is used instead of the
		// default.
		return ModConfiguration.PREFERENCES_RenderDetailOther > 0 ? 16384 : super.func_145833_n();
	}



	public void markForUpdate()
	{
		func_70296_d();
		// Marks the tile entity changed and asks the world to update this position, which sends
		// the description packet again.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}



	@Override
	public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet)
	{
		func_145839_a(packet.func_148857_g());
	}



	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		counter = nbt.func_74762_e("Counter");

		// Missing keys read as zero, so old or empty data loads as empty lists.
		int crossingLength = nbt.func_74762_e("Length0");
		int speakerLength = nbt.func_74762_e("Length1");

		coords_crossing.clear();
		coords_speaker.clear();

		for (int c = 0; c < crossingLength; c++)
		{
			coords_crossing.add(new int[] { nbt.func_74762_e("Coords_CrossX_" + c),
					nbt.func_74762_e("Coords_CrossY_" + c), nbt.func_74762_e("Coords_CrossZ_" + c) });
		}
		for (int s = 0; s < speakerLength; s++)
		{
			coords_speaker.add(new int[] { nbt.func_74762_e("Coords_SpeakX_" + s),
					nbt.func_74762_e("Coords_SpeakY_" + s), nbt.func_74762_e("Coords_SpeakZ_" + s) });
		}
	}



	/**
	 * Appends coordinates to the crossing or speaker list.
	 * 
	 * @param crossing
	 *            - If crossing, append to crossing list else speaker list.
	 * @param coords
	 *            - The coords that should be appended.
	 * @return - True if coords were added.
	 */
	public boolean setData(boolean crossing, int[] coords)
	{
		boolean flag = false;
		if (crossing)
		{
			// ArrayList.add always returns true, so every call appends, duplicates included, and
			// marks an update.
			flag = coords_crossing.add(coords);
		}
		else
		{
			flag = coords_speaker.add(coords);
		}

		if (flag)
		{
			markForUpdate();
		}
		return flag;
	}



	public void triggerCrossings(boolean flag)
	{
		int[] coords;
		int state;
		TileEntity tileEntity;
		for (int i = 0; i < coords_crossing.size(); i++)
		{
			coords = coords_crossing.get(i);
			tileEntity = field_145850_b.func_147438_o(coords[0], coords[1], coords[2]);

			if (tileEntity instanceof ICrossingStructure && ((ICrossingStructure) tileEntity).getType() == ECrossingStructure.BOX && tileEntity instanceof IGuidableObject)
			{
				// State 3 is requested when the trigger was true, state 0 when it was false.
				state = (flag ? 3 : 0);
				((IGuidableObject) tileEntity).setInQueue(new StateRequest("", 0, state, true));
			}
			else
			{
				// Stepping the index back after removal keeps the next entry from being skipped.
				coords_crossing.remove(i--);
			}
		}
	}



	public void triggerSpeakers(List<ScheduleData> schedules)
	{
		int[] coords;
		TileEntity tileEntity;
		for (int i = 0; i < coords_speaker.size(); i++)
		{
			coords = coords_speaker.get(i);
			tileEntity = field_145850_b.func_147438_o(coords[0], coords[1], coords[2]);

			if (tileEntity instanceof ISpeaker)
			{
				((ISpeaker) tileEntity).compareDetection(ScheduleData.toArray(schedules));
			}
			else
			{
				coords_speaker.remove(i--);
			}
		}
	}



	@Override
	public void func_145845_h()
	{
		if (!field_145850_b.field_72995_K)
		{

			// Find Entities in the Block's Area.

			List<?> listA = null, listB = null;
			// Both boxes span y+1 to y+1.875 and split the block at 0.45 and 0.55, along z for
			// metadata 0 and 2 and along x for 1 and 3, with A and B swapped between each pair;
			// other metadata counts nothing.
			switch (field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e))
			{
			case 0:
				listA = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e + 0.55, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 1), null);
				listB = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 0.45), null);
				break;
			case 1:
				listA = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 0.45, field_145848_d + 1.875, field_145849_e + 1), null);
				listB = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c + 0.55, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 1), null);
				break;
			case 2:
				listA = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 0.45), null);
				listB = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e + 0.55, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 1), null);
				break;
			case 3:
				listA = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c + 0.55, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 1.875, field_145849_e + 1), null);
				listB = field_145850_b.func_82733_a(Entity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 0.45, field_145848_d + 1.875, field_145849_e + 1), null);
				break;
			default:
				break;
			}

			// Check Entities in BoundingBoxes and update Counter.

			int flag = 0;

			if (listA != null && !listA.isEmpty())
			{
				for (Object entity : listA)
					if (getIsValid(entity, uuid_A))
					{
						// A cart reaching B first gives counter -1, then counting it in A brings
						// it to 0 with flag 1, so crossings get state 3; the opposite way gives
						// state 0.
						counter++;
						if (flag == 0)
						{
							flag = 1;
						}
					}
					else if (entity instanceof IEntityTrackBound)
					{
						((IEntityTrackBound) entity).requestDriverConfirmation();
					}
			}

			if (listB != null && !listB.isEmpty())
			{
				for (Object entity : listB)
					if (getIsValid(entity, uuid_B))
					{
						counter--;
						if (flag == 0)
						{
							flag = -1;
						}
					}
					else if (entity instanceof IEntityTrackBound)
					{
						((IEntityTrackBound) entity).requestDriverConfirmation();
					}
			}

			// Set the Crossings depending on previous triggerings.

			if (flag > 0 && counter == 0)
			{
				triggerCrossings(true);
			}
			else if (flag < 0 && counter == 0)
			{
				triggerCrossings(false);
			}
			else if (flag == 0)
			{
				if (timer > 0)
				{
					timer--;

				}
				else
				{
					// Only UUIDs present in both lists, meaning entities that crossed both boxes,
					// are removed; one-sided entries stay.
					Iterator<UUID> iterator = uuid_A.iterator();
					UUID uuid;

					while (iterator.hasNext())
					{
						uuid = iterator.next();
						if (uuid_B.contains(uuid))
						{
							uuid_B.remove(uuid);
							iterator.remove();
						}
					}
					timer = 100;
				}
			}
		}
	}



	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a("Counter", counter);

		// The UUID lists and timer are not written, only the counter and coordinates.
		int size0 = coords_crossing.size();
		int size1 = coords_speaker.size();
		nbt.func_74768_a("Length0", size0);
		nbt.func_74768_a("Length1", size1);

		int[] crossCoords, speakCoords;

		for (int c = 0; c < coords_crossing.size(); c++)
		{
			crossCoords = coords_crossing.get(c);
			nbt.func_74768_a("Coords_CrossX_" + c, crossCoords[0]);
			nbt.func_74768_a("Coords_CrossY_" + c, crossCoords[1]);
			nbt.func_74768_a("Coords_CrossZ_" + c, crossCoords[2]);
		}

		for (int s = 0; s < coords_speaker.size(); s++)
		{
			speakCoords = coords_speaker.get(s);
			nbt.func_74768_a("Coords_SpeakX_" + s, speakCoords[0]);
			nbt.func_74768_a("Coords_SpeakY_" + s, speakCoords[1]);
			nbt.func_74768_a("Coords_SpeakZ_" + s, speakCoords[2]);
		}
	}
}
