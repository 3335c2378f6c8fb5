// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	private float health = 20.0F;
	private EntityLivingBase revengeTarget;
	public float field_70701_bs, field_70759_as, field_70758_at, field_70761_aq;

	public EntityLivingBase(World world)
	{
		super(world);
	}

	public float func_110143_aJ()
	{
		return health;
	}

	/** Takes the damage from the health; the attacker becomes the revenge target; dies at zero. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (func_85032_ar() || field_70128_L || health <= 0.0F)
		{
			return false;
		}
		health -= amount;
		func_70018_K();
		// Direct source here; the host takes func_76346_g, an arrow's shooter rather than the
		// arrow.
		if (source.func_76364_f() instanceof EntityLivingBase)
		{
			func_70604_c((EntityLivingBase) source.func_76364_f());
		}
		if (health <= 0.0F)
		{
			func_70106_y();
		}
		return true;
	}

	public void func_70604_c(EntityLivingBase entity)
	{
		revengeTarget = entity;
	}

	public EntityLivingBase func_70643_av()
	{
		return revengeTarget;
	}

	/** The entity that last attacked this one, or null. */
	public EntityLivingBase func_94060_bK()
	{
		return revengeTarget;
	}

	public ItemStack func_70694_bm()
	{
		return null;
	}

	/** Position between the last and the current tick. */
	public Vec3 func_70666_h(float partialTick)
	{
		return Vec3.func_72443_a(field_70169_q + (field_70165_t - field_70169_q) * partialTick, field_70167_r + (field_70163_u - field_70167_r) * partialTick, field_70166_s + (field_70161_v - field_70166_s) * partialTick);
	}

	/** Unit vector of the view direction. */
	public Vec3 func_70676_i(float partialTick)
	{
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** Leaving a vehicle puts this entity down by it. */
	@Override
	public void func_70078_a(Entity entity)
	{
		Entity vehicle = field_70154_o;
		super.func_70078_a(entity);
		if (entity == null && vehicle != null)
		{
			func_110145_l(vehicle);
		}
	}

	/** Places this entity on top of the vehicle it left. */
	public void func_110145_l(Entity vehicle)
	{
		// The host tries spots beside the vehicle first.
		func_70107_b(vehicle.field_70165_t, vehicle.field_70121_D.field_72337_e, vehicle.field_70161_v);
	}
}
