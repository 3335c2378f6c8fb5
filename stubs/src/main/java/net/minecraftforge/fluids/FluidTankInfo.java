// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

public class FluidTankInfo
{
	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(IFluidTank tank)
	{
		fluid = tank.getFluid();
		capacity = tank.getCapacity();
	}
}
