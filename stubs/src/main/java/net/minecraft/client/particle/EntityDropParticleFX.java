// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.particle;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/** A dripping particle of a material. */
public class EntityDropParticleFX extends EntityFX
{
	public EntityDropParticleFX(World world, double x, double y, double z, Material material)
	{
		// Material is ignored here; the host tints the drop by it.
		super(world, x, y, z);
	}
}
