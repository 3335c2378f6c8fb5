/*
 * Defines a cube-shaped vehicle part on top of AVehParBasic. It adds only a registry name, a
 * client renderer built on first use, and a crafting recipe.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_BasicCube;

/**
 * Basic cube-shaped vehicle part.
 */
public class VehParBasicCube extends AVehParBasic {

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBasicCube> renderer;

	@Override
	public String getName() {
		return "prinonor_VehParBasicCube";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		IVehiclePartRenderer renderer;
		// The renderer is created on the first request and cached in the client-only field. Later
		// calls return that same instance, whatever part is passed in.
		if (this.renderer == null) {
			this.renderer = renderer = new VehParRenderer_BasicCube();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		// The recipe puts any "dye" ore-dictionary entry above item part metadata 7, in the middle
		// column of the top two rows.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, " D ", " C ", "   ", 'D', "dye", 'C', new ItemStack(ModCenter.ItemPart, 1, 7)));
	}

}
