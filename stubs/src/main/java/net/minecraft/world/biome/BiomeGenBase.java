// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world.biome;

/** A biome with its temperature category and whether rain falls as snow. */
public class BiomeGenBase
{
	public enum TempCategory
	{
		COLD, MEDIUM, WARM
	}

	private final TempCategory category;
	private final boolean snow;

	public BiomeGenBase(TempCategory category, boolean snow)
	{
		this.category = category;
		this.snow = snow;
	}

	public TempCategory func_150561_m()
	{
		return category;
	}

	public boolean func_76746_c()
	{
		return snow;
	}
}
