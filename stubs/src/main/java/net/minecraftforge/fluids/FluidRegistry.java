// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered fluids by name. */
public class FluidRegistry
{
	/**
	 * Starts empty; Forge's registry already holds water and lava.
	 */
	public static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();

	/** False when the name is taken already. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (fluids.containsKey(fluid.getName()))
		{
			return false;
		}
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static Fluid getFluid(String name)
	{
		return fluids.get(name);
	}
}
