// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.network;

/** One side's end of a connection. */
public class NetworkManager
{
}
