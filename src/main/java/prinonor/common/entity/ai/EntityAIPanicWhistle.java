package prinonor.common.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.Vec3;

public class EntityAIPanicWhistle
	extends EntityAIPanic
{
	protected EntityCreature creature;
	protected double nextX;
	protected double nextY;
	protected double nextZ;

	
	public EntityAIPanicWhistle(EntityCreature creatureIn) {
		super(creatureIn, 1.0D);
		creature = creatureIn;
	}
	
	
	/**
	 * Returns whether the task should continue, i.e. while the creature is still moving along its path.
	 */
	@Override
	public boolean func_75253_b() {
		return !creature.func_70661_as().func_75500_f();
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean func_75250_a() {
		// Tries up to four random targets (i = 3 down to 0) within 10 blocks horizontally and 6
		// vertically. The first one kept is stored for func_75249_e. Only with a cause: the horn
		// sets the creature as its own revenge target.
		if (creature.func_70643_av() == null) return false;
		for (int i = 3; i >= 0; --i) {
			Vec3 vector = RandomPositionGenerator.func_75463_a(creature, 10, 6);

			if (vector != null && vector.func_72433_c() > 2.0D) {
				nextX = vector.field_72450_a;
				nextY = vector.field_72448_b;
				nextZ = vector.field_72449_c;
				return true;
			}
		}
		return false;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void func_75249_e() {
		// Walks to the stored target at speed 1.0. The task then runs until the navigator reports
		// no path.
		creature.func_70661_as().func_75492_a(nextX, nextY, nextZ, 1.0D);
	}
}
