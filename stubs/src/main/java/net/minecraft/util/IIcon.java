// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

/** A texture region: U/V bounds, interpolation over 0..16, pixel size. */
public interface IIcon
{
	int func_94211_a();

	int func_94216_b();

	float func_94209_e();

	float func_94212_f();

	float func_94214_a(double u);

	float func_94206_g();

	float func_94210_h();

	float func_94207_b(double v);
}
