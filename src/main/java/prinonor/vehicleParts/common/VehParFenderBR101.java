/*
 * Defines a small fixed-weight part whose collision box is centred on zero and sized from its
 * scale. The constructor gives it a starting colour. initBoundingBox averages the absolute x and z
 * scales into one width, so the box is square across those two axes, and uses the y scale for its
 * height. The part's offset is added only when the global box is requested, and the client
 * renderer is cached after first use.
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
import prinonor.vehicleParts.client.render.VehParRenderer_FenderBR101;

public class VehParFenderBR101 extends AVehParBasic
{

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParFenderBR101> renderer;


	public VehParFenderBR101()
	{
		// Sets all three components of the inherited colour to 0.25 as the default for new parts.
		color.setColor(0.25F, 0.25F, 0.25F);
	}


	@Override
	public String getName()
	{
		return "prinonor_VehParFenderBR101";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		// Creates the renderer on the first call and returns the cached one afterwards, whatever
		// part is passed.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_FenderBR101()) : renderer);
	}


	@Override
	public float getWeight()
	{
		// Fixed weight: unlike the couplers, it ignores weightScale.
		return 0.015F;
	}


	@Override
	public AxisAlignedBB initBoundingBox(boolean calculateGlobalBox)
	{
		float[] scale = getScale();
		// Width uses the mean of the absolute x and z scales: scales 1 and -3 give 0.05381 * 2 =
		// 0.10762.
		float width = 0.05381F * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5F);
		float height = 0.05485F * Math.abs(scale[1]);
		boundingBox.func_72324_b(-width, -height, -width, width, height, width);

		if (calculateGlobalBox)
		{
			float[] offset = getOffset();
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		return boundingBox;
	}


	@Override
	public void registerItemRecipe(ItemStack stackToAdd)
	{
		// Only the middle slot holds an item, which is any plateSteel.
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{"   ", " P ", "   ", 'P', "plateSteel"}));
	}

}
