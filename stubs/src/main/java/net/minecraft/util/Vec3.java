// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a, field_72448_b, field_72449_c;

	protected Vec3(double x, double y, double z)
	{
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	/** Vector from this point to the other. */
	public Vec3 func_72444_a(Vec3 o)
	{
		return new Vec3(o.field_72450_a - field_72450_a, o.field_72448_b - field_72448_b, o.field_72449_c - field_72449_c);
	}

	public Vec3 func_72441_c(double x, double y, double z)
	{
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72430_b(Vec3 o)
	{
		return field_72450_a * o.field_72450_a + field_72448_b * o.field_72448_b + field_72449_c * o.field_72449_c;
	}

	public double func_72433_c()
	{
		return Math.sqrt(func_72430_b(this));
	}

	/** Unit vector of this one (zero stays zero). */
	public Vec3 func_72432_b()
	{
		double l = func_72433_c();
		return l < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / l, field_72448_b / l, field_72449_c / l);
	}

	public double func_72438_d(Vec3 o)
	{
		return func_72444_a(o).func_72433_c();
	}

	/** Rotates this vector in place about the X axis. */
	public void func_72446_c(float a)
	{
		// Exact cos and sin here, unlike Minecraft, which takes them from MathHelper's table.
		double c = Math.cos(a), s = Math.sin(a), y = field_72448_b;
		field_72448_b = y * c + field_72449_c * s;
		field_72449_c = field_72449_c * c - y * s;
	}

	/** Rotates this vector in place about the Y axis. */
	public void func_72442_b(float a)
	{
		double c = Math.cos(a), s = Math.sin(a), x = field_72450_a;
		field_72450_a = x * c + field_72449_c * s;
		field_72449_c = field_72449_c * c - x * s;
	}

	/** Rotates this vector in place about the Z axis. */
	public void func_72440_a(float a)
	{
		double c = Math.cos(a), s = Math.sin(a), x = field_72450_a;
		field_72450_a = x * c + field_72448_b * s;
		field_72448_b = field_72448_b * c - x * s;
	}

	@Override
	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
