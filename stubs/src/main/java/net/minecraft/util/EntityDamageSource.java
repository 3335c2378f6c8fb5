// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
	protected Entity field_76386_o;

	public EntityDamageSource(String type, Entity source)
	{
		super(type);
		field_76386_o = source;
	}

	@Override
	public Entity func_76364_f()
	{
		return field_76386_o;
	}
}
