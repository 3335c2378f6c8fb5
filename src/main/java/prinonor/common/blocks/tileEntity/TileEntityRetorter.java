package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

import prinonor.common.core.ModCenter;
import prinonor.common.fluids.tank.FluidTank;
import prinonor.common.util.OreDictionaryHelper;
import prinonor.common.util.ZnDMathHelper;

/**
 * TileEntity for the Retorter. Stores inventory and tank data. <br>
 * <br>
 * For a more detailed class description discover the javadoc of the {@link TileEntityContainerInventory} class.
 */
public class TileEntityRetorter extends TileEntityContainerInventory implements IFluidHandler
{
	/** Fluid tank for this Tile Entity. Stores values and allows interaction with input/output pipes. */
	private IFluidTank tank;
	/** Cool down timer, prevents items from moving too fast. */
	private int slotMoveCooldown;
	/** Array of slots that are accessible from accepting sides. */
	private static final int[] slotsAccept = new int[] { 0, 1, 2, 3 };
	/** Empty array of slots, returned for all other sides. */
	private static final int[] slotsReject = new int[] {};
	/** Map of oil shale-equivalent resources. Gives the amount of oil crude that will be extracted. <br>
	 * Key is the Item type, value is an int array with minimum and maximum amount of yield: [min, max]. */
	private static final Map<Item, int[]> itemsShale;
	/** Map of Bio oil-equivalent resources. Gives the amount of oil crude that will be extracted. <br>
	 * Key is the Item type, value is an int array with minimum and maximum amount of yield: [min, max]. */
	private static final Map<Item, int[]> itemsBio;

	/** Initialision of resource lists. */
	static
	{
		/* Adding tree saplings deliver bio oil crude. */
		itemsBio = new HashMap<Item, int[]>();
		// Later puts overwrite earlier ones, so an item that is both sapling and food gets the
		// food range, and seed ranges override both.
		for (final Item i : OreDictionaryHelper.getIndicesInOreDictionary("treeSapling"))
		{
			itemsBio.put(i, new int[] { 1, 3 });
		}

		/* Adding food deliver bio oil crude. */
		for (final Item i : OreDictionaryHelper.getIndicesInOreDictionaryExtended("food"))
		{
			itemsBio.put(i, new int[] { 4, 10 });
		}

		/* Adding seeds deliver bio oil crude. */
		for (final Item i : OreDictionaryHelper.getIndicesInOreDictionaryExtended("seed"))
		{
			itemsBio.put(i, new int[] { 2, 5 });
		}

		/* Add further vanilla items to bio oil crude. */
		itemsBio.put(Items.field_151081_bc, new int[] { 2, 5 });
		itemsBio.put(Items.field_151080_bb, new int[] { 2, 5 });
		itemsBio.put(Items.field_151014_N, new int[] { 2, 5 });

		/* Add stone to oil shale crude. */
		itemsShale = new HashMap<Item, int[]>();
		for (final Item i : OreDictionaryHelper.getIndicesInOreDictionary("stone"))
		{
			itemsShale.put(i, new int[] { 5, 15 });
		}

		/* Add oil shale to oil shale crude. */
		itemsShale.put(ModCenter.ItemOilShale, new int[] { 220, 270 });
	}

	/** Initialises the TileEntity. */
	public TileEntityRetorter()
	{
		// Four slots: 0 input, 1 fuel, 2 empty containers, 3 filled containers. The tank starts
		// empty with shale crude as its fluid type.
		super(new ItemStack[4], "retorter");

		this.tank = new FluidTank(new FluidStack(ModCenter.FluidOilShaleCrude, 0));
	}

	/**
	 * Returns whether the item in the given slot can be automatically extracted.
	 */
	@Override
	public boolean func_102008_b(int slot, ItemStack itemStack, int side)
	{
		return slot == 3;
	}

