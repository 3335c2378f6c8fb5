// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;

/** Walks its entity straight toward a target point. */
public class PathNavigate
{
	private final EntityLiving entity;
	private double x, z, speed;
	private boolean moving;

	public PathNavigate(EntityLiving entity)
	{
		this.entity = entity;
	}

	/** Sets the target and the speed factor. */
	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		// Always succeeds; Minecraft searches a path and returns false if none.
		this.x = x;
		this.z = z;
		this.speed = speed;
		moving = true;
		return true;
	}

	/** Whether there is no target to walk to. */
	public boolean func_75500_f()
	{
		return !moving;
	}

	/** One tick's step toward the target, up to a quarter block times the speed; arriving ends the path. */
	public void func_75501_e()
	{
		double dx = x - entity.field_70165_t, dz = z - entity.field_70161_v, d = Math.sqrt(dx * dx + dz * dz);
		if (moving && d < 0.5D)
		{
			moving = false;
		}
		if (moving)
		{
			double step = Math.min(d, 0.25D * speed) / d;
			entity.func_70091_d(dx * step, 0.0D, dz * step);
		}
	}
}
