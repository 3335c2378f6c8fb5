// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class MovingObjectPosition
{
	public MovingObjectType field_72313_a = MovingObjectType.ENTITY;
	/** The block that was hit, and its side. */
	public int field_72311_b, field_72312_c, field_72309_d, field_72310_e;
	/** The point that was hit. */
	public Vec3 field_72307_f;

	public MovingObjectPosition(Vec3 hit)
	{
		field_72307_f = hit;
	}

	/** A hit on a block's side. */
	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
	{
		this(hit);
		field_72313_a = MovingObjectType.BLOCK;
		field_72311_b = x;
		field_72312_c = y;
		field_72309_d = z;
		field_72310_e = side;
	}

	public static enum MovingObjectType
	{
		/**
		 * Lacks MISS, which Minecraft has.
		 */
		BLOCK, ENTITY
	}
}
