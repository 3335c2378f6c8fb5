/*
 * Defines an automatic coupler part that joins only another coupler of the same class. It is the
 * one coupler here that plays a separate sound for coupling and another for decoupling. Its
 * collision box comes from a scaled length and height and is shifted by the part's offset when the
 * global box is needed. The client renderer is built on the first getRenderer call and then
 * reused.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCoupling;
import prinonor.vehicleParts.client.render.VehParRenderer_CouplerSfbg;

public class VehParCouplerSfbg extends AVehParCouplerBase
{

	/**
	 * Client-only cache, null until the first getRenderer call.
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParCouplerSfbg> renderer;


	@Override
	protected float getCouplerLength()
	{
		// An x scale of -2 gives 0.46 * 2 = 0.92, since the sign is dropped.
		return 0.46F * Math.abs(getScale()[0]);
	}


	@Override
	protected String getCoupleSound()
	{
		// Unlike the decouple sound, this id is specific to this coupler.
		return "prinonor:vehPar_couplerSfbg_couple";
	}


	@Override
	protected String getDecoupleSound()
	{
		return "prinonor:vehPar_coupler_generic";
	}


	@Override
	public String getName()
	{
		return "prinonor_VehParCouplerSfbg";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		// The part argument is not used, and the unchecked cast lets one cached renderer serve any
		// P.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_CouplerSfbg()) : renderer);
	}


	@Override
	public float getWeight()
	{
		return 0.1F * weightScale;
	}


	@Override
	public AxisAlignedBB initBoundingBox(boolean calculateGlobalBox)
	{
		float[] scale = getScale();
		float length = getCouplerLength();
		float height = 0.075F * Math.abs(scale[1]);
		// Centred on zero: with x scale 2 and y scale 1 the values are ±0.92 and ±0.075.
		boundingBox.func_72324_b(-length, -height, -length, length, height, length);

		if (calculateGlobalBox)
		{
			float[] offset = getOffset();
			// Changes the shared boundingBox in place, so calling again with false rebuilds it
			// without the offset.
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		return boundingBox;
	}


	@Override
	public boolean isAutomatic()
	{
		return true;
	}


	@Override
	public <T extends Entity & IEntityTrackBound> boolean onConnectTo(T target, @Nullable IVehiclePartCoupling master)
	{
		if (master != null)
		{
			// Short-circuit: a master of another class yields false before super.onConnectTo runs.
			return master instanceof VehParCouplerSfbg && super.onConnectTo(target, master);
		}
		return super.onConnectTo(target, master);
	}


	@Override
	public void registerItemRecipe(ItemStack stackToAdd)
	{
		// The C key is filled by any item registered as circuitBasic, in the middle of the bottom
		// row.
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{" S ", " S ", "PCP", 'S', "ingotSteel", 'P', "plateSteel", 'C', "circuitBasic"}));
	}

}
