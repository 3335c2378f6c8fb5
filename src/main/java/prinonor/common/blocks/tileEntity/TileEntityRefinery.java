package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

import prinonor.common.core.ModCenter;
import prinonor.common.fluids.tank.FluidTank;

/**
 * Refinery: distils crude oil from tank 0 into diesel, petrol, lubricant, machinery oil and tar (tanks 1 to 5). Fuel
 * heats it up to the temperature the crude needs; the closer to it, the faster it works. <br>
 * Slots: 0 filled crude containers in, 1 fuel, 2 their empty containers out, 3 empty containers for the products,
 * 4 to 8 the filled ones of tanks 1 to 5. data[0] and data[1] are the fuel as in {@link TileEntityContainerInventory},
 * data[2] the progress of the running batch up to {@link #PROCESS_TIME}.
 */
public class TileEntityRefinery extends TileEntityContainerInventory implements IFluidHandler
{
	
	/** Temperature (°C) of a cold refinery. */
	public static final int AMBIENT = 20;
	/** Progress that completes a batch; each tick adds 1 to 3 of it, by temperature. */
	public static final int PROCESS_TIME = 200;
	/**
	 * Per crude: mB used by a batch, the temperature it needs, then the mB that a batch gives to tanks 1 to 5.
	 */
	private static final Map<Fluid, int[]> recipes = new HashMap<Fluid, int[]>();
	
	static
	{
		// Shale: 100 mB at 350 °C gives 30 + 25 + 15 + 15 + 15 = 100 mB. Bio: 100 mB at 300 °C
		// gives 90 mB in all.
		recipes.put(ModCenter.FluidOilShaleCrude, new int[] { 100, 350, 30, 25, 15, 15, 15 });
		recipes.put(ModCenter.FluidOilBioCrude, new int[] { 100, 300, 45, 20, 10, 10, 5 });
	}
	
	private static final int[] slotsAccept = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	
	/**
	 * Tank 0 starts typed as shale crude. While it is empty, filling it with another crude
	 * replaces it with a tank of that crude.
	 */
	private IFluidTank[] tanks = new IFluidTank[] { new FluidTank(new FluidStack(ModCenter.FluidOilShaleCrude, 0)),
		new FluidTank(new FluidStack(ModCenter.FluidFuelDiesel, 0)), new FluidTank(new FluidStack(ModCenter.FluidFuelPetrol, 0)),
		new FluidTank(new FluidStack(ModCenter.FluidOilLubricant, 0)), new FluidTank(new FluidStack(ModCenter.FluidOilMachinery, 0)),
		new FluidTank(new FluidStack(ModCenter.FluidTar, 0)) };
	private int temperature = AMBIENT;
	/** Counts ticks down to the next moving of fluids between containers and tanks. */
	private int slotMoveCooldown;
	
	
	public TileEntityRefinery()
	{
		super(new ItemStack[9], "refinery");
	}
	
	
	/**
	 * The tank of the index (0: crude, 1 to 5: products), or null past the last one.
	 */
	public IFluidTank getTank(int index)
	{
		return index >= 0 && index < tanks.length ? tanks[index] : null;
	}
	
	/**
	 * The recipe of the crude in tank 0 (mB per batch, temperature, mB to tanks 1 to 5), or null while it is empty.
	 */
	public int[] getTankResults()
	{
		// The lookup is by the fluid now in tank 0.
		return tanks[0].getFluidAmount() > 0 ? recipes.get(tanks[0].getFluid().getFluid()) : null;
	}
	
	public int getTemperature()
	{
		return temperature;
	}
	
	/**
	 * Returns the progress arrow's height in pixels, 0 to 24.
	 */
	public int getProcessScaled()
	{
		// Clamped first. Progress 100 gives 100 * 24 / 200 = 12 pixels.
		return MathHelper.func_76125_a(data[2], 0, PROCESS_TIME) * 24 / PROCESS_TIME;
	}
	
	@Override
	protected boolean canProcess()
	{
		int[] recipe = getTankResults();
		// Tank 0 must hold a whole batch. Each product tank must have room for its whole share,
		// recipe[i + 1], because recipe[0] and recipe[1] are the batch size and the temperature.
		boolean flag = recipe != null && tanks[0].getFluidAmount() >= recipe[0];
		for (int i = 1; i < tanks.length && flag; i++)
		{
			flag = tanks[i].getCapacity() - tanks[i].getFluidAmount() >= recipe[i + 1];
		}
		return flag;
	}
	
	@Override
	protected boolean canFinish()
	{
		return data[2] >= PROCESS_TIME;
	}
	
