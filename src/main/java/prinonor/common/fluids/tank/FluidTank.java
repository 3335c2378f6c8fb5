/*
 * Single-fluid tank for the Forge fluid API, with a default capacity of 16000 units and a stored
 * stack that must not be null. fill only accepts a resource whose fluid matches the stored one and
 * caps the amount at the free space. drain returns a new stack of the stored fluid holding up to
 * maxDrain. Both methods change the tank only when their do-flag is true, otherwise they just
 * report what would move.
 */
package prinonor.common.fluids.tank;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

public class FluidTank
	implements IFluidTank
{
	protected FluidStack fluidStack;
	protected final int capacity;
	
	
	public FluidTank(FluidStack fluidStack) {
		this(fluidStack, 16000);
	}
	
	public FluidTank(FluidStack fluidStack, int capacity) {
		this.fluidStack = fluidStack;
		this.capacity = capacity;
	}
	
	@Override
	public FluidStack getFluid() {
		return fluidStack;
	}

	@Override
	public int getFluidAmount() {
		return fluidStack.amount;
	}

	@Override
	public int getCapacity() {
		return capacity;
	}

	@Override
	public FluidTankInfo getInfo() {
		return new FluidTankInfo(this);
	}

	@Override
	public int fill(FluidStack resource, boolean doFill) {
		int cap = getCapacity();
		// For example, a capacity of 16000 with 15500 stored leaves 500, so filling 800 returns
		// 500.
		int clr = cap - fluidStack.amount;
		
		if (!fluidStack.isFluidEqual(resource) || clr <= 0) {
			return 0;
		}
		if (clr >= resource.amount) {
			if (doFill) {
				fluidStack.amount += resource.amount;
			}
			return resource.amount;
		}
		if (doFill) {
			fluidStack.amount += clr;
		}
		return clr;
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain) {
		FluidStack fluidStack0 = new FluidStack(fluidStack, 0);
		
		if (fluidStack.amount > 0) {
			if (fluidStack.amount >= maxDrain) {
				fluidStack0.amount = maxDrain;
				if (doDrain) {
					fluidStack.amount -= maxDrain;
				}
			}
			else {
				fluidStack0.amount = fluidStack.amount;
				if (doDrain) {
					fluidStack.amount = 0;
				}
			}
		}
		return fluidStack0;
	}
}
