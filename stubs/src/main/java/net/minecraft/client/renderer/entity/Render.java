// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

/** An entity renderer, registered through RenderingRegistry. */
public abstract class Render
{
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
