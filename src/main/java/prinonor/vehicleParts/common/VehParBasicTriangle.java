/*
 * Defines a triangular vehicle part on AVehParBasic. It supplies a registry name, a client
 * renderer built on first use, and a crafting recipe.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_BasicTriangle;

/**
 * Basic triangular vehicle part.
 */
public class VehParBasicTriangle extends AVehParBasic {

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBasicTriangle> renderer;

	@Override
	public String getName() {
		return "prinonor_VehParBasicTriangle";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		IVehiclePartRenderer renderer;
		// Built once on the first client request and reused after that; the part argument is not
		// consulted.
		if (this.renderer == null) {
			this.renderer = renderer = new VehParRenderer_BasicTriangle();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		// A steel plate sits at top centre with dye below it, above a full bottom row of three
		// steel plates.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, " P ", " D ", "PPP", 'D', "dye", 'P', "plateSteel"));
	}

}
