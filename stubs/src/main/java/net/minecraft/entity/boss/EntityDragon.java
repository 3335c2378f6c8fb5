// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving
{
	public EntityDragon(World world)
	{
		super(world);
	}
}
