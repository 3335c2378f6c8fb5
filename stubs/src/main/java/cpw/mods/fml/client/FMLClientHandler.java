// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

/** FML's client side. */
public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	/** Host side: the mods are loaded (after postInit); the client refreshes its resources. */
	public void finishMinecraftLoading()
	{
		Minecraft.func_71410_x().func_110436_a();
	}
}
