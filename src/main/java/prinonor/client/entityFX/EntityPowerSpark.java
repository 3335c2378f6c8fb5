package prinonor.client.entityFX;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A spark from a pantograph on the overhead line: it flies off in a random direction, falls and
 * dies within a few ticks.
 */
@SideOnly(Side.CLIENT)
public class EntityPowerSpark extends EntityFX
{
	
	public EntityPowerSpark(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		// Random start speed: up to 0.15 either way in x and z, and 0 to 0.2 upwards.
		func_70016_h((field_70146_Z.nextDouble() - 0.5D) * 0.3D, field_70146_Z.nextDouble() * 0.2D, (field_70146_Z.nextDouble() - 0.5D) * 0.3D);
		// Bluish white to white.
		func_70538_b(0.8F + field_70146_Z.nextFloat() * 0.2F, 0.9F, 1.0F);
		func_70536_a(0);
		field_70544_f = 0.3F + field_70146_Z.nextFloat() * 0.4F;
		// Lives 4 to 9 ticks.
		field_70547_e = 4 + field_70146_Z.nextInt(6);
	}
	
	
	@Override
	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		
		// Dying here still lets this tick's move below run.
		if (field_70546_d++ >= field_70547_e)
		{
			func_70106_y();
		}
		
		// Gravity of 0.04 a tick, then 10 % drag on every axis after the move.
		field_70181_x -= 0.04D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.9D;
		field_70181_x *= 0.9D;
		field_70179_y *= 0.9D;
	}
}
