// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live particles; the host ticks them with func_78868_a. */
public class EffectRenderer
{
	public final List<EntityFX> particles = new ArrayList<EntityFX>();

	public void func_78873_a(EntityFX fx)
	{
		particles.add(fx);
	}

	public void func_78868_a()
	{
		for (EntityFX fx : new ArrayList<EntityFX>(particles))
		{
			fx.func_70071_h_();
			if (fx.field_70128_L)
			{
				particles.remove(fx);
			}
		}
	}
}
