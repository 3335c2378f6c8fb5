// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block.material;

/** The colour a material shows on maps; nothing here draws maps, so it holds none. */
public class MapColor
{
	public static final MapColor field_151665_m = new MapColor();
	public static final MapColor field_151668_h = new MapColor();
}
