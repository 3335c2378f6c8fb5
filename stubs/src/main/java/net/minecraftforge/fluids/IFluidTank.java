// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

public interface IFluidTank
{
	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	FluidTankInfo getInfo();

	/** Amount taken (or that would be taken). */
	int fill(FluidStack resource, boolean doFill);

	FluidStack drain(int maxDrain, boolean doDrain);
}
