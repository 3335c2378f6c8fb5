// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class AxisAlignedBB
{
	public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	protected AxisAlignedBB(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		func_72324_b(x0, y0, z0, x1, y1, z1);
	}

	public static AxisAlignedBB func_72330_a(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		return new AxisAlignedBB(x0, y0, z0, x1, y1, z1);
	}

	/** Sets the bounds. */
	public AxisAlignedBB func_72324_b(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		field_72340_a = x0;
		field_72338_b = y0;
		field_72339_c = z0;
		field_72336_d = x1;
		field_72337_e = y1;
		field_72334_f = z1;
		return this;
	}

	/** Takes the bounds of another box. */
	public void func_72328_c(AxisAlignedBB o)
	{
		func_72324_b(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
	}

	public AxisAlignedBB func_72329_c()
	{
		return func_72330_a(field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f);
	}

	/** Moves this box. */
	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return func_72324_b(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** New box grown by the amounts on both sides of each axis. */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** New box shrunk by the amounts on both sides of each axis. */
	public AxisAlignedBB func_72331_e(double x, double y, double z)
	{
		return func_72314_b(-x, -y, -z);
	}

	/** New box stretched towards the vector's direction. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		return func_72330_a(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0), field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
	}

	public boolean func_72326_a(AxisAlignedBB o)
	{
		return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
	}

	public boolean func_72318_a(Vec3 v)
	{
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	/** First point where the segment from a to b enters this box, or null. */
	public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b)
	{
		double[] p = { a.field_72450_a, a.field_72448_b, a.field_72449_c }, d = { b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2] };
		double[] lo = { field_72340_a, field_72338_b, field_72339_c }, hi = { field_72336_d, field_72337_e, field_72334_f };
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++)
		{
			if (d[i] == 0)
			{
				if (p[i] < lo[i] || p[i] > hi[i])
				{
					return null;
				}
				continue;
			}
			double u = (lo[i] - p[i]) / d[i], w = (hi[i] - p[i]) / d[i];
			t0 = Math.max(t0, Math.min(u, w));
			t1 = Math.min(t1, Math.max(u, w));
		}
		// A start inside the box is the hit itself and no side is given; Minecraft returns a face
		// crossing with its side.
		return t0 > t1 ? null : new MovingObjectPosition(Vec3.func_72443_a(p[0] + d[0] * t0, p[1] + d[1] * t0, p[2] + d[2] * t0));
	}
}
