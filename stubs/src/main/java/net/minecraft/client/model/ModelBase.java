// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

/** Keeps its parts and texture size; rendering does nothing visible. */
public class ModelBase
{
	public int field_78090_t = 64, field_78089_u = 32;
	public final List<ModelRenderer> parts = new ArrayList<ModelRenderer>();

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
	}
}
