package prinonor.api.vehicles;

import java.rmi.UnexpectedException;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.vehicles.vehiclePart.IVehiclePartEngine;
import prinonor.api.vehicles.vehiclePart.IVehiclePartPantograph;

/**
 * Universal Vehicle Identifier, e.g. "012-14-30 E-220 STE-04711": world day, hour and minute of creation, traction
 * (E electric, D with engine, O none) and speed limit, the creator's initials and a number from the entity's UUID.
 */
public class UVID
{
	/** NBT key of the identifier. */
	public static final String NBT_KEY = "PrinoNorUVID";

	private final String id;


	/** Creates a new identifier for the vehicle. @throws UnexpectedException if the entity is no vehicle in a world */
	public UVID(Entity vehicle, String creator)
		throws UnexpectedException
	{
		// The world supplies the creation time and the vehicle supplies the part list and speed
		// limit, so both must be present.
		if (!(vehicle instanceof IEntityTrackBound) || vehicle.field_70170_p == null)
		{
			throw new UnexpectedException("UVID needs a vehicle in a world, got " + vehicle);
		}
		IEntityTrackBound trackBound = (IEntityTrackBound)vehicle;
		char traction = 'O';
		ArrayList<IVehiclePart> parts = trackBound.getPartsList();
		// Stops at the first pantograph, so E beats D. An engine only sets D and the search goes
		// on.
		for (int i = parts.size() - 1; i >= 0; --i)
		{
			if (parts.get(i) instanceof IVehiclePartPantograph)
			{
				traction = 'E';
				break;
			}
			if (parts.get(i) instanceof IVehiclePartEngine)
			{
				traction = 'D';
			}
		}
		/* A Minecraft day has 24000 ticks and starts at 6:00. */
		long time = vehicle.field_70170_p.func_82737_E();
		// Keeps letters only and pads with X so the substring never fails. For example, "q7" gives
		// "QXX", and null or a name without letters gives "XXX".
		String initials = ((creator == null ? "" : creator.replaceAll("[^A-Za-z]", "")) + "XXX").substring(0, 3).toUpperCase();

		// Example: time 290400 gives day 290400 / 24000 = 12 ("012"), hour (290 + 6) % 24 = 8
		// ("08") and minute 400 * 60 / 1000 = 24, so "012-08-24". The day wraps after 1000.
		// Masking the sign bit keeps the UUID number in 0 to 99999.
		id = String.format("%03d-%02d-%02d %c-%d %s-%05d", time / 24000L % 1000L, (time / 1000L + 6L) % 24L, time % 1000L * 60L / 1000L,
				traction, trackBound.getMaxSpeed(), initials, (vehicle.func_110124_au().hashCode() & 0x7FFFFFFF) % 100000);
	}

	/**
	 * Reads the identifier from the given vehicle NBT (empty if it holds none).
	 */
	public UVID(NBTTagCompound nbt)
	{
		id = nbt.func_74779_i(NBT_KEY);
	}


	@Override
	public String toString()
	{
		return id;
	}

	/**
	 * Writes under NBT_KEY, the key that the NBT constructor reads back.
	 */
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a(NBT_KEY, id);
	}
}
