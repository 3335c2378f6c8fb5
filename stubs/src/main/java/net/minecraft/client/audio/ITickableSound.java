// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.audio;

/** A sound updated every tick until it is done. */
public interface ITickableSound extends ISound
{
	void func_73660_a();

	boolean func_147667_k();
}
