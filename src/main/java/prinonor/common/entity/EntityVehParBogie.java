package prinonor.common.entity;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.IVehiclePropertyPacket;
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


	@Override
	public boolean func_98035_c(NBTTagCompound nbt)
	{
		return false;
	}

	/** Passes a property message on to the bogie. */
	@Override
	public IMessage handlePacket(IVehiclePropertyPacket<?> packet, MessageContext context)
	{
		if (part != null)
		{
			part.setProperty(packet.getKey(), packet.getNewVal());
		}
		return null;
	}

	/**
	 * Takes bogies only, and links the bogie to this entity (on clients it was spawned by the server).
	 */
	@Override
	public void setPart(IVehiclePart part)
	{
		if (!(part instanceof AVehParBogieBase))
		{
			throw new IllegalArgumentException("Not a bogie: " + part);
		}
		super.setPart(part);
		((AVehParBogieBase)part).entityVehParBogie = this;
	}
}
