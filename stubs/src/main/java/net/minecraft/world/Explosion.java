// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world;

/** What an explosion did; the stand-in keeps nothing of it. */
public class Explosion
{
}
