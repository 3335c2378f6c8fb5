// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource
{
	public String field_76373_n;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	/** Damage passes armour; the stand-in has no armour, so nothing changes. */
	protected DamageSource func_76348_h()
	{
		return this;
	}

	/** Damage is not reduced at all; nothing reduces it here. */
	protected DamageSource func_151518_m()
	{
		return this;
	}

	/** The entity that caused the damage, if any. */
	public Entity func_76364_f()
	{
		return null;
	}

	/** The death message for the victim. */
	public IChatComponent func_151519_b(EntityLivingBase victim)
	{
		return new ChatComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_());
	}
}
