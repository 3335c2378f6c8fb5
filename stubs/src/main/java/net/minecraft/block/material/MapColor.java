// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block.material;

/** The colour a material shows on maps. */
public class MapColor
{
	public static final MapColor field_151665_m = new MapColor(0x707070);
	public static final MapColor field_151668_h = new MapColor(0xA7A7A7);

	public final int rgb;

	public MapColor(int rgb)
	{
		this.rgb = rgb;
	}
}
