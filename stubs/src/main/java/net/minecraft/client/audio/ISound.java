// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.audio;

public interface ISound
{
}
