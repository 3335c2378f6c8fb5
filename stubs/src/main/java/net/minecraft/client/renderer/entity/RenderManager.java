// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/** Hands entities to the renderer registered for their class (or a superclass). */
public class RenderManager
{
	public static final RenderManager field_78727_a = new RenderManager();

	public final Map<Class<? extends Entity>, Render> renderers = new HashMap<Class<? extends Entity>, Render>();
	public TextureManager field_78724_e = Minecraft.func_71410_x().func_110434_K();
	public GameSettings field_78733_k = Minecraft.func_71410_x().field_71474_y;

	public Render getRenderer(Entity entity)
	{
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass())
		{
			if (renderers.containsKey(c))
			{
				return renderers.get(c);
			}
		}
		return null;
	}

	/** Renders the entity through its renderer; false when it has none. */
	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		Render r = getRenderer(entity);
		if (r != null)
		{
			r.func_76986_a(entity, x, y, z, yaw, partialTicks);
		}
		return r != null;
	}

	/** Debug box of an entity; the host calls it only with a GL context. ASMTransformer patches it after glDepthMask. */
	private void func_85094_b(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glDepthMask(false);
		GL11.glDepthMask(true);
	}
}
