package prinonor.api.vehicles;

import java.util.ArrayList;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

/**
 * Helper methods for vehicles and their parts.
 */
public abstract class AVehicleHelper
{
	/**
	 * @return the part of the vehicle with the given ID, or null
	 */
	public static IVehiclePart getPartFromID(IEntityTrackBound vehicle, char id)
	{
		ArrayList<IVehiclePart> parts = vehicle.getPartsList();
		// Walks from the end of the list, so if two parts share an ID, the later one in the list
		// is returned.
		for (int i = parts.size() - 1; i >= 0; --i)
		{
			if (parts.get(i).getID() == id)
			{
				return parts.get(i);
			}
		}
		// No part carries the ID; callers must check for null.
		return null;
	}

	/**
	 * @return the world position of the part: the centre of its bounding box, which its vehicle keeps in world
	 *         coordinates
	 */
	public static Vec3 getPosition(IVehiclePart part)
	{
		AxisAlignedBB aabb = part.getBoundingBox();
		return Vec3.func_72443_a((aabb.field_72340_a + aabb.field_72336_d) * 0.5D, (aabb.field_72338_b + aabb.field_72337_e) * 0.5D, (aabb.field_72339_c + aabb.field_72334_f) * 0.5D);
	}
}
