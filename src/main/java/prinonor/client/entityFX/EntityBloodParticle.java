/*
 * Client-only drop particle placed near a victim and launched with part of a vehicle's motion. The
 * constructor sets a random offset, velocity, red tint, size and lifetime once. Each call of
 * func_70071_h_ then ages it, applies falling and damping while airborne, and freezes it on a
 * collision. hasCollided is the only extra state, and it carries the collision into later ticks.
 */
package prinonor.client.entityFX;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EntityDropParticleFX;
import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

import prinonor.common.util.ZnDMathHelper;

@SideOnly(Side.CLIENT)
public class EntityBloodParticle extends EntityDropParticleFX
{
	protected boolean hasCollided;
	

	/**
	 * Constructor of a single Blood Particle. The particle's velocity is derived from the vehicle's motion, with some random rotation.
	 * 
	 * @param victim: The Entity that may have been hurt by the train (not necessarily)
	 * @param vehicle: The vehicle that travels over it
	 */
	public EntityBloodParticle(Entity victim, Entity vehicle)
	{
		// Each victim coordinate gets its own random offset in [-0.5, 0.5), so particles scatter
		// within a one-block cube; the world is taken from the vehicle.
		super(vehicle.field_70170_p, victim.field_70165_t + (ZnDMathHelper.ran.nextFloat()-0.5f), victim.field_70163_u + (ZnDMathHelper.ran.nextFloat()-0.5f), victim.field_70161_v + (ZnDMathHelper.ran.nextFloat()-0.5f), Material.field_151579_a);
		hasCollided = false;

		// Starts from 85% of the vehicle's motion, e.g. motion (1, 0, 0) becomes (0.85, 0, 0)
		// before the random turns below.
		Vec3 vel = Vec3.func_72443_a(vehicle.field_70159_w * 0.85, vehicle.field_70181_x * 0.85, vehicle.field_70179_y * 0.85);			
		vel.func_72442_b((field_70146_Z.nextFloat() - 0.5f) * 0.6f);
		vel.func_72446_c((field_70146_Z.nextFloat() - 0.5f) * 0.3f);
		vel.func_72440_a((field_70146_Z.nextFloat() - 0.5f) * 0.6f);
		func_70016_h(vel.field_72450_a, vel.field_72448_b, vel.field_72449_c);
		
		// The first channel varies between 0.574 and 0.724; the other two stay at 0.055.
		func_70538_b(0.724f - field_70146_Z.nextFloat()*0.15f, 0.055f, 0.055f);
		func_70536_a(0);
		// One particle in 20 gets a size from 10 to 11; the rest get 1 to 4, leaning small because
		// two randoms are multiplied.
		field_70544_f = field_70146_Z.nextInt(20) == 0 ? 10f + (field_70146_Z.nextFloat()*field_70146_Z.nextFloat()) : 1f + (3f * field_70146_Z.nextFloat()*field_70146_Z.nextFloat());
		// Lifetime between 501 and 1000 ticks.
		field_70547_e = 501 + field_70146_Z.nextInt(500);
	}

	
	@Override
	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		// Counts age up each tick; reaching field_70547_e removes the particle, though the rest of
		// this tick still runs.
		if (++field_70546_d >= field_70547_e)
		{
			func_70106_y();
		}

		if (!field_70132_H)
		{
			// Before a collision it falls by 0.012 per tick; after one, the fall rate is 0.001
			// times the size, so a size-10 drop falls at 0.01.
			field_70181_x -= hasCollided ? 0.001D * field_70544_f : 0.012D;
			func_70091_d(field_70159_w, field_70181_x, field_70179_y);

			if (field_70132_H)
			{
				// Motion is cleared on impact, so the drop stays where it landed.
				field_70159_w = 0D;
				field_70181_x = 0D;
				field_70179_y = 0D;
				hasCollided = true;
			}
			else
			{
				// Only horizontal motion is damped; vertical motion is left to the fall step.
				field_70159_w *= 0.995D;
				field_70179_y *= 0.995D;
			}
		}
		else
		{
			func_70091_d(0D, 0D, 0D);
		}
	}
}
