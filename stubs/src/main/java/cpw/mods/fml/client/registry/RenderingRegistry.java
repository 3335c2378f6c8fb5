// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry
{
	/** Registers with the RenderManager, which keeps the renderers by entity class. */
	public static void registerEntityRenderingHandler(Class<? extends Entity> c, Render renderer)
	{
		RenderManager.field_78727_a.renderers.put(c, renderer);
	}
}
