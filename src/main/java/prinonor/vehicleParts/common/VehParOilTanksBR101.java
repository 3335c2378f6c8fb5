/*
 * Defines a heavy part whose weight scales with weightScale and whose collision box is sized from
 * its scale. The constructor sets a starting colour. initBoundingBox averages the absolute x and z
 * scales for a square width, takes the height from the y scale, and adds the part's offset for the
 * global box. The recipe mixes ore dictionary names with exact item stacks, and the client
 * renderer is cached after its first use.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_OilTanksBR101;

public class VehParOilTanksBR101 extends AVehParBasic
{

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParOilTanksBR101> renderer;


	public VehParOilTanksBR101()
	{
		// Gives new instances 0.25 in each of the three colour components.
		color.setColor(0.25F, 0.25F, 0.25F);
	}


	@Override
	public String getName()
	{
		return "prinonor_VehParOilTanksBR101";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_OilTanksBR101()) : renderer);
	}


	@Override
	public float getWeight()
	{
		// At weightScale 1 the weight is 6.046, far above the 0.1 of the couplers.
		return 6.046F * weightScale;
	}


	@Override
	public AxisAlignedBB initBoundingBox(boolean calculateGlobalBox)
	{
		float[] scale = getScale();
		// Scales 2 and 0 average to 1, giving a width of 0.63.
		float width = 0.63F * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5F);
		float height = 0.275F * Math.abs(scale[1]);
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
		// P and B need exact ItemStacks with the given damage values, while C takes any item
		// registered as circuitBasic.
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{"P P", "C P", " BP", 'P', new ItemStack(ModCenter.ItemPart, 1, 7), 'C', "circuitBasic", 'B', new ItemStack(Items.field_151133_ar, 1, 0)}));
	}

}
