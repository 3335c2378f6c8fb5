// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class MovingObjectPosition
{
	/** The point that was hit. */
	public Vec3 field_72307_f;

	public MovingObjectPosition(Vec3 hit)
	{
		field_72307_f = hit;
	}
}
