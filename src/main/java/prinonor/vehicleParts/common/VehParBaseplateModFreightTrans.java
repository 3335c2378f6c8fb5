/*
 * Defines the transition section of the modular freight baseplate, giving
 * AVehParBaseplateModFreight a name, a cached client renderer, a weight and a recipe.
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
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateModFreightTrans;

public class VehParBaseplateModFreightTrans extends AVehParBaseplateModFreight implements IVehiclePartChassis{

	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateModFreightTrans> renderer;
	

	@Override
	public String getName(){
		return "prinonor_VehParBaseplateModFreightTrans";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		// Built on first call and reused afterwards.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateModFreightTrans()) : renderer);
	}
	
	@Override
	public float getWeight(){
		// weightScale 2 gives 2.25 * 2 = 4.5.
		return (2.25f * weightScale);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		// Plates fill the top row and ingots the right two slots below; the blank third row pins
		// the shape to the top of the grid.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP"," SS","   ",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
}
