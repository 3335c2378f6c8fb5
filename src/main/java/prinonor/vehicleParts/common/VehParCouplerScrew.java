/*
 * Defines a coupler part that reports itself as not automatic and joins only another coupler of
 * the same class. Its box is built from a fixed length scaled by the absolute x scale and a height
 * scaled by the y scale, shifted by the part's offset for the global box. A master of any other
 * class is refused before the base class is consulted, and the client renderer is created once on
 * first use.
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
import prinonor.vehicleParts.client.render.VehParRenderer_CouplerScrew;

public class VehParCouplerScrew extends AVehParCouplerBase
{

	public boolean wasFirst;
	public boolean checkWasFirst;

	/**
	 * Client-only renderer cache, created lazily in getRenderer.
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParCouplerScrew> renderer;


	@Override
	protected float getCouplerLength()
	{
		// Mirroring has no effect on the length: an x scale of 1.5 or -1.5 gives 0.62576 * 1.5 =
		// 0.93864.
		return 0.62576F * Math.abs(getScale()[0]);
	}


	@Override
	protected String getCoupleSound()
	{
		// Reuses the decouple sound, so both actions sound alike.
		return getDecoupleSound();
	}


	@Override
	protected String getDecoupleSound()
	{
		return "prinonor:vehPar_coupler_generic";
	}


	@Override
	public String getName()
	{
		return "prinonor_VehParCouplerScrew";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_CouplerScrew()) : renderer);
	}


	@Override
	public float getWeight()
	{
		// Weight grows linearly with weightScale, so a weightScale of 3 gives 0.3.
		return 0.1F * weightScale;
	}


	@Override
	public AxisAlignedBB initBoundingBox(boolean calculateGlobalBox)
	{
		float[] scale = getScale();
		float length = getCouplerLength();
		float height = 0.075F * Math.abs(scale[1]);
		// Centred on zero: with x scale 1 and y scale 2 the values are ±0.62576 and ±0.15.
		boundingBox.func_72324_b(-length, -height, -length, length, height, length);

		if (calculateGlobalBox)
		{
			float[] offset = getOffset();
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		return boundingBox;
	}


	@Override
	public boolean isAutomatic()
	{
		// Returns false, where the Jenney and Sfbg couplers in this package return true.
		return false;
	}


	@Override
	public <T extends Entity & IEntityTrackBound> boolean onConnectTo(T target, @Nullable IVehiclePartCoupling master)
	{
		if (master != null)
		{
			// A master of another coupler class is refused here without running the base check.
			return master instanceof VehParCouplerScrew && super.onConnectTo(target, master);
		}
		return super.onConnectTo(target, master);
	}


	@Override
	public void registerItemRecipe(ItemStack stackToAdd)
	{
		// Ore dictionary names let any item registered as ingotSteel or plateSteel fill the S and
		// P slots.
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{"P  ", " SS", "P  ", 'S', "ingotSteel", 'P', "plateSteel"}));
	}

}
