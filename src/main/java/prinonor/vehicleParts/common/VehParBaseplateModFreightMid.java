/*
 * Defines the middle section of the modular freight baseplate, giving AVehParBaseplateModFreight a
 * name, a cached client renderer, a weight and a recipe.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateModFreightMid;

public class VehParBaseplateModFreightMid extends AVehParBaseplateModFreight implements IVehiclePartChassis{

	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateModFreightMid> renderer;
	

	@Override
	public String getName(){
		return "prinonor_VehParBaseplateModFreightMid";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateModFreightMid()) : renderer);
	}
	
	@Override
	public float getWeight(){
		// The heaviest of the End, Flat, Mid and Trans sections: weightScale 1 gives 5.0, against
		// 3 for End, 2.25 for Trans and 1 for Flat.
		return (5.0f * weightScale);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		// Two rows of ingredients plus a blank row, so it only fits in the top two rows of the
		// grid.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP", "S S","   ",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
}
