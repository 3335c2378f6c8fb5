/*
 * Defines a closed cargo part for track-bound vehicles: an 18-slot inventory that accepts any
 * item, with its own weight, bounding box, recipe and lazily built client renderer. A finished
 * container can be taken off with an IToolCrowbar. That saves its state into a vehicle-part item
 * stack, removes it from the vehicle and broadcasts KEY_PACKET_REMOVE, the key setProperty answers
 * by removing the part with this ID. onInteractWith goes the other way: it loads state from a
 * stack, gives the part a fresh ID and applies it to a vehicle.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import mods.railcraft.api.core.items.IToolCrowbar;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyGeneric;
import prinonor.api.vehicles.packet.PacketVehiclePropertyNBT;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_TransportContainer;

public class VehParTransportContainer extends AVehParTransportItem {
	
	/**
	 * Property key that onActivated sends in its removal packet and setProperty checks for.
	 */
	public static final int KEY_PACKET_REMOVE = 30;

	
	/**
	 * Class specific instance of the renderer
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParTransportContainer> renderer;

	
	public VehParTransportContainer() {
		super();
		color.setColor(0.5F, 0.2F, 0.1F);
	}
	
	@Override
	protected int getInventorySize() {
		return 18;
	}

	@Override
	public String getName() {
		return "prinonor_VehParTransportContainer";
	}

	@Override
	protected float getWeightOfFreight() {
		// Casting to float first keeps the division fractional: a fill of 32 with a divisor of 64
		// gives 0.5, not 0.
		return (float)getFillAmount() / func_70297_j_();
	}

	@Override
	protected float getWeightOfPart() {
		return 2.3f * weightScale;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		if (renderer == null) {
			// Built once per instance on first call and returned through a raw cast whatever P is.
			renderer = new VehParRenderer_TransportContainer();
		}
		return (IVehiclePartRenderer)renderer;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean updatePos) {
		float[] scale = getScale();
		// The half-width is 0.675 times the mean of the absolute X and Z scales, so the footprint
		// stays square; scale {1, 2, 3} gives x = 0.675 * 2 = 1.35 and y = 1.35.
		float x = 0.675f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
		float y = 0.675f * ((Math.abs(scale[1])));
		boundingBox.func_72324_b(-x, -y, -x, x, y, x);
		if (updatePos) {
			// The scale variable is reused to hold the offset, which is applied only when
			// updatePos is true.
			scale = getOffset();
			boundingBox.func_72317_d(scale[0], scale[1], scale[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		// Any item is accepted in any slot.
		return true;
	}

	/**
	 * Pickup needs super.onActivated to return false, the world flag field_72995_K to be false,
	 * getFinished() to be true and a held IToolCrowbar; the method returns true on every other
	 * path, even when nothing happened.
	 */
	@Override
	public boolean onActivated(EntityPlayer player) {
		/* Using a crowbar picks the container up into the player's inventory. */
		if(!super.onActivated(player) && !vehicle.field_70170_p.field_72995_K && getFinished() && player.func_70694_bm()!=null && player.func_70694_bm().func_77973_b()instanceof IToolCrowbar){
			IEntityTrackBound iEntityTrackBound = (IEntityTrackBound) vehicle;
			ItemStack pickedVehPar = new ItemStack(ModCenter.ItemVehiclePart,1,0);
			NBTTagCompound nbt = new NBTTagCompound();
			this.writeToNBT(nbt, ETagCompoundCall.SAVE);
			nbt.func_74778_a("IVehiclePart_Instance", getName());
			// The stack gets the saved data only if the vehicle actually removed the part.
			if(iEntityTrackBound.removePart(getID())){
				pickedVehPar.func_77982_d(nbt);
				if(!player.field_71071_by.func_70441_a(pickedVehPar)){
					// The player's inventory had no room, so the part is put back and false is
					// returned.
					iEntityTrackBound.applyPart(this);
					return false;
				}
				sendPacketToTracking(vehicle,new PacketVehiclePropertyGeneric(vehicle.func_145782_y(), getID(), (byte)KEY_PACKET_REMOVE));
			}
		}

		return true;
	}
	
	@Override
	public <T extends Entity & IEntityTrackBound> boolean onInteractWith(ItemStack stack, EntityPlayer player, T vehicle) {
		// A stack with no tag data carries no saved part state, so there is nothing to place.
		if (!player.func_70093_af() || !stack.func_77942_o()) {
			return false;
		}
		
		final NBTTagCompound nbt = stack.func_77978_p();
		// This instance is overwritten from the stack even if the finished check below then
		// rejects it.
		readFromNBT(nbt, ETagCompoundCall.SAVE);
		
		if (!getFinished()) {
			return false;
		}

		/* Assign an ID one above the highest ID present on the vehicle. */
		final ArrayList<IVehiclePart> parts = ((IEntityTrackBound)vehicle).getPartsList();
		char maxId = 0;
		for (int i=parts.size()-1; i>=0; i--) {
			char currID = parts.get(i).getID();
			if (currID > maxId) {
				maxId = currID;
			}
		}
		// With IDs 1, 4 and 2 present the new ID is 5; an empty list gives 1, and a maximum of
		// 65535 wraps to 0 through the char cast.
		setID((char)(maxId + 1));
		// The new ID is written back into the same compound that is then set on the stack and sent
		// to tracking clients.
		nbt.func_74768_a("id", getID());
		
		((IEntityTrackBound)vehicle).applyPart(this);		
		--stack.field_77994_a;
		stack.func_77982_d(nbt);

		sendPacketToTracking(vehicle, new PacketVehiclePropertyNBT(vehicle.func_145782_y(), (char)0, (byte)0, stack.func_77955_b(new NBTTagCompound())));
		return true;
	}

	@Override
	public void registerItemRecipe(ItemStack stack) {
		GameRegistry.addRecipe(new ShapedOreRecipe(stack, new Object[] {
			"PPP",
			"PDP",
			"PPP",
			'P', "plateSteel", 'D', "dye"
		}));
	}
	
	@Override
	public void setProperty(int key, Object obj){
		if(key==KEY_PACKET_REMOVE){
			((IEntityTrackBound)vehicle).removePart(getID());
		} else {
			super.setProperty(key, obj);
		}
	}
	
}
