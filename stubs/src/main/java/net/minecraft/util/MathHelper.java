// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

public class MathHelper
{
	/**
	 * Unlike the real helper, which looks sine and cosine up in a precomputed table and so
	 * approximates them, this stub computes them exactly.
	 */
	public static float func_76126_a(float a)
	{
		return (float)Math.sin(a);
	}

	public static float func_76134_b(float a)
	{
		return (float)Math.cos(a);
	}

	public static int func_76141_d(float v)
	{
		return (int)Math.floor(v);
	}

	public static int func_76128_c(double v)
	{
		return (int)Math.floor(v);
	}

	public static int func_76123_f(float v)
	{
		return (int)Math.ceil(v);
	}

	public static int func_76125_a(int v, int min, int max)
	{
		return v < min ? min : v > max ? max : v;
	}

	public static float func_76131_a(float v, float min, float max)
	{
		return v < min ? min : v > max ? max : v;
	}

	public static double func_151237_a(double v, double min, double max)
	{
		return v < min ? min : v > max ? max : v;
	}

	/** Angle in degrees brought into [-180, 180). */
	public static float func_76142_g(float a)
	{
		a %= 360.0F;
		return a >= 180.0F ? a - 360.0F : a < -180.0F ? a + 360.0F : a;
	}
}
