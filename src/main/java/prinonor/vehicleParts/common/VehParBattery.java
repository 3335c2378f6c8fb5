/*
 * Defines a battery vehicle part with no properties of its own. It gives AVehParBase a fixed
 * weight, a bounding box sized from the part scale, a lazily created client renderer and a
 * crafting recipe. Its store method, required by IVehiclePartBattery, returns zero whatever energy
 * is offered and whether or not the call is a simulation.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBattery;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_Battery;

/**
 * Basic battery-type vehicle part.
 */
public class VehParBattery extends AVehParBase implements IVehiclePartBattery {

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBattery> renderer;


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		// Returns null rather than an empty map, so callers must handle null for this part.
		return null;
	}

	@Override
	public String getName() {
		return "prinonor_VehParBattery";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		IVehiclePartRenderer renderer;
		// Created on the first client request and cached for every later call.
		if (this.renderer == null) {
			this.renderer = renderer = new VehParRenderer_Battery();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public float getWeight() {
		// Base weight is 1.193 times weightScale.
		return 1.193F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean setOffset) {
		float[] scl = getScale();
		// Uses the same box scheme as the text part, with factors 0.75 and 0.77. Scale (1, 1, 1)
		// gives half-extents of 0.75 across and 0.77 up, a box 1.5 by 1.54 by 1.5.
		float x = 0.75F * ((Math.abs(scl[0]) + Math.abs(scl[2])) * 0.5F);
		float y = 0.77F * Math.abs(scl[1]);

		boundingBox.func_72324_b(-x, -y, -x, x, y, x);
		if (setOffset) {
			float[] off = getOffset();
			boundingBox.func_72317_d(off[0], off[1], off[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int x, int y, int z, int s, float par1, float par2, float par3) {
		// Item use on a block is not handled by this part and returns false.
		return false;
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		// Item part metadata 7 goes at top centre, redstone dust fills the side columns of the
		// lower two rows, and basic circuits fill the centre of those rows.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, " M ", "RCR", "RCR", 'M', new ItemStack(ModCenter.ItemPart, 1, 7), 'R', "dustRedstone", 'C', "circuitBasic"));
	}

	@Override
	public float store(float initialEnergy, boolean scheduleSimulate) {
		// Energy storage is not implemented; nothing is stored.
		return 0.0F;
	}

}
