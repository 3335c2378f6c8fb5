// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
