// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
	/** A model that renders nothing; the resource must exist on the classpath. */
	public static IModelCustom loadModel(final ResourceLocation location)
	{
		if (AdvancedModelLoader.class.getResource("/assets/" + location.domain + "/" + location.path) == null)
		{
			throw new IllegalArgumentException("Model not found: " + location);
		}
		return new IModelCustom()
		{
			@Override
			public void renderAll()
			{
			}

			@Override
			public void renderPart(String part)
			{
			}

			@Override
			public void renderAllExcept(String... parts)
			{
			}

			@Override
			public String toString()
			{
				return location.toString();
			}
		};
	}
}
