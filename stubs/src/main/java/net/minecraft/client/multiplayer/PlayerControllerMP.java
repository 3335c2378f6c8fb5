// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP
{
	/** Set by the host for a creative-mode player. */
	public boolean creative;

	/** Reach in blocks. */
	public float func_78757_d()
	{
		return creative ? 5.0F : 4.5F;
	}
}
