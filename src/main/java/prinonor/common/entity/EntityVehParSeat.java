package prinonor.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.vehicleParts.common.VehParSeat;

/**
 * The entity a seat's rider rides; its seat part keeps it at the seat. Rebuilt by the seat, never saved.
 */
public class EntityVehParSeat extends AEntityVehiclePart
{
	public EntityVehParSeat(World world)
	{
		super(world);
	}

	public EntityVehParSeat(IVehiclePartSeat seat, Entity vehicle)
	{
		super(seat, vehicle);
	}


	/** @return the rider's height above the seat's centre, scaled with the seat */
	@Override
	public double func_70042_X()
	{
		// The absolute value keeps a negative vertical scale from putting the rider below the
		// seat. For example, an offset of 0.5 with a scale of -2 gives 1.0. Without a part the
		// rider sits at the centre.
		return part != null ? ((IVehiclePartSeat)part).getMountedYOffset() * Math.abs(part.getScale()[1]) : 0.0D;
	}

	/**
	 * Takes seats only, and links a {@link VehParSeat} to this entity (on clients it was spawned by the server).
	 */
	@Override
	public void setPart(IVehiclePart part)
	{
		if (!(part instanceof IVehiclePartSeat))
		{
			throw new IllegalArgumentException("Not a seat: " + part);
		}
		super.setPart(part);
		// Other seat kinds are accepted but get no link back to this entity.
		if (part instanceof VehParSeat)
		{
			((VehParSeat)part).entityVehParSeat = this;
		}
	}
}
