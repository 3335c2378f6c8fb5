// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package mods.railcraft.api.fuel;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;

public class FuelManager
{
	/** Heat value of each boiler fuel. */
	public static final Map<Fluid, Integer> boilerFuel = new HashMap<Fluid, Integer>();

	public static void addBoilerFuel(Fluid fluid, int heatValuePerBucket)
	{
		boilerFuel.put(fluid, heatValuePerBucket);
	}
}
