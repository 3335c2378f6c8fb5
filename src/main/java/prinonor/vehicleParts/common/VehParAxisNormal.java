/*
 * Plain bogie with no property of its own: all movement, syncing and NBT come from its base class,
 * and it only fixes its limits, size and weight.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.vehicleParts.client.render.VehParRenderer_AxisNormal;

/**
 * Two-axle passenger coach bogie, up to 160 km/h.
 */
public class VehParAxisNormal extends AVehParBogieBase implements IVehiclePartBogie
{
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParAxisNormal> renderer;


	@Override
	public float getCircumference()
	{
		// Same wheel circumference as the freight bogie, scaled by the height scale alone.
		return 2.89F * Math.abs(getScale()[1]);
	}

	@Override
	public int getMaxSpeed()
	{
		return 160;
	}

	@Override
	public String getName()
	{
		return "prinonor_VehParAxisNormal";
	}

	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		// Created on first client call and kept for this part's later calls.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_AxisNormal()) : renderer);
	}

	@Override
	public float getWeight()
	{
		// At scale 1 it weighs 6.5 t, more than the freight bogie's 4.8 t.
		return 6.5F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		return initBox(1.1F, 0.45F, applyOffset);
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		// Steel ingots and plates by ore dictionary name, with iron in the centre.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "S S", "PIP", "S S", 'S', "ingotSteel", 'P', "plateSteel", 'I', "ingotIron"));
	}
}