	/**
	 * This TileEntity does not accept fluids from the outside.
	 */
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return false;
	}

	/**
	 * Returns whether the smelting finished.
	 */
	@Override
	protected boolean canFinish()
	{
		return this.data[2] == 200;
	}

	/**
	 * Returns whether the smelting or processing procedure can be started.
	 * Returns true if valid items for processing are found and the output tank is empty or contains the respective
	 * fluid type of the expected output product.
	 */
	@Override
	protected boolean canProcess()
	{
		boolean flag = false;

		if (this.slots[0] != null)
		{
			// The bio map is checked here before the shale map.
			int[] rand = itemsBio.get(this.slots[0].func_77973_b());
			if (rand != null)
			{
				flag = (this.tank.getFluid().getFluid() == ModCenter.FluidOilBioCrude);
				// Only an empty tank of the other fluid is swapped for a new empty tank of the
				// matching fluid. Any leftover of the other fluid blocks processing until it is
				// drained.
				if ( !flag && this.tank.getFluidAmount() == 0)
				{
					this.tank = new FluidTank(new FluidStack(ModCenter.FluidOilBioCrude, 0));
					flag = true;
				}
			}
			else
			{
				rand = itemsShale.get(this.slots[0].func_77973_b());
				if (rand != null)
				{
					flag = (this.tank.getFluid().getFluid() == ModCenter.FluidOilShaleCrude);
					if ( !flag && this.tank.getFluidAmount() == 0)
					{
						this.tank = new FluidTank(new FluidStack(ModCenter.FluidOilShaleCrude, 0));
						flag = true;
					}
				}
			}
		}
		return (flag && this.tank.getCapacity() - this.tank.getFluidAmount() > 0);
	}

	/**
	 * Returns if the given fluid can be drained from the given direction.
	 */
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		// Only the fluid type is compared; the amount is ignored.
		return this.tank.getFluid().isFluidEqual(new FluidStack(fluid, 0));
	}

	/**
	 * Drains a given fluid from the tank.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		if (this.tank.getFluid().isFluidEqual(resource))
		{
			final FluidStack stack = this.tank.drain(resource.amount, doDrain);
			// Returns null and sends no update when nothing was drained.
			if (stack.amount > 0)
			{
				markForUpdate();
				return stack;
			}
		}
		return null;
	}

	/**
	 * Drains any fluid from the tank.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		final FluidStack stack = this.tank.drain(maxDrain, doDrain);
		if (stack.amount > 0)
		{
			markForUpdate();
			return stack;
		}
		return null;
	}

	/**
	 * Fills the tank. This TileEntity does not accept fluids from the outside.
	 */
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		return 0;
	}

	/**
	 * Returns an array of accessible slots for the given side. All slots are accessible from top and bottom,
	 * and from further sides depending on the block metadata.
	 */
	@Override
	public int[] func_94128_d(int side)
	{
		// Sides 0 and 1 always accept. With metadata 1, sides 2 and 3 also accept; with metadata
		// 0, sides 2 to 5 accept.
		if (side < 2 || (side < 4 && func_145832_p() == 1) || (side < 6 && func_145832_p() == 0))
		{
			return slotsAccept;
		}
		else
		{
			return slotsReject;
		}
	}

	/**
	 * Returns a bounding box used for rendering.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// A 3x1x3 box centred on this block.
		return AxisAlignedBB.func_72330_a(this.field_145851_c - 1.0D, this.field_145848_d, this.field_145849_e - 1.0D, this.field_145851_c + 2.0D, this.field_145848_d + 1.0D, this.field_145849_e + 2.0D);
	}

	/**
	 * Returns the fluid tank.
	 */
	public IFluidTank getTank()
	{
		return this.tank;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		return new FluidTankInfo[] { this.tank.getInfo() };
	}

	/**
	 * Invalidate this TileEntity.
	 */
	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		this.field_145850_b.func_147453_f(this.field_145851_c, this.field_145848_d, this.field_145849_e, ModCenter.BlockRetorter);
	}

	/**
	 * Returns true if the given item can be inserted into the slot from the side.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack item)
	{
		if (!super.func_94041_b(slot, item))
		{
			return false;
		}
		switch (slot)
		{
			case (0):
			{
				return itemsShale.containsKey(item.func_77973_b()) || itemsBio.containsKey(item.func_77973_b());
			}
			case (1):
			{
				// Inputs are kept out of the fuel slot even if they burn, so a sapling goes to
				// slot 0 and not slot 1. Fluid containers are also kept out.
				return (!itemsShale.containsKey(item.func_77973_b()) && !itemsBio.containsKey(item.func_77973_b())) && (getBurnTime(item) > 0 && !FluidContainerRegistry.isContainer(item));
			}
			case (2):
			{
				// Empty containers are accepted only while slot 2 has room.
				return FluidContainerRegistry.isEmptyContainer(item) && (this.slots[2] == null || this.slots[2].field_77994_a < this.slots[2].func_77976_d());
			}
			default:
			{
				return false;
			}
		}
	}

	/**
	 * This method defines what shall be done upon smelting or processing.
	 * Reduces the first slot by one and adds a random amount of the product to the tank.
	 */
	@Override
	protected void onSmelt()
	{
		// The shale map is checked first here, as in the update method.
		int[] i = itemsShale.get(this.slots[0].func_77973_b());
		if (i == null)
		{
			i = itemsBio.get(this.slots[0].func_77973_b());
		}

		if (i != null)
		{
			// Yield is random within the item's [min, max] range, for example 220 to 270 units for
			// one oil shale.
			this.tank.fill(new FluidStack(this.tank.getFluid().getFluid(), ZnDMathHelper.ranInt(i[0], i[1])), true);
			func_70298_a(0, 1);
		}
	}

	/**
	 * Reads contents of fluid tank from NBT.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.tank = new FluidTank(FluidStack.loadFluidStackFromNBT(tag.func_74775_l("fluidStack")));
	}

	/**
	 * Takes care of smelting contents and data tracking.
	 * Automates filling of fluid containers and adjusts the tank's fluid type.
	 */
	@Override
	public void func_145845_h()
	{
		// typeRecipe is 0 for no valid input, 1 for bio and 2 for shale; shale wins if an item is
		// in both maps. It is worked out before the superclass update because processing there can
		// use up slot 0.
		int typeRecipe = 0;
		int[] i = null;

		/* Check input to determine oil type. */
		if (this.slots[0] != null)
		{
			i = itemsShale.get(this.slots[0].func_77973_b());
			typeRecipe = (i != null) ? 2 : 0;

			if (i == null)
			{
				i = itemsBio.get(this.slots[0].func_77973_b());
				typeRecipe = (i != null) ? 1 : 0;
			}
		}
		super.func_145845_h();

		if ( !this.field_145850_b.field_72995_K)
		{
			if (this.slotMoveCooldown > 0)
			{
				--this.slotMoveCooldown;
			}
			else
			{
				/* Fill any container. */
				ItemStack stack = FluidContainerRegistry.fillFluidContainer(this.tank.drain(1000, false), this.slots[2]);
				if (this.tank.getFluidAmount() >= 1000 && stack != null)
				{
					// Slot 3 must be empty, or hold the same item and damage value with room left
					// in the stack.
					if (this.slots[3] == null || (stack.func_77973_b().equals(this.slots[3].func_77973_b()) && stack.func_77960_j() == this.slots[3].func_77960_j() && this.slots[3].field_77994_a < this.slots[3].func_77976_d()))
					{
						stack = FluidContainerRegistry.fillFluidContainer(this.tank.drain(FluidContainerRegistry.getFluidForFilledItem(stack).amount, true), this.slots[2]);

						if (stack != null)
						{
							func_70298_a(2, 1);

							if (this.slots[3] == null)
							{
								func_70299_a(3, stack);
							}
							else
							{
								++this.slots[3].field_77994_a;
							}
						}
					}
				}
				// The cooldown resets whether or not a container was filled, so filling is tried
				// once every 11 ticks: 10 ticks counting down, then one attempt.
				this.slotMoveCooldown = 10;
			}

			/* Match the tank's fluid type to the input if the tank is empty. */
			if (this.tank.getFluidAmount() == 0)
			{
				switch (typeRecipe)
				{
					case (1):
					{
						if (this.tank.getFluid().getFluid() != ModCenter.FluidOilBioCrude)
						{
							this.tank = new FluidTank(new FluidStack(ModCenter.FluidOilBioCrude, 0));
						}
						break;
					}
					case (2):
					{
						if (this.tank.getFluid().getFluid() != ModCenter.FluidOilShaleCrude)
						{
							this.tank = new FluidTank(new FluidStack(ModCenter.FluidOilShaleCrude, 0));
						}
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
	}

	/**
	 * Saves data to an NBT Compound tag.
	 */
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// The fluid type is saved even at amount 0, so an empty tank keeps its type.
		tag.func_74782_a("fluidStack", this.tank.getFluid().writeToNBT(new NBTTagCompound()));
	}
}
