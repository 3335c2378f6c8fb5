// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.boss;

import net.minecraft.entity.Entity;

public class EntityDragonPart extends Entity
{
	public EntityDragonPart(EntityDragon dragon)
	{
		super(dragon.field_70170_p);
	}
}