	/**
	 * One batch: crude out of tank 0, the products into tanks 1 to 5.
	 */
	@Override
	protected void onSmelt()
	{
		int[] recipe = getTankResults();
		tanks[0].drain(recipe[0], true);
		for (int i = 1; i < tanks.length; i++)
		{
			// The new stack takes the tank's own fluid type with the recipe's amount.
			tanks[i].fill(new FluidStack(tanks[i].getFluid(), recipe[i + 1]), true);
		}
	}
	
	@Override
	public void func_145845_h()
	{
		// Fuel counts down on both sides, so the client's display keeps running between updates.
		// burn is read first so a change can be detected.
		boolean burn = data[0] > 0;
		// Snapshot, so that clients are updated only when something shown has changed.
		int temperature = this.temperature, progress = data[2];
		if (burn)
		{
			data[0]--;
		}
		if (field_145850_b.field_72995_K)
		{
			return;
		}
		if (slotMoveCooldown > 0)
		{
			slotMoveCooldown--;
		}
		else
		{
			moveFluids();
			// A cooldown of 10 means fluids move every 11th tick.
			slotMoveCooldown = 10;
		}
		
		// Fuel is taken only while there is work to do.
		if (data[0] == 0 && canProcess())
		{
			onRefuel();
		}
		// Burning heats it by 1 °C a tick up to the crude's temperature; otherwise it cools by 1 °C a tick.
		int[] recipe = getTankResults();
		int target = recipe != null ? recipe[1] : AMBIENT;
		if (data[0] > 0 && this.temperature < target)
		{
			this.temperature++;
		}
		else if (this.temperature > AMBIENT && (data[0] == 0 || this.temperature > target + 1))
		{
			this.temperature--;
		}
		
		// Nothing below half the temperature; 1 a tick up to three quarters, 2 below it, 3 from 1 °C below it on.
		if (canProcess())
		{
			// At 350 °C: nothing below 175, 1 a tick from 175, 2 from 263, 3 from 349. At full
			// speed a batch takes 67 ticks.
			if (this.temperature >= recipe[1] / 2)
			{
				data[2] += this.temperature < recipe[1] - recipe[1] / 4 ? 1 : this.temperature < recipe[1] - 1 ? 2 : 3;
				if (canFinish())
				{
					onSmelt();
					// Progress past PROCESS_TIME is not carried into the next batch.
					data[2] = 0;
				}
			}
		}
		else
		{
			// A batch that cannot go on loses its progress.
			data[2] = 0;
		}
		
		if (burn != data[0] > 0 || temperature != this.temperature || progress != data[2])
		{
			markForUpdate();
		}
	}
	
	/**
	 * Empties a crude container from slot 0 into tank 0 (a tank of another crude must be empty), and fills an empty
	 * container from slot 3 from each product tank holding 1000 mB.
	 */
	private void moveFluids()
	{
		FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(slots[0]);
		ItemStack empty = FluidContainerRegistry.drainFluidContainer(slots[0]);
		if (fluid != null && recipes.containsKey(fluid.getFluid()) && fits(2, empty))
		{
			// An empty tank takes the type of the incoming crude.
			if (tanks[0].getFluidAmount() == 0)
			{
				tanks[0] = new FluidTank(new FluidStack(fluid, 0));
			}
			// The whole container must fit, checked by a simulated fill first. Otherwise the
			// container stays in slot 0.
			if (tanks[0].fill(fluid, false) == fluid.amount)
			{
				tanks[0].fill(fluid, true);
				func_70298_a(0, 1);
				put(2, empty);
			}
		}
		for (int i = 1; i < tanks.length; i++)
		{
			// Simulated drain. Only the amount the container actually took is drained below.
			ItemStack filled = FluidContainerRegistry.fillFluidContainer(tanks[i].drain(1000, false), slots[3]);
			if (filled != null && fits(3 + i, filled))
			{
				tanks[i].drain(FluidContainerRegistry.getFluidForFilledItem(filled).amount, true);
				func_70298_a(3, 1);
				put(3 + i, filled);
			}
		}
	}
	
	/** Whether the slot is empty or can take one more of the stack. */
	private boolean fits(int slot, ItemStack itemStack)
	{
		// Matches item and damage value, and the stack must be below its maximum size.
		return slots[slot] == null || itemStack != null && itemStack.func_77973_b() == slots[slot].func_77973_b() && itemStack.func_77960_j() == slots[slot].func_77960_j() && slots[slot].field_77994_a < slots[slot].func_77976_d();
	}
	
