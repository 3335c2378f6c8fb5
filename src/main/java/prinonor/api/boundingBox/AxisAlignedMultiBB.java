package prinonor.api.boundingBox;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A bounding box around all parts of a vehicle that collides only where one of the parts' own boxes is.
 */
public class AxisAlignedMultiBB extends AxisAlignedBB
{
	/** The parts whose boxes make up this box. */
	private final List<IVehiclePart> parts;
	
	
	public AxisAlignedMultiBB(List<IVehiclePart> parts)
	{
		// super must come first, so the box starts empty at 0 and takes the parts' surrounding box
		// afterwards.
		super(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		this.parts = parts;
		func_72328_c(getSurroundingAABB(parts));
	}
	
	
	/**
	 * @return The smallest box around all parts' boxes, an empty box at 0 if there are none.
	 */
	public static AxisAlignedBB getSurroundingAABB(List<IVehiclePart> parts)
	{
		AxisAlignedBB aabb = null;
		for (IVehiclePart part : parts)
		{
			AxisAlignedBB b = part.getBoundingBox();
			// Parts without a box are skipped; if every part lacks one, the result is the empty
			// box at 0.
			if (b == null)
			{
				continue;
			}
			if (aabb == null)
			{
				aabb = b.func_72329_c();
			}
			else
			{
				aabb.func_72324_b(Math.min(aabb.field_72340_a, b.field_72340_a), Math.min(aabb.field_72338_b, b.field_72338_b), Math.min(aabb.field_72339_c, b.field_72339_c),
						Math.max(aabb.field_72336_d, b.field_72336_d), Math.max(aabb.field_72337_e, b.field_72337_e), Math.max(aabb.field_72334_f, b.field_72334_f));
			}
		}
		return aabb != null ? aabb : AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	}
	
	/**
	 * Puts the box in as the entity's bounding box. The host keeps that field final, so it is set by reflection.
	 */
	public static void setAAMBB(Entity entity, AxisAlignedBB aabb)
	{
		try
		{
			for (Field field : Entity.class.getDeclaredFields())
			{
				field.setAccessible(true);
				// The field is found by its type and by holding the entity's current box, not by
				// its name. Only the first match is replaced.
				if (field.getType() == AxisAlignedBB.class && field.get(entity) == entity.field_70121_D)
				{
					field.set(entity, aabb);
					return;
				}
			}
		}
		catch (Exception e)
		{
			/* The entity keeps its box. */
		}
	}
	
	/**
	 * Intersects only where a part's box does; while the parts have no boxes, the whole box counts.
	 */
	@Override
	public boolean func_72326_a(AxisAlignedBB other)
	{
		// A miss on the surrounding box rules out every part, so the parts are only tested after a
		// hit.
		if (!super.func_72326_a(other))
		{
			return false;
		}
		boolean hasBox = false;
		for (IVehiclePart part : parts)
		{
			AxisAlignedBB b = part.getBoundingBox();
			if (b != null)
			{
				hasBox = true;
				if (b.func_72326_a(other))
				{
					return true;
				}
			}
		}
		// Reached only after a hit on the surrounding box with no part box hit.
		return !hasBox;
	}
}
