// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A particle: ages, moves with its motion and dies at its maximum age. */
public class EntityFX extends Entity
{
	public float field_70544_f = 1.0F;
	public int field_70546_d, field_70547_e = 20;

	public EntityFX(World world, double x, double y, double z)
	{
		super(world);
		func_70107_b(x, y, z);
	}

	public void func_70536_a(int index)
	{
	}

	public void func_70538_b(float r, float g, float b)
	{
	}

	@Override
	public void func_70071_h_()
	{
		if (field_70546_d++ >= field_70547_e)
		{
			func_70106_y();
		}
		// No gravity or drag here, unlike the host.
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
	}

	protected void func_70088_a()
	{
	}

	protected void func_70037_a(NBTTagCompound nbt)
	{
	}

	protected void func_70014_b(NBTTagCompound nbt)
	{
	}
}
