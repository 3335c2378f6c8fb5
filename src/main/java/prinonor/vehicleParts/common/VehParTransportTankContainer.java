/*
 * Implements a fluid-carrying vehicle part that holds at most one fluid in a tank created on
 * demand, plus two item slots: an input for fluid containers and an output for their processed
 * result. The drain methods, canDrain and canFill refuse every face but UP and DOWN. Each of them,
 * and fill, discards the tank once it holds nothing, so a different fluid can be accepted next. On
 * the server, onUpdate moves one container at a time from slot 0 to slot 1 while filling or
 * draining the tank, then pushes the fluid to tracking clients, which apply it in setProperty
 * under KEY_NBT_TANK. A crowbar in onActivated packs the whole part into an item through
 * writeToNBT, and onInteractWith puts such an item back on a vehicle through readFromNBT under a
 * fresh ID.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import mods.railcraft.api.core.items.IToolCrowbar;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyGeneric;
import prinonor.api.vehicles.packet.PacketVehiclePropertyNBT;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.api.vehicles.vehiclePart.IVehiclePartTransportFluid;
import prinonor.common.core.ModCenter;
import prinonor.common.fluids.tank.FluidTank;
import prinonor.vehicleParts.client.render.VehParRenderer_TransportTankContainer;

/**
 * Basic container vehicle part.<br>
 * Stores fluids and provides a simple GUI.
 *
 */
