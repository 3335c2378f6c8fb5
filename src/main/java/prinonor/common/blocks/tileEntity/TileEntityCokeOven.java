/*
 * Runs a coke oven that turns logs and two other registered inputs into a result item in slot 1
 * and a random amount of creosote oil in its internal tank. The per-tick method holds the flow: it
 * keeps a burn countdown in data[0], its starting value in data[1] and progress in data[2], and
 * calls canProcess, onRefuel, canFinish and onSmelt in that order. Oil leaves only through the
 * drain methods or by filling an empty container from slot 2 into slot 3 every ten ticks. The
 * tank's fluid is saved under "fluidStack" beside the inventory data written by the superclass.
 */
package prinonor.common.blocks.tileEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.fluids.tank.FluidTank;
import prinonor.common.util.OreDictionaryHelper;
import prinonor.common.util.ZnDMathHelper;

/**
 * Coke Oven TileEntity
 */
public class TileEntityCokeOven extends TileEntityContainerInventory implements IFluidHandler
{
	
	/**
	 * update counts ticks until the next multiblock check; slotMoveCooldown counts ticks until the
	 * next attempt to fill a container.
	 */
	private int update, slotMoveCooldown;
	/**
	 * Starts empty but already typed as creosote, because onSmelt fills the tank with whatever
	 * fluid type it currently holds.
	 */
	private IFluidTank tank 	= new FluidTank(new FluidStack(ModCenter.FluidOilCreosote, 0));
	private static final int[] slotsAccept = new int[] { 0, 1, 2, 3 };
	/** Minimum and maximum amount of fluid produced by each accepted input item */
	private final static Map<Item, int[]> itemsFluid = new HashMap<Item, int[]>();
	/**
	 * Maps each accepted input to the item added to slot 1; canProcess and onSmelt both look up
	 * the current slot 0 item here.
	 */
	private final static Map<Item, Item> itemsResult = new HashMap<Item, Item>();
	
	/**
	 * Every item the helper returns for "log" gives 70 to 80 units, the Items entry 90 to 110, and
	 * the item form of the Blocks entry 900 to 1100 plus a coke block instead of coke.
	 */
	static
	{
		for (Item item : OreDictionaryHelper.getIndicesInOreDictionaryExtended("log"))
		{
			itemsFluid.put(item, new int[] { 70, 80 });
			itemsResult.put(item, ModCenter.ItemCoalCoke);
		}
		itemsFluid.put(Items.field_151044_h, new int[] { 90, 110 });
		itemsResult.put(Items.field_151044_h, ModCenter.ItemCoalCoke);
		
		itemsFluid.put(Item.func_150898_a(Blocks.field_150402_ci), new int[] { 900, 1100 });
		itemsResult.put(Item.func_150898_a(Blocks.field_150402_ci), Item.func_150898_a(ModCenter.BlockCoalCoke));
	}
	
	
	
	public TileEntityCokeOven()
	{
		// Instantiate inventory with four slots.
		super(new ItemStack[4], "cokeOven");
	}



