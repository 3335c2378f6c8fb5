// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/** An amount (mB) of a fluid. */
public class FluidStack
{
	private final Fluid fluid;
	public int amount;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluid, amount);
	}

	public Fluid getFluid()
	{
		return fluid;
	}

	public String getLocalizedName()
	{
		return fluid.getLocalizedName(this);
	}

	/**
	 * Compares the fluid only; Forge also compares the NBT tag.
	 */
	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && fluid == other.fluid;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("FluidName", fluid.getName());
		nbt.func_74768_a("Amount", amount);
		return nbt;
	}

	/** Null when the tag names no registered fluid. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt)
	{
		Fluid f = nbt == null ? null : FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		return f == null ? null : new FluidStack(f, nbt.func_74762_e("Amount"));
	}
}
