// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.client.model;

public interface IModelCustom
{
	void renderAll();

	void renderPart(String part);

	void renderAllExcept(String... parts);
}
