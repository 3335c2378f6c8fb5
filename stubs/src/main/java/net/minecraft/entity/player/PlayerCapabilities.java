// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
	/** Whether the player may change blocks. */
	public boolean field_75099_e = true;
}
