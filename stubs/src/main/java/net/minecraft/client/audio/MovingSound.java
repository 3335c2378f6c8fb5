// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class MovingSound implements ITickableSound
{
	protected float field_147662_b = 1.0F, field_147660_d, field_147661_e, field_147658_f;
	protected boolean field_147668_j;

	protected MovingSound(ResourceLocation location)
	{
	}

	@Override
	public boolean func_147667_k()
	{
		return field_147668_j;
	}
}