	private void put(int slot, ItemStack itemStack)
	{
		if (slots[slot] == null)
		{
			func_70299_a(slot, itemStack);
		}
		else if (itemStack != null)
		{
			// Adds exactly one item to an existing stack.
			slots[slot].field_77994_a++;
		}
	}
	
	/*
	 * Inventory
	 */
	
	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		if (!super.func_94041_b(slot, itemStack))
		{
			return false;
		}
		switch (slot)
		{
			case 0:
				FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(itemStack);
				return fluid != null && recipes.containsKey(fluid.getFluid());
			case 1:
				// Fluid containers are kept out of the fuel slot, so they go only to slots 0 and
				// 3.
				return getBurnTime(itemStack) > 0 && !FluidContainerRegistry.isContainer(itemStack);
			case 3:
				return FluidContainerRegistry.isEmptyContainer(itemStack);
			default:
				// Slots 2 and 4 to 8 are outputs only.
				return false;
		}
	}
	
	@Override
	public boolean func_102008_b(int slot, ItemStack itemStack, int side)
	{
		// Only the outputs can be taken out: slot 2 and slots 4 to 8.
		return slot == 2 || slot > 3;
	}
	
	@Override
	public int[] func_94128_d(int side)
	{
		return slotsAccept;
	}
	
	/*
	 * Fluids: crude in, products out.
	 */
	
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		// Only a crude with a recipe is accepted, and only into an empty tank or one holding the
		// same crude.
		return recipes.containsKey(fluid) && (tanks[0].getFluidAmount() == 0 || tanks[0].getFluid().getFluid() == fluid);
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if (resource == null || !canFill(from, resource.getFluid()))
		{
			return 0;
		}
		// canFill allows another crude only while the tank is empty, so this swap loses nothing.
		if (tanks[0].getFluid().getFluid() != resource.getFluid())
		{
			tanks[0] = new FluidTank(new FluidStack(resource, 0));
		}
		int amount = tanks[0].fill(resource, doFill);
		if (amount > 0 && doFill)
		{
			markForUpdate();
		}
		return amount;
	}
	
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		for (int i = 1; i < tanks.length; i++)
		{
			if (tanks[i].getFluid().getFluid() == fluid)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		for (int i = 1; i < tanks.length && resource != null; i++)
		{
			if (tanks[i].getFluid().isFluidEqual(resource))
			{
				return drain(i, resource.amount, doDrain);
			}
		}
		return null;
	}
	
	/**
	 * Drains from the first product tank that holds any.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		for (int i = 1; i < tanks.length; i++)
		{
			if (tanks[i].getFluidAmount() > 0)
			{
				return drain(i, maxDrain, doDrain);
			}
		}
		return null;
	}
	
	private FluidStack drain(int tank, int maxDrain, boolean doDrain)
	{
		FluidStack fluidStack = tanks[tank].drain(maxDrain, doDrain);
		// Returns null, not an empty stack, when nothing was drained.
		if (fluidStack.amount > 0)
		{
			markForUpdate();
			return fluidStack;
		}
		return null;
	}
	
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		FluidTankInfo[] info = new FluidTankInfo[tanks.length];
		for (int i = 0; i < tanks.length; i++)
		{
			info[i] = tanks[i].getInfo();
		}
		return info;
	}
	
	/*
	 * TileEntity
	 */
	
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The model stands on the column's bottom, HEIGHT - 1 blocks below this one.
		return AxisAlignedBB.func_72330_a(field_145851_c - 1.0D, field_145848_d - 6.0D, field_145849_e - 1.0D, field_145851_c + 2.0D, field_145848_d + 1.0D, field_145849_e + 2.0D);
	}
	
	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		field_145850_b.func_147453_f(field_145851_c, field_145848_d, field_145849_e, ModCenter.BlockRefinery);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		temperature = nbt.func_74762_e("Temperature");
		for (int i = 0; i < tanks.length; i++)
		{
			FluidStack fluidStack = FluidStack.loadFluidStackFromNBT(nbt.func_74775_l("fluidStack_" + i));
			// A tank missing from the tag keeps its default.
			if (fluidStack != null)
			{
				tanks[i] = new FluidTank(fluidStack);
			}
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a("Temperature", temperature);
		for (int i = 0; i < tanks.length; i++)
		{
			// Every tank is written, so its fluid type is kept even at 0 mB.
			nbt.func_74782_a("fluidStack_" + i, tanks[i].getFluid().writeToNBT(new NBTTagCompound()));
		}
	}
	
}
