package prinonor.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.AVehParBogieBase;

/**
 * The entity standing for a bogie in the world, kept at the bogie by its part; the tracks place it on their path.
 * Rebuilt by the bogie, never saved.
 */
public class EntityVehParBogie extends AEntityVehiclePart
{
	public EntityVehParBogie(World world)
	{
		super(world);
	}

	public EntityVehParBogie(AVehParBogieBase bogie, Entity vehicle)
	{
		super(bogie, vehicle);
	}


	/**
	 * Takes bogies only, and links the bogie to this entity (on clients it was spawned by the server).
	 */
	@Override
	public void setPart(IVehiclePart part)
	{
		// A null part also fails this check and throws.
		if (!(part instanceof AVehParBogieBase))
		{
			throw new IllegalArgumentException("Not a bogie: " + part);
		}
		// The part is handed to the base class before the bogie is pointed back at this entity.
		super.setPart(part);
		((AVehParBogieBase)part).entityVehParBogie = this;
	}
}
