// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** Rendering does nothing visible. */
public class ModelBase
{
	public int field_78090_t, field_78089_u;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
	}
}
