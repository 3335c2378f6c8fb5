/*
 * Defines a coupler part that reports itself as automatic and joins only another coupler of its
 * own class. getCouplerLength scales a fixed length by the absolute x scale. initBoundingBox turns
 * that length and the y scale into a box centred on zero and shifts it by the part's offset when
 * asked for the global box. onConnectTo filters the master's type before the base class runs its
 * own check.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCoupling;
import prinonor.vehicleParts.client.render.VehParRenderer_CouplerJenney;

public class VehParCouplerJenney extends AVehParCouplerBase
{

	/**
	 * Client-only cache that stays null until getRenderer first runs, then is reused by every
	 * later call on this instance.
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParCouplerJenney> renderer;


	@Override
	protected float getCouplerLength()
	{
		// The absolute value keeps the length positive for mirrored parts: an x scale of -2 gives
		// 0.3974 * 2 = 0.7948.
		return 0.3974F * Math.abs(getScale()[0]);
	}


	@Override
	protected String getCoupleSound()
	{
		// Coupling and decoupling play the same sound id.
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
		return "prinonor_VehParCouplerJenney";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		// The argument is ignored, and the cast is unchecked because the cached renderer is typed
		// for this class, not for P.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_CouplerJenney()) : renderer);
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
		// Each value appears once negated and once positive, so the box is centred on zero: with x
		// scale 2 and y scale 1 the values are ±0.7948 and ±0.075.
		boundingBox.func_72324_b(-length, -height, -length, length, height, length);

		if (calculateGlobalBox)
		{
			float[] offset = getOffset();
			// The offset is only added for the global box, and the same boundingBox field is
			// changed in place and returned in both cases.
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
			// With a master of another class, && returns false without calling super.onConnectTo;
			// a null master goes straight to the base check.
			return master instanceof VehParCouplerJenney && super.onConnectTo(target, master);
		}
		return super.onConnectTo(target, master);
	}


	@Override
	public void registerItemRecipe(ItemStack stackToAdd)
	{
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{" S ", " S ", "PLP", 'S', "ingotSteel", 'P', "plateSteel", 'C', "circuitBasic", 'L', Item.func_150898_a(Blocks.field_150442_at)}));
	}

}
