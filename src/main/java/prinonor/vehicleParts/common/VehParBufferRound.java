/*
 * Defines a round buffer part on AVehParBuffer. It adds only a registry name, a client renderer
 * created on first request, and two recipes that differ just in the lubricant item. Properties,
 * colour, weight and NBT handling all come from the inherited classes.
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
import prinonor.vehicleParts.client.render.VehParRenderer_BufferRound;

/**
 * Round buffer vehicle part.
 */
public class VehParBufferRound extends AVehParBuffer {

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBufferRound> renderer;

	@Override
	public String getName() {
		return "prinonor_VehParBufferRound";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		IVehiclePartRenderer renderer;
		// Built once per part instance on the client and returned on every later call, regardless
		// of the part argument.
		if (this.renderer == null) {
			this.renderer = renderer = new VehParRenderer_BufferRound();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		// Two recipes allow either a lubricant bottle or a lubricant bucket;
		// unlike the rectangular buffer, plates are on top and ingots in the middle.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "P P", "S S", "L L", 'P', "plateSteel", 'S', "ingotSteel", 'L', new ItemStack(ModCenter.ItemBottleFluid, 1, ModCenter.FLUID_LUBRICANT)));
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "P P", "S S", "L L", 'P', "plateSteel", 'S', "ingotSteel", 'L', new ItemStack(ModCenter.ItemBucketOilLubricant)));
	}

}
