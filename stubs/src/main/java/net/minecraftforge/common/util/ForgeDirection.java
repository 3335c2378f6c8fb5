// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.common.util;

/** The six block faces in side-number order (0 down .. 5 east), with their unit offsets. */
public enum ForgeDirection
{
	/**
	 * Forge also defines UNKNOWN.
	 */
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final int offsetX, offsetY, offsetZ;

	ForgeDirection(int x, int y, int z)
	{
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}
}
