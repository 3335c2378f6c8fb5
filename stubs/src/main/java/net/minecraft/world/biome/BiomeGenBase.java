// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world.biome;

/** A biome with a temperature and whether rain falls as snow. */
public class BiomeGenBase
{
	public enum TempCategory
	{
		COLD, MEDIUM, WARM
	}

	private final float temperature;
	private final boolean snow;

	public BiomeGenBase(float temperature, boolean snow)
	{
		this.temperature = temperature;
		this.snow = snow;
	}

	public TempCategory func_150561_m()
	{
		return temperature < 0.2F ? TempCategory.COLD : temperature < 1.0F ? TempCategory.MEDIUM : TempCategory.WARM;
	}

	public boolean func_76746_c()
	{
		return snow;
	}
}
