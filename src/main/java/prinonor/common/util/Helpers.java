package prinonor.common.util;

import java.lang.reflect.Array;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

import prinonor.api.vehicles.IEntityTrackBoundSection;

/**
 * Static helpers shared by all parts of the mod.
 */
public abstract class Helpers
{
	/**
	 * Mass of an entity in kg, estimated from its bounding box volume at 100 kg per cubic metre
	 * (a player comes to about 65 kg).
	 */
	public static float getEntityMass(Entity entity)
	{
		AxisAlignedBB aabb = entity.field_70121_D;
		// Box width times height times depth, times 100. A 0.6 x 1.8 x 0.6 box gives 64.8 kg.
		return (float)((aabb.field_72336_d - aabb.field_72340_a) * (aabb.field_72337_e - aabb.field_72338_b) * (aabb.field_72334_f - aabb.field_72339_c) * 100.0D);
	}
	
	/**
	 * @return An int array of the given dimensions (e.g. {@code int[2][2]} for (2, 2)), every value -1 (undefined).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getIntArray(int... dimensions)
	{
		// Every sub-array is created here, so fill reaches each level down to the int[] rows.
		Object array = Array.newInstance(int.class, dimensions);
		fill(array);
		return (T)array;
	}
	
	private static void fill(Object array)
	{
		if (array instanceof int[])
		{
			Arrays.fill((int[])array, -1);
		}
		else
		{
			// Each level above the last is an Object[] of further arrays.
			for (Object sub : (Object[])array)
			{
				fill(sub);
			}
		}
	}
	
	/** @return Whether the text is null or blank. */
	public static boolean isUndefined(String s)
	{
		return s == null || s.trim().isEmpty();
	}
	
	/** @return Whether the array is null, empty, or holds only -1 (as {@link #getIntArray} fills it). */
	public static boolean isUndefined(int[] array)
	{
		if (array != null)
		{
			for (int i : array)
			{
				if (i != -1)
				{
					return false;
				}
			}
		}
		return true;
	}
	
	/** @return Bit {@code index} of {@code bits}. */
	public static boolean modifyBits_Get(int bits, int index)
	{
		// The shift uses only the low five bits of index, so index 32 reads bit 0.
		return (bits & (1 << index)) != 0;
	}
	
	/** @return {@code bits} with bit {@code index} set to {@code flag}. */
	public static int modifyBits_Set(int bits, int index, boolean flag)
	{
		return flag ? bits | (1 << index) : bits & ~(1 << index);
	}
	
	/**
	 * Sets the front vector of each section, nearest to {@code frontPos} first: it lies on the line to the section
	 * before it, pointing the way that one's vector points, or along {@code vecFront} for a section at
	 * {@code frontPos} itself.
	 * {@code frontPos} is moved to the last section handled.
	 *
	 * @return The front vector of the last section handled, {@code vecFront} if there was none.
	 */
	public static Vec3 setFrontVectorInSections(IEntityTrackBoundSection[] sections, Vec3 vecFront, double[] frontPos)
	{
		if (sections == null)
		{
			return vecFront;
		}
		// Sections are handled nearest-first from the moving frontPos, which costs a full scan per
		// section.
		boolean[] done = new boolean[sections.length];
		for (int n = 0; n < sections.length; ++n)
		{
			/* Find the nearest section not yet handled. */
			int next = -1;
			double dist = Double.MAX_VALUE;
			for (int i = 0; i < sections.length; ++i)
			{
				if (!done[i])
				{
					double[] pos = sections[i].getPosition();
					double d = sq(pos[0] - frontPos[0]) + sq(pos[1] - frontPos[1]) + sq(pos[2] - frontPos[2]);
					if (d < dist)
					{
						dist = d;
						next = i;
					}
				}
			}
			// next is always set while positions are finite, because each pass leaves at least one
			// section not yet handled.
			done[next] = true;
			
			double[] pos = sections[next].getPosition();
			// A section within 0.01 (squared 1.0E-4) of the last position keeps the current
			// vector, since the difference would be near zero.
			if (dist > 1.0E-4D)
			{
				/* Along the line to the section before, kept pointing the way the one before it points. */
				double s = vecFront.field_72450_a * (frontPos[0] - pos[0]) + vecFront.field_72448_b * (frontPos[1] - pos[1]) + vecFront.field_72449_c * (frontPos[2] - pos[2]) < 0.0D ? -1.0D : 1.0D;
				vecFront = Vec3.func_72443_a(s * (frontPos[0] - pos[0]), s * (frontPos[1] - pos[1]), s * (frontPos[2] - pos[2]));
			}
			sections[next].setFrontVector(vecFront);
			System.arraycopy(pos, 0, frontPos, 0, 3);
		}
		return vecFront;
	}
	
	private static double sq(double d)
	{
		return d * d;
	}
}