public class VehParTransportTankContainer
	extends AVehParLoadable
	implements IVehiclePartColorable, IVehiclePartTransportFluid, IInventory
{
	
	/** ID of this vehicle part's body color. */
	public static final int KEY_COLOR = 20;
	/** ID of this vehicle part's tank color. */
	public static final int KEY_COLOR_TANK = KEY_COLOR +1;
	/** ID of NBT data used for fluid transfer. */
	public static final int KEY_NBT_TANK = KEY_COLOR_TANK +1;
	/**
	 * Property key 23, sent with no data to tracking clients after a crowbar removal so that
	 * setProperty removes this part there by its ID.
	 */
	public static final int KEY_PACKET_REMOVE = KEY_NBT_TANK +1;
	/** NBT tag key for fluid stack. */
	public static final String NBT_KEY_FLUIDSTACK = "fluidStack";
	/**
	 * Created on first use by getRenderer and then reused; exists only on the client.
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParTransportTankContainer> renderer;
	/** Model colors used for rendering and coloring. */
	public ColorRGB color = new ColorRGB(0.32F, 0.32F, 0.32F, KEY_COLOR);
	/**
	 * Tank color, answered under KEY_COLOR_TANK (21) once the frame color has declined the key in
	 * getProperty and setProperty.
	 */
	public ColorRGB colorTank = new ColorRGB(0.7F, 0.7F, 0.7F, KEY_COLOR_TANK);
	/** Flag to mark if weight should be updated. */
	private boolean weightChanged;
	/** Internal slot move cooldown after an operation. Ensures that fluid items are actually processed from their first to their second slot. */
	private int slotMoveCooldown;
	/** Internal fluid tank. */
	private IFluidTank tank = null;
	
	/**
	 * Array of the 2 slots (input, output) for this vehicle part.
	 */
	private ItemStack[] inventory = new ItemStack[2];



	@Override
	public void addInformation(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		// Without a tank, nothing is added to the tooltip list.
		if (tank != null)
		{
			list.add(tank.getFluid().getLocalizedName());
			list.add(tank.getFluidAmount() +" / " +tank.getCapacity() +" mB");
		}
	}
	
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		// Only the top and bottom faces may drain; all side faces are refused.
		if (ForgeDirection.DOWN != from && ForgeDirection.UP != from)
		{
			return false;
		}
		else
		{
			// A zero-amount stack of the asked fluid is built just to compare fluid identity with
			// the tank's content.
			return (tank != null && tank.getFluid().isFluidEqual(new FluidStack(fluid, 0)));
		}
	}
	
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		if (ForgeDirection.DOWN != from && ForgeDirection.UP != from)
		{
			return false;
		}
		else
		{
			// Side effect: an empty tank is dropped here, so any fluid is then accepted until
			// something fills it again.
			if (tank != null && tank.getFluidAmount() <= 0)
			{
				tank = null;
			}
			// True for an absent tank or for one holding the same fluid; capacity is not checked
			// here, fill decides the amount.
			return (tank == null || (tank != null && tank.getFluid().isFluidEqual(new FluidStack(fluid, 0))));
		}
	}
	@Override
	public void func_70305_f()
	{
	}
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// Goes through func_70301_a, so a slot out of range yields null and nothing is changed.
		ItemStack itemStack = func_70301_a(slot);
		if (itemStack != null)
		{
			// When the stack's field_77994_a does not exceed amount, the whole stack leaves the
			// slot; otherwise func_77979_a gives the returned part and the rest is written back,
			// or null if it reaches zero.
			if (itemStack.field_77994_a <= amount)
			{
				func_70299_a(slot, null);
				return itemStack;
			}
			else
			{
				ItemStack itemStackRet = itemStack.func_77979_a(amount);
				if (itemStack.field_77994_a == 0)
				{
					itemStack = null;
				}
				// Writing back through func_70299_a also sets weightChanged.
				func_70299_a(slot, itemStack);
				return itemStackRet;
			}
		}
		return null;
	}
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		// A request for a different fluid, a side face or an absent tank returns null without
		// touching the tank.
		if ((ForgeDirection.DOWN == from || ForgeDirection.UP == from) && tank != null && tank.getFluid().isFluidEqual(resource))
		{
			FluidStack fluidStack = tank.drain(resource.amount, doDrain);
			// Dropping the tank once empty lets a later fill take another fluid.
			if (tank.getFluidAmount() <= 0)
			{
				tank = null;
			}
			// A drain that yields nothing is reported as null rather than a zero-amount stack.
			if (fluidStack.amount > 0)
			{
				return fluidStack;
			}
		}
		return null;
	}
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		if ((ForgeDirection.DOWN == from || ForgeDirection.UP == from) && tank != null)
		{
			FluidStack fluidStack = tank.drain(maxDrain, doDrain);
			if (tank.getFluidAmount() <= 0)
			{
				tank = null;
			}
			if (fluidStack.amount > 0)
			{
				return fluidStack;
			}
		}
		return null;
	}
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		// An empty tank is discarded first so the incoming fluid can replace the old one.
		if (tank != null && tank.getFluidAmount() <= 0)
		{
			tank = null;
		}
		if (tank == null)
		{
			// A fresh tank holding the resource's fluid at zero amount is created here whatever
			// the face; even a simulated fill leaves it in place, and the next fill or canFill
			// discards it if it stays empty.
			tank = getFluidTank(resource, false);
			return tank.fill(resource, doFill);
		}
		else if (canFill(from, resource.getFluid()))
		{
			return tank.fill(resource, doFill);
		}
		return 0;
	}
	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("Color (Frame)", KEY_COLOR);
		hashMap.put("Color (Tank)", KEY_COLOR_TANK);
		return hashMap;
	}
	/**
	 * Returns the percentage of how much is filled (a float between 0.0 and 1.0);
	 */
	@Override
	public float getFillPercentage()
	{
		// Example: 16000 mB in a 64000 mB tank gives 0.25; no tank gives 0.0.
		return tank != null ? ((float)tank.getFluidAmount() / (float)tank.getCapacity()) : 0.0F;
	}
	/**
	 * Returns a new {@link FluidTank} with a capacity depending on the current weight scale of this vehicle part.
	 */
	public FluidTank getFluidTank(FluidStack resource, boolean useValue)
	{
		// With useValue false the tank starts empty but typed to the resource's fluid; capacity is
		// 64.0F times weightScale passed through func_76123_f, then multiplied by 1000, so
		// weightScale 1.0 gives 64 * 1000 mB.
		return new FluidTank(new FluidStack(resource, (useValue ? resource.amount : 0)),
			MathHelper.func_76123_f(64.0F * weightScale) *1000);
	}
	@Override
	public String func_145825_b()
	{
		return "vehiclePart." +getName() +".name";
	}
	@Override
	public int func_70297_j_()
	{
		return 64;
	}
	@Override
	public String getName()
	{
		return "prinonor_VehParTransportTank";
	}
	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		T ret;
		// The frame color answers first; a non-null result from either color ends the search
		// before the superclass is asked.
		if ((ret = color.getProperty(key, type, defReturn)) != null)
		{
			return ret;
		}
		else if ((ret = colorTank.getProperty(key, type, defReturn)) != null)
		{
			return ret;
		}
		return super.getProperty(key, type, defReturn);
	}
	/**
	 * @return This vehicle part's {@link IVehiclePartRenderer}.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		// The raw casts let the single stored renderer be returned for any part type P.
		return (renderer != null) ? (IVehiclePartRenderer)renderer : (IVehiclePartRenderer)(renderer=new VehParRenderer_TransportTankContainer());
	}
	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}
	@Override
	public ItemStack func_70301_a(int slot)
	{
		// Indexes outside the two slots yield null instead of throwing.
		return (slot >= 0 && slot < inventory.length ? inventory[slot] : null);
	}
	@Override
	public ItemStack func_70304_b(int slot)
	{
		return null;
	}
	/**
	 * @return The internal fluid tank of this container.
	 */
	@SideOnly(Side.CLIENT)
	public IFluidTank getTank()
	{
		return tank;
	}
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		// Without a tank an empty array is returned, not a null.
		return tank != null ? new FluidTankInfo[] { tank.getInfo() } : new FluidTankInfo[0];
	}
	@Override
	public float getWeight()
	{
		// Ranges from 4.0 when empty to 40.0 when full; half full gives 4 + 36 * 0.5 = 22.
		return (4.0F + 36.0F * getFillPercentage());
	}
	@Override
	public boolean func_145818_k_()
	{
		return false;
	}
	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		float[] values = getScale();
		
		// Half-width is 0.675 times the mean of the absolute X and Z scales; for scale (1, 2, 1)
		// it is 0.675 horizontally and 1.35 vertically.
		float horizontalExtent = (0.675F *((Math.abs(values[0]) + Math.abs(values[2])) *0.5F));
		float verticalExtent = 0.675F *Math.abs(values[1]);
		// The inherited boundingBox is reset in place and returned, not copied.
		boundingBox.func_72324_b(-horizontalExtent, -verticalExtent, -horizontalExtent, horizontalExtent, verticalExtent, horizontalExtent);
		
		if (applyOffset)
		{
			values = getOffset();
			boundingBox.func_72317_d(values[0], values[1], values[2]);
		}
		
		return boundingBox;
	}
	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		// Only slot 0 accepts items, and only those FluidContainerRegistry recognises as fluid
		// containers; slot 1 is filled by onUpdate alone.
		return (itemStack != null && slot == 0 && FluidContainerRegistry.isContainer(itemStack));
	}
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		Vec3 vecPos = AVehicleHelper.getPosition(this);
		// Use is allowed while player.func_70092_e to the part's position stays below 9.0.
		return (player.func_70092_e(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c) < 9.0);
	}
	@Override
	public void func_70296_d()
	{
	}
	/**
	 * Opens the GUI, or removes this part when a crowbar is used.
	 */
	@Override
	public boolean onActivated(EntityPlayer player)
	{
		// Both branches run only while the vehicle world's field_72995_K flag is false; the GUI
		// branch also needs the superclass to decline and func_70093_af to be false.
		if (!super.onActivated(player) && !player.func_70093_af() && !vehicle.field_70170_p.field_72995_K)
		{
			// The vehicle's entity ID and this part's ID are passed so the GUI handler can find
			// this part again.
			player.openGui(ModCenter.instance, ModCenter.GUI_VEHPAR_TRANSPORT_TANK, vehicle.field_70170_p, vehicle.func_145782_y(), this.getID(), 0);
		}
		else if (!vehicle.field_70170_p.field_72995_K && this.getFinished() && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IToolCrowbar)
		{
			/** Remove part */
			IEntityTrackBound et = (IEntityTrackBound)vehicle;
			// The returned item is the vehicle part item with metadata 0.
			ItemStack it = new ItemStack(ModCenter.ItemVehiclePart, 1, 0);
			
			NBTTagCompound tag = new NBTTagCompound();
			// The snapshot is taken before removal so the item carries colors, tank and both
			// slots.
			writeToNBT(tag, ETagCompoundCall.SAVE);
			tag.func_74778_a("IVehiclePart_Instance", getName());
			
			//Attempt to remove the part
			if (et.removePart(getID()))
			{
				//Add return item to player's inventory
				it.func_77982_d(tag);
				// If func_70441_a refuses the item, the part is put back and false returned, so
				// nothing is lost.
				if(!player.field_71071_by.func_70441_a(it))
				{
					//Inventory full, abort removal
					et.applyPart(this);
					return false;
				}
				
				// Clients mirror the removal when setProperty receives KEY_PACKET_REMOVE; every
				// path without an early return gives true.
				this.sendPacketToTracking(vehicle, new PacketVehiclePropertyGeneric(vehicle.func_145782_y(), this.getID(), (byte)KEY_PACKET_REMOVE));
			}
		}
		return true;
	}
	
	/**
	 * Places the container stored in the given item stack back onto the vehicle when sneaking.
	 */
	@Override
	public <T extends Entity & IEntityTrackBound> boolean onInteractWith(ItemStack itemStack, EntityPlayer player, T vehicle)
	{
		//Sneak and use an item stack holding container data.
		if (player.func_70093_af() && itemStack.func_77942_o())
		{
			// This tag is changed below and stored back on the item stack.
			NBTTagCompound tag = itemStack.func_77978_p();
			//Load container from item stack
			readFromNBT(tag, ETagCompoundCall.SAVE);
			
			// State from the tag is already loaded here even when the part is rejected.
			if (!getFinished())
			{
				return false;
			}
			
			//Set unique ID
			ArrayList<IVehiclePart> parts = ((IEntityTrackBound)vehicle).getPartsList();
			// The new ID is one above the highest ID in use: IDs 0, 3 and 5 give 6, an empty list
			// gives 1, and at the char maximum the cast wraps to 0.
			char id = 0;
			for (int i = parts.size() -1; i >= 0; --i)
			{
				char curr = parts.get(i).getID();
				if (curr > id)
				{
					id = curr;
				}
			}
			setID((char)(id+1));
			tag.func_74768_a("id", getID());
			
			//Apply container to vehicle
			((IEntityTrackBound)vehicle).applyPart(this);
			// One item is consumed and the updated tag, now with the new ID, is written back
			// before the stack is sent.
			itemStack.field_77994_a--;
			itemStack.func_77982_d(tag);
			// Sent under part ID 0 and key 0, carrying the item stack's serialised form.
			sendPacketToTracking(vehicle, new PacketVehiclePropertyNBT(vehicle.func_145782_y(), (char)0, (byte)0, itemStack.func_77955_b(new NBTTagCompound())));
			
			//Success
			return true;
		}
		return false;
	}
	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
	@Override
	public void onUpdate(@Nullable IEntityTrackBoundSection section)
	{
		super.onUpdate(section);
		if (weightChanged)
		{
			((IEntityTrackBound)vehicle).getWeight();
			weightChanged = false;
		}
		// Slot processing runs only while field_72995_K is false, and at most once per 11 calls
		// because of the cooldown.
		if (!vehicle.field_70170_p.field_72995_K)
		{
			if (slotMoveCooldown > 0)
			{
				--slotMoveCooldown;
			}
			else
			{
				// The cooldown restarts whenever slot 0 holds anything, even if no transfer
				// happened.
				if (inventory[0] != null)
				{
					boolean sendUpdate = false;
					if (FluidContainerRegistry.isEmptyContainer(inventory[0]))
					{
						if (tank != null)
						{
							// A simulated drain of up to 1000 mB gives the filled container that
							// would result, without changing the tank yet.
							ItemStack itemStack = FluidContainerRegistry.fillFluidContainer(tank.drain(1000, false), inventory[0]);
							// The result is accepted when slot 1 is empty, or holds the same item
							// with equal func_77960_j and field_77994_a below func_77976_d.
							if (itemStack != null && (inventory[1] == null || (itemStack.func_77973_b().equals(inventory[1].func_77973_b()) && itemStack.func_77960_j() == inventory[1].func_77960_j() && inventory[1].field_77994_a < inventory[1].func_77976_d())))
							{
								// This is the real drain of the amount the filled container holds.
								itemStack = FluidContainerRegistry.fillFluidContainer(tank.drain(FluidContainerRegistry.getFluidForFilledItem(itemStack).amount, true), inventory[0]);
								if (itemStack != null)
								{
									// One empty container leaves slot 0 for each filled one placed
									// in slot 1.
									func_70298_a(0, 1);
									if (inventory[1] == null)
									{
										func_70299_a(1, itemStack);
									}
									else
									{
										inventory[1].field_77994_a++;
									}
								}
							}
							// A tank drained to zero is discarded so canFill accepts any fluid
							// afterwards.
							if (tank.getFluidAmount() <= 0)
							{
								tank = null;
							}
							sendUpdate = true;
						}
					}
					else if (FluidContainerRegistry.isFilledContainer(inventory[0]))
					{
						FluidStack fluidStack = FluidContainerRegistry.getFluidForFilledItem(inventory[0]);
						if (fluidStack != null)
						{
							// A missing or empty tank is replaced by an empty one typed to the
							// container's fluid, so the equality check below can pass.
							if (tank == null || tank.getFluidAmount() == 0)
							{
								tank = getFluidTank(fluidStack, false);
							}
							// A container is emptied only if at least 1000 mB is free and a
							// simulated fill takes exactly 1000 mB; for example, 63500 of 64000 mB
							// leaves 500 free and nothing moves.
							if (tank.getFluid().isFluidEqual(fluidStack) && ((tank.getCapacity() - tank.getFluidAmount()) >= 1000) && tank.fill(fluidStack, false) == 1000)
							{
								ItemStack itemStack = FluidContainerRegistry.drainFluidContainer(inventory[0]);
								if (itemStack != null)
								{
									if (inventory[1] == null)
									{
										func_70299_a(1, itemStack);
									}
									else if (inventory[1].func_77973_b().equals(itemStack.func_77973_b()) && inventory[1].func_77960_j() == itemStack.func_77960_j() && inventory[1].field_77994_a < inventory[1].func_77976_d())
									{
										++inventory[1].field_77994_a;
									}
									else
									{
										// With slot 1 blocked, the method returns before filling,
										// so the cooldown is not restarted and no update is sent;
										// the next call tries again.
										return;
									}
									// The tank is filled only after the output slot has taken the
									// emptied container.
									tank.fill(fluidStack, true);
									func_70298_a(0, 1);
								}
							}
							sendUpdate = true;
						}
					}
					
					slotMoveCooldown = 10;
					if (sendUpdate)
					{
						// A null tag tells receivers to clear their tank in setProperty.
						updateTankData(tank != null ? tank.getFluid().writeToNBT(new NBTTagCompound()) : null, vehicle);
					}
				}
			}
		}
	}
	private void updateTankData(NBTTagCompound nbt, Entity vehicle)
	{
		// Sent under KEY_NBT_TANK; receivers rebuild their tank from the fluid tag in setProperty.
		this.sendPacketToTracking(vehicle, new PacketVehiclePropertyNBT(vehicle.func_145782_y(), getID(), (byte)KEY_NBT_TANK, nbt));
	}
	@Override
	public void func_70295_k_()
	{
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall nbtCall)
	{
		super.readFromNBT(nbt, nbtCall);
		
		String name = getName();
		color.readFromNBT(nbt, name+"_color");
		colorTank.readFromNBT(nbt, name+"_color_tank");
		if (nbt.func_74764_b(NBT_KEY_FLUIDSTACK))
		{
			// With useValue true the stored amount is kept; without the key any current tank stays
			// as it was.
			tank = getFluidTank(FluidStack.loadFluidStackFromNBT(nbt.func_74775_l(NBT_KEY_FLUIDSTACK)), true);
		}
		// 10 is the NBT compound tag type; each entry holds its slot.
		NBTTagList items = nbt.func_150295_c(name+"_items", 10);
		for (int i = 0; i < items.func_74745_c(); i++)
		{
			NBTTagCompound item = items.func_150305_b(i);
			// Entries whose "Slot" byte is outside 0 to 1 are ignored by func_70299_a.
			func_70299_a(item.func_74771_c("Slot"), ItemStack.func_77949_a(item));
		}
	}
	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
			"SPS", "PDP", "SPS",
			'D', "dye",
			'S', "ingotSteel",
			'P', "plateSteel"
		));
	}
	@Override
	public void func_70299_a(int slot, ItemStack itemStack)
	{
		if (inventory != null && slot >= 0 && slot < inventory.length)
		{
			// Any slot write marks the weight for the vehicle call in the next onUpdate.
			weightChanged = true;
			inventory[slot] = itemStack;
		}
	}
	/**
	 * Set a property that was read from NBT or a packet.<br>
	 * Server receives all changes, then updates data trackers, which effectively updates clients.
	 */
	@Override
	public void setProperty(int key, Object property)
	{
		// The color objects claim their own keys first; only a key both decline reaches the
		// switch.
		if (color.setProperty(key, property) == true)
		{
			return;
		}
		else if (colorTank.setProperty(key, property) == true)
		{
			return;
		}
		else
		{
			switch (key)
			{
				case KEY_PACKET_REMOVE:
					((IEntityTrackBound)vehicle).removePart(this.getID());
					break;
					
				case KEY_NBT_TANK:
					if (property == null)
					{
						tank = null;
						break;
					}
					else if (property instanceof NBTTagCompound)
					{
						// The received amount is kept, and the new tank's capacity follows this
						// side's weightScale; property types other than a compound leave the tank
						// unchanged.
						tank = getFluidTank(FluidStack.loadFluidStackFromNBT((NBTTagCompound)property), true);
					}
					break;
					
				default:
					super.setProperty(key, property);
			}
		}	
	}
	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall nbtCall)
	{
		super.writeToNBT(nbt, nbtCall);
		
		String name = getName();
		color.writeToNBT(nbt, name+"_color");
		colorTank.writeToNBT(nbt, name+"_color_tank");
		if (tank != null)
		{
			// No fluid key is written for an absent tank, so readFromNBT then keeps whatever tank
			// it already has.
			nbt.func_74782_a(NBT_KEY_FLUIDSTACK, tank.getFluid().writeToNBT(new NBTTagCompound()));
		}
		// The input and output slots are kept too, so items left in them are not lost.
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < inventory.length; i++)
		{
			if (inventory[i] != null)
			{
				NBTTagCompound item = inventory[i].func_77955_b(new NBTTagCompound());
				// The slot index is stored with each item so readFromNBT can put it back in the
				// same slot.
				item.func_74774_a("Slot", (byte)i);
				items.func_74742_a(item);
			}
		}
		nbt.func_74782_a(name+"_items", items);
	}
}