	/*
	 * IInventory Overrides
	 */
	@Override
	public boolean func_102008_b(int slot, ItemStack itemStack, int side)
	{
		// Only the two output slots can be pulled out, from any side.
		return (slot == 1 || slot == 3);
	}



	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return false;
	}



	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		// Only the fluid type is compared; the amount passed in is ignored.
		return tank.getFluid().isFluidEqual(new FluidStack(fluid, 0));
	}



	@Override
	protected boolean canFinish()
	{
		// Finishes once progress reaches half the burn time, which is also what onRefuel puts into
		// the countdown, so a batch ends as its fuel runs out; for a burn time of 1600, smelting
		// happens on the 800th progress tick.
		return (this.data[2] >= getBurnTime(slots[0]) / 2);
	}



	@Override
	protected boolean canProcess()
	{
		int[] fluidRange = this.slots[0] != null ? itemsFluid.get(this.slots[0].func_77973_b()) : null;
		// The free space must be strictly larger than the lowest possible yield: 75 free against a
		// range starting at 70 passes, exactly 70 does not.
		if (fluidRange != null && tank.getCapacity() - tank.getFluidAmount() > fluidRange[0])
		{
			// The output slot must be empty, or hold the mapped result below both the inventory
			// limit and that item's own stack limit.
			return (this.slots[1] == null
					|| this.slots[1].func_77973_b() == itemsResult.get(slots[0].func_77973_b()) && this.slots[1].field_77994_a < this.func_70297_j_() && this.slots[1].field_77994_a < this.slots[1].func_77976_d());
		}
		return false;
	}



	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		if (tank.getFluid().isFluidEqual(resource))
		{
			FluidStack fluidStack = tank.drain(resource.amount, doDrain);
			if (fluidStack.amount > 0)
			{
				// This also runs for simulated drains, whenever the tank reports a nonzero amount.
				markForUpdate();
				return fluidStack;
			}
		}
		return null;
	}



	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		FluidStack fluidStack = tank.drain(maxDrain, doDrain);
		if (fluidStack.amount > 0)
		{
			markForUpdate();
			return fluidStack;
		}
		return null;
	}



	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		return 0;
	}



	@Override
	public int[] func_94128_d(int side)
	{
		// All four slots are exposed on every side; which ones accept or give items is decided by
		// the insert and extract checks.
		return slotsAccept;
	}



	/**
	 * Returns this TileEntity's tank.
	 */
	public IFluidTank getTank()
	{
		return tank;
	}



	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		return new FluidTankInfo[] { tank.getInfo() };
	}



	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		this.field_145850_b.func_147453_f(this.field_145851_c, this.field_145848_d, this.field_145849_e, ModCenter.BlockCokeOven);
	}



	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		// The superclass check must pass first; slot 0 takes only mapped inputs, slot 2 only empty
		// fluid containers, and every other slot nothing, so outputs can only be extracted.
		if (super.func_94041_b(slot, itemStack))
		{
			switch (slot)
			{
			case 0:
				return itemsFluid.containsKey(itemStack.func_77973_b()) || itemsResult.containsKey(itemStack.func_77973_b());
			case 2:
				return FluidContainerRegistry.isEmptyContainer(itemStack);
			case 3:
				return false;
			case 1:
			default:
				return false;
			case 4:
				return false;
			}
		}
		return false;
	}



	@Override
	protected void onRefuel()
	{
		// data[1] keeps the full value so the countdown in data[0] can be compared against it.
		this.data[0] = getBurnTime(slots[0]) / 2;
		this.data[1] = this.data[0];
	}



	@Override
	protected void onSmelt()
	{
		// An input without a mapped result leaves the inventory and the tank untouched.
		Item item = itemsResult.get(slots[0].func_77973_b());
		if (item != null)
		{
			int[] fluid = itemsFluid.get(slots[0].func_77973_b());
			if (this.slots[1] == null)
			{
				this.func_70299_a(1, new ItemStack(item));
			}
			else
			{
				this.slots[1].field_77994_a++;
			}
			// A random amount between the two range bounds is added, using the tank's current
			// fluid type.
			tank.fill(new FluidStack(tank.getFluid().getFluid(), ZnDMathHelper.ranInt(fluid[0], fluid[1])), true);
			this.func_70298_a(0, 1);
		}
	}



	/*
	 * TileEntity Overrides
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		// The tank is rebuilt from the saved stack rather than refilled.
		tank = new FluidTank(FluidStack.loadFluidStackFromNBT(nbt.func_74775_l("fluidStack")));
	}



	@Override
	public void func_145845_h()
	{
		/*
		 * Update burn time.
		 */
		boolean burn = this.data[0] > 0;
		boolean markForUpdt = false;
		if (burn)
		{
			this.data[0]--;
		}

		// The countdown runs on both sides, but slots, progress and the multiblock check change
		// only on the server.
		if (!this.field_145850_b.field_72995_K)
		{
			/*
			 * Try to fill the fluid container in Slot2 and move it to Slot3.
			 */
			if (this.slotMoveCooldown > 0)
			{
				this.slotMoveCooldown--;
			}
			else
			{
				/* Test for empty slot or stackable slot. */
				ItemStack result = FluidContainerRegistry.fillFluidContainer(this.tank.drain(1000, false), this.slots[2]);
				// The drain is simulated first. It needs at least 1000 units and a result that
				// slot 3 can take, meaning the slot is empty or holds the same item and damage
				// below its stack limit. Only then is what the container holds drained for real.
				if (this.tank.getFluidAmount() >= 1000 && result != null && (this.slots[3] == null || (result.func_77973_b().equals(this.slots[3].func_77973_b()) && result.func_77960_j() == this.slots[3].func_77960_j() && this.slots[3].field_77994_a < this.slots[3].func_77976_d())))
				{
					// The real drain takes exactly the amount the filled container reports
					// holding, not a fixed 1000.
					result = FluidContainerRegistry.fillFluidContainer(this.tank.drain(FluidContainerRegistry.getFluidForFilledItem(result).amount, true), this.slots[2]);
					if (result != null)
					{
						this.func_70298_a(2, 1);
						if (this.slots[3] == null)
						{
							this.func_70299_a(3, result);
						}
						else
						{
							this.slots[3].field_77994_a++;
						}
					}
				}
				// The cooldown is reset whether or not a container was filled.
				this.slotMoveCooldown = 10;
			}
			/*
			 * Periodically refresh MultiBlock validity. (Only if Block == the Coke Oven)
			 */
			if (this.update > 0)
			{
				this.update--;
			}
			else if (this.update <= 0)
			{
				Block block = this.func_145838_q();
				if (block == ModCenter.BlockCokeOven)
				{
					ModCenter.BlockCokeOven.checkStructureAndRefresh(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, true);
				}
				// The interval comes from the configuration, so the structure is rechecked once
				// per that many ticks.
				this.update = ModConfiguration.BLOCKS_ITEMS_MultiBlockUpdate;
			}

			/*
			 * Refuel / Smelt ?
			 */
			if (this.slots[0] != null)
			{
				// New fuel is taken only once the previous burn has fully run down.
				if (this.data[0] == 0 && this.canProcess())
				{
					this.onRefuel();
					markForUpdt = true;
				}
				if (this.data[0] > 0 && this.canProcess())
				{
					this.data[2]++;
					if (this.canFinish())
					{
						this.onSmelt();
						this.data[2] = 0;
						markForUpdt = true;
					}
				}
				else
				{
					// Progress is lost whenever processing stops, for example when the output slot
					// fills up.
					this.data[2] = 0;
				}
			}
			else
			{
				// An empty input slot clears burn, its start value and progress together.
				this.data[2] = this.data[1] = this.data[0] = 0;
			}

			if (burn != this.data[0] > 0)
			{
				markForUpdt = true;
			}
			// While burnt out, progress is cleared and an update marked on every server tick.
			if (this.data[0] == 0)
			{
				this.data[2] = 0;
				markForUpdt = true;
			}
		}
		if (markForUpdt)
		{
			markForUpdate();
		}
	}



	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		// Saved under the same key func_145839_a reads from.
		nbt.func_74782_a("fluidStack", this.tank.getFluid().writeToNBT(new NBTTagCompound()));
	}

}
