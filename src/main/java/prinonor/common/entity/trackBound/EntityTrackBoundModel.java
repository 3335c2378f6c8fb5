/*
 * Client-only track-bound entity used as an editable model: it keeps a list of selected vehicle
 * parts and a link to an object-transform GUI. The constructor starts it at zero size and gives it
 * an identifier built from this entity and the client's player. Reading NBT restores the
 * identifier, names and parts, rebuilds the combined bounding box from those parts at the entity's
 * current position, then resizes the entity to fit that box.
 */
package prinonor.common.entity.trackBound;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.rmi.UnexpectedException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import prinonor.api.boundingBox.AxisAlignedMultiBB;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.UVID;
import prinonor.client.gui.trainModel.ObjTransform;

@SideOnly(Side.CLIENT)
public class EntityTrackBoundModel
	extends EntityTrackBound
{
	/** Selected vehicle parts */
	@SideOnly(Side.CLIENT)
	public ArrayList<IVehiclePart> selection;
	/** Reference to Object transformation GUI */
	@SideOnly(Side.CLIENT)
	public ObjTransform objTrans;
	

	@SideOnly(Side.CLIENT)
	public EntityTrackBoundModel(World world)
		throws UnexpectedException
	{
		super(world);
		func_70105_a(0F, 0F);
		uvid = new UVID(this, Minecraft.func_71410_x().field_71439_g.func_70005_c_());
		selection = new ArrayList<IVehiclePart>();
	}
	
	
	/**
	 * Reads custom NBT data, such as the vehicle parts and the entity bounds
	 */
	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		uvid = new UVID(nbt);
		vehicleName = nbt.func_74779_i("VehicleName");
		creatorName = nbt.func_74779_i("creatorName");
		/* read nbt data */
		readPartsFromNBT(nbt, ETagCompoundCall.ITEM);
		/* reset bounds */
		AxisAlignedMultiBB.setAAMBB(this, new AxisAlignedMultiBB(parts).func_72317_d(field_70165_t, field_70163_u, field_70161_v));
		/* set entity size */
		if (field_70170_p != null && field_70170_p.field_72995_K) {
			// Width and height are each taken as the difference between the box's max and min
			// fields, so bounds of 2.0 to 5.0 give a size of 3.0.
			func_70105_a((float)(field_70121_D.field_72336_d - field_70121_D.field_72340_a), (float)(field_70121_D.field_72337_e - field_70121_D.field_72338_b));
		}
		else {
			// Without a world, or with the flag false, the size falls back to a fixed 1 by 1.
			func_70105_a(1F, 1F);
		}
	}
}
