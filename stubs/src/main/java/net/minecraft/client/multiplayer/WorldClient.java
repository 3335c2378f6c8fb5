// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client side's world (isRemote true). */
public class WorldClient extends World
{
}
