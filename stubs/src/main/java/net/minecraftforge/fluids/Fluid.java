// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid
{
	protected final String fluidName;
	protected IIcon icon;
	/** How thick it is; water is 1000. */
	protected int viscosity = 1000;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName;
	}

	public String getName()
	{
		return fluidName;
	}

	public Fluid setViscosity(int viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	public int getViscosity()
	{
		return viscosity;
	}

	public Fluid setIcons(IIcon icon)
	{
		this.icon = icon;
		return this;
	}

	public IIcon getIcon()
	{
		return icon;
	}

	/** Translation of "fluid." + name. */
	public String getLocalizedName(FluidStack stack)
	{
		return StatCollector.func_74838_a("fluid." + fluidName);
	}
}
