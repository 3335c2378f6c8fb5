/*
 * Motor bogie that adds a drive force to the track movement of its base class. The vehicle sets a
 * drive notch through setGear, getProducedForce turns the notch into force, and the server's
 * onUpdate sends a changed notch to the tracking clients, whose setProperty stores it. The
 * hasChanged flag links the two, so each change is sent once, right after the base class's
 * position sync.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyChar;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.api.vehicles.vehiclePart.IVehiclePartEngine;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_AxisEngine;

/**
 * Motor bogie of a locomotive, up to 220 km/h: pushes with {@link #FORCE_MAX} kN at the top drive notch (7), the
 * notch set in the cab being sent to the clients for the cab's screen.
 */
public class VehParAxisEngine extends AVehParBogieBase implements IVehiclePartBogie, IVehiclePartEngine
{
	/** Property key of the drive notch (a Character). */
	public static final int KEY_GEAR = 10;
	/** Force in kN at the top notch. */
	public static final float FORCE_MAX = 150.0F;

	/** Drive notch, 0 to 7. */
	protected char gear;
	/**
	 * Set by setGear only when the notch really changes; cleared on the server once the notch
	 * packet has gone out.
	 */
	private boolean hasChanged;
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParAxisEngine> renderer;


	@Override
	protected float getBrakeForce()
	{
		// Replaces the base's 100 kN, so at full braking a 12.5 t weight slows by 160 / 12.5 =
		// 12.8 m/s².
		return 160.0F;
	}

	@Override
	public float getCircumference()
	{
		// Scales with the part's height scale only; a negative scale still gives a positive
		// circumference.
		return 3.93F * Math.abs(getScale()[1]);
	}

	@Override
	public int getMaxSpeed()
	{
		return 220;
	}

	@Override
	public String getName()
	{
		return "prinonor_VehParAxisEngine";
	}

	@Override
	public <T extends Entity & IEntityTrackBound> float getProducedForce(T vehicle)
	{
		// Linear in the notch and capped at notch 7: notch 3 gives 150 * 3 / 7 ≈ 64.3 kN, and
		// notch 9 gives the full 150 kN.
		return FORCE_MAX * Math.min(gear, 7) / 7.0F;
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		if (key == KEY_GEAR)
		{
			// The char is boxed to a Character, so only a Character (or Object) type gets the
			// notch.
			return type.isInstance(gear) ? type.cast(gear) : defReturn;
		}
		return super.getProperty(key, type, defReturn);
	}

	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_AxisEngine()) : renderer);
	}

	@Override
	public float getWeight()
	{
		return 12.5F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		// Half-length 1.2 and half-height 0.5 at scale 1, each scaled in initBox.
		return initBox(1.2F, 0.5F, applyOffset);
	}

	@Override
	public void onUpdate(IEntityTrackBoundSection section)
	{
		super.onUpdate(section);
		// Runs after the position sync; clients never send, so a notch stored on them from the
		// packet is not echoed back.
		if (hasChanged && !vehicle.field_70170_p.field_72995_K)
		{
			sendPacketToTracking(vehicle, new PacketVehiclePropertyChar(vehicle.func_145782_y(), getID(), (byte)KEY_GEAR, gear));
			hasChanged = false;
		}
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		// Ore dictionary names for the steel and circuit inputs; the centre is the mod's part item
		// with damage 0.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "SCS", "PHP", "SCS", 'S', "ingotSteel", 'C', "circuitBasic", 'P', "plateSteel", 'H', new ItemStack(ModCenter.ItemPart, 1, 0)));
	}

	@Override
	public void setGear(char gear)
	{
		hasChanged |= this.gear != gear;
		this.gear = gear;
	}

	@Override
	public void setProperty(int key, Object property)
	{
		if (key == KEY_GEAR)
		{
			if (property instanceof Character)
			{
				// Stores the notch directly without touching hasChanged, and a key-10 value that
				// is not a Character is dropped rather than passed on.
				gear = (Character)property;
			}
		}
		else
		{
			super.setProperty(key, property);
		}
	}
}
