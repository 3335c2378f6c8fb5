// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.Vec3;

/** Runs off to a random spot near by while the creature has been hurt by someone. */
public class EntityAIPanic extends EntityAIBase
{
	private final EntityCreature creature;
	private final double speed;
	private Vec3 target;

	public EntityAIPanic(EntityCreature creature, double speed)
	{
		this.creature = creature;
		this.speed = speed;
	}

	@Override
	public boolean func_75250_a()
	{
		if (creature.func_70643_av() == null && !creature.func_70027_ad())
		{
			return false;
		}
		target = RandomPositionGenerator.func_75463_a(creature, 5, 4);
		return target != null;
	}

	@Override
	public boolean func_75253_b()
	{
		return !creature.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e()
	{
		creature.func_70661_as().func_75492_a(target.field_72450_a, target.field_72448_b, target.field_72449_c, speed);
	}
}
