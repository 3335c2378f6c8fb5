// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.network;

/** A message between the sides; the stand-in hands packets over in-process. */
public abstract class Packet
{
}
