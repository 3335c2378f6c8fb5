// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class RandomPositionGenerator
{
	private static final Random rand = new Random();

	/** A random block position within xz blocks horizontally and y vertically of the creature. */
	public static Vec3 func_75463_a(EntityCreature creature, int xz, int y)
	{
		// Never null here; the host can return null.
		return Vec3.func_72443_a(MathHelper.func_76128_c(creature.field_70165_t) + rand.nextInt(2 * xz + 1) - xz, MathHelper.func_76128_c(creature.field_70163_u) + rand.nextInt(2 * y + 1) - y, MathHelper.func_76128_c(creature.field_70161_v) + rand.nextInt(2 * xz + 1) - xz);
	}
}
