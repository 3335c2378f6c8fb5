// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP
{
	/** Reach in blocks. */
	public float func_78757_d()
	{
		// Fixed here; the host gives 4.5 outside creative.
		return 5.0F;
	}
}
