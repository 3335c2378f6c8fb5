package prinonor.vehicleParts.common;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.PacketVehiclePropertyChar;
import prinonor.api.vehicles.packet.PacketVehiclePropertyShort;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.api.vehicles.vehiclePart.IVehiclePartHorn;
import prinonor.api.vehicles.vehiclePart.IVehiclePartLights;
import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.common.audio.ESound;

/**
 * This class handles basic stuff for cabin parts.<br>
 * You can overwrite called methods if you need to handle a special case.
 */
public abstract class AVehParChassisCabBase extends AVehParChassisBase
                                         implements IVehiclePartChassis,
                                                    IVehiclePartLights,
                                                    IVehiclePartHorn
{

	/** MetaData keys. */
	public static final int KEY_LIGHTS = 20, KEY_HORN = 21;


	/*####################################################################################################
	//## Fields                                                                                         ##
	//####################################################################################################*/
	/**
	 * Whether the light mode needs to be synchronized with clients.
	 */
	private boolean hasChanged;
	/**
	 * Current light mode of the headlights.
	 */
	public char mode;


	/*####################################################################################################
	//## Constructor(s)                                                                                 ##
	//####################################################################################################*/
	public AVehParChassisCabBase() { }

	/**
	 * Searches the vehicle's parts (last to first) for a cab intersecting the given box.
	 * @param vehicle	The vehicle this call refers to.
	 * @param boundingBox	The search box.
	 * 
	 * @return	the first intersecting cab found or <i>null</i>.
	 */
	@Nullable
	public static IVehiclePartCab getCabInside(IEntityTrackBound vehicle, AxisAlignedBB boundingBox)
	{
		ArrayList<IVehiclePart> partsList = vehicle.getPartsList();
		// Scanning runs from the last part to the first, so the intersecting cab listed last wins.
		for (int i = partsList.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = partsList.get(i);
			if (part instanceof IVehiclePartCab && boundingBox.func_72326_a(part.getBoundingBox()))
			{
				return (IVehiclePartCab)part;
			}
		}
		return null;
	}

	/**
	 * Retrieves the entity in the seat closest to the given part.
	 * @param vehicle	The vehicle this call refers to.
	 * @param lights	The part to measure the distance from.
	 * 
	 * @return	The entity in the closest seat, or <i>null</i> if there is no seat.
	 */
	@Nullable
	public static Entity getEntity(IEntityTrackBound vehicle, IVehiclePartLights lights)
	{
		ArrayList<IVehiclePart> parts = vehicle.getPartsList();
		IVehiclePartSeat closest = null;
		float[] offsetPart = lights.getOffset();
		// Squared distances are compared, so no square root is needed. The seat is chosen by
		// distance alone, whether or not someone sits in it.
		float distClosestSq = Float.MAX_VALUE;

		for (int i = parts.size() - 1; i >= 0; --i)
		{
			IVehiclePart part;
			if ((part = parts.get(i)) instanceof IVehiclePartSeat)
			{
				float[] offset = part.getOffset();
				float diffX = offset[0] - offsetPart[0];
				float diffY = offset[1] - offsetPart[1];
				float diffZ = offset[2] - offsetPart[2];
				float distCurrSq = (diffX * diffX) + (diffY * diffY) + (diffZ * diffZ);

				// The strict comparison keeps the seat found first on a tie, which is the one
				// listed later.
				if (distCurrSq < distClosestSq)
				{
					closest = (IVehiclePartSeat)part;
					distClosestSq = distCurrSq;
				}
			}
		}
		return closest != null ? closest.getEntity() : null;
	}

	//####################################################################################################//
	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		switch (key)
		{
		case KEY_LIGHTS:
			// The char mode is boxed to Character, so only a type accepting Character gets the
			// mode; any other type gets defReturn.
			return type.isInstance(mode) ? type.cast(mode) : defReturn; 

		default:
			return super.getProperty(key, type, defReturn);
		}
	}

	@Override
	public void onUpdate(@Nullable IEntityTrackBoundSection section)
	{
		// Only the server sends. It resends when the tracker changed or the mode changed, then
		// clears the flag.
		if (!vehicle.field_70170_p.field_72995_K && (((IEntityTrackBound)vehicle).hasEntityTrackerChanged() || hasChanged))
		{
			sendPacketToTracking(vehicle, new PacketVehiclePropertyChar(vehicle.func_145782_y(), getID(), (byte)KEY_LIGHTS, mode));
			hasChanged = false;
		}
	}

	@Override
	public void setMode(char mode)
	{
		// Only modes 0 to 2 are accepted; larger values are ignored. A change is flagged only when
		// the mode differs, which avoids needless packets.
		if (mode < 3)
		{
			if (mode != this.mode)
			{
				hasChanged = true;
			}
			this.mode = mode;
		}
	}

	@Override
	public void setProperty(int key, Object property)
	{
		switch (key)
		{
		case KEY_LIGHTS:
			// A property that is not a Character is ignored.
			if (property instanceof Character) setMode((char)property);
			break;

		default:
			super.setProperty(key, property);
			break;
		}
	}

	@Override
	public void soundHorn()
	{
		soundHorn(vehicle, this);
	}

	/**
	 * Plays the horn. Also makes nearby animals in the direction of motion panic.
	 * @param vehicle	Vehicle this part is on.
	 * @param lights	Any part implementing the horn functionality.
	 */
	public static void soundHorn(Entity vehicle, IVehiclePartLights lights)
	{
		Entity entity = getEntity((IEntityTrackBound)vehicle, lights);
		// This outside-sound message is built once and reused for every other tracking player.
		IMessage message = new PacketVehiclePropertyShort(vehicle.func_145782_y(), '\0', (byte)KEY_HORN, (short)ESound.BR101_HORN_OUT.ordinal());

		// The player in the closest seat hears the inside sound, everyone else the outside sound.
		if (entity instanceof EntityPlayer)
		{
			// The cast to WorldServer means this must run on the server.
			@SuppressWarnings("unchecked")
			Iterator<EntityPlayer> itera = ((WorldServer)entity.field_70170_p).func_73039_n().getTrackingPlayers(vehicle).iterator();
			int entityID = entity.func_145782_y();

			while (itera.hasNext())
			{
				EntityPlayer player = itera.next();
				if (player.func_145782_y() == entityID)
				{
					ModCenter.modChannel.sendTo(new PacketVehiclePropertyShort(vehicle.func_145782_y(), '\0', (byte)KEY_HORN, (short)ESound.BR101_HORN_IN.ordinal()), (EntityPlayerMP)player);
				}
				else
				{
					ModCenter.modChannel.sendTo(message, (EntityPlayerMP)player);
				}
			}
		}
		else
		{
			sendPacketToTracking(vehicle, message);
		}

		// Trigger panic task of nearby animals.
		Vec3 motionVec = Vec3.func_72443_a(vehicle.field_70159_w, vehicle.field_70181_x, vehicle.field_70179_y).func_72432_b();
		List<?> list = vehicle.field_70170_p.func_72872_a(EntityAnimal.class, lights.getBoundingBox().func_72321_a(motionVec.field_72450_a * 100d, motionVec.field_72448_b * 100d, motionVec.field_72449_c * 100d));

		for (int i = list.size() - 1; i >= 0; --i)
		{
			EntityAnimal animal = (EntityAnimal)list.get(i);
			EntityAITasks entityAITasks = animal.field_70714_bg;
			List<?> tasks = entityAITasks.field_75782_a;

			// The tasks are scanned from the end, and the break limits this to the first panic
			// task found.
			int j = tasks.size() - 1;
			while (j >= 0)
			{
				EntityAITasks.EntityAITaskEntry entityAITaskEntry = (EntityAITasks.EntityAITaskEntry)tasks.get(j);
				if (entityAITaskEntry.field_75733_a instanceof EntityAIPanic)
				{
					entityAITaskEntry.field_75731_b = 0;
					animal.func_70604_c(animal); // Set the animal itself as revenge target so the panic task may execute.
					if (entityAITaskEntry.field_75733_a.func_75250_a()) // Check it passes condition to work on.
					{
						entityAITaskEntry.field_75733_a.func_75249_e(); // Start the panic task immediately.
					}
					entityAITasks.func_75774_a();
					break;
				}
				--j;
			}
		}
	}
}
