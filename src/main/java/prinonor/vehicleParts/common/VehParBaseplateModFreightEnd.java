/*
 * Defines the end section of the modular freight baseplate, adding on top of
 * AVehParBaseplateModFreight its own name, client renderer, weight and recipe.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateModFreightEnd;

public class VehParBaseplateModFreightEnd extends AVehParBaseplateModFreight implements IVehiclePartChassis{

	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateModFreightEnd> renderer;
	

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		// Builds a fresh map rather than extending super.getAdditionalPropertyKeys(), so the
		// listed keys are exactly this one, with 10 written as a literal.
		map.put("Color", 10);
		return map;
	}
	
	@Override
	public String getName(){
		return "prinonor_VehParBaseplateModFreightEnd";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateModFreightEnd()) : renderer);
	}
	
	@Override
	public float getWeight(){
		// A weightScale of 1.5 gives 3 * 1.5 = 4.5.
		return (3 * weightScale);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		// Plates sit in the top corners and ingots run diagonally down to the bottom right.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"P P", "SS ", "  S",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
}
