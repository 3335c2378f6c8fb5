/*
 * Defines a bulk-cargo hopper part for vehicles: an 18-slot inventory that only takes items whose
 * ore dictionary names start with a whitelisted prefix. Freight counts for 0.75 of the fill ratio,
 * and the bounding box and renderer are built as in the other transport parts.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_TransportHopper;

public class VehParTransportHopper extends AVehParTransportItem {

	/**
	 * Class specific instance of the renderer
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParTransportHopper> renderer;
	
	/**
	 * Ore dictionary whitelist
	 */
	private static final String[] whitelist = new String[] {
		"dust",
		"slimeball",
		"crop",
		"ingotBrick",
		"seed",
		"ore",
		"sand",
	};
	
	
	@Override
	protected int getInventorySize() {
		return 18;
	}

	@Override
	public String getName() {
		return "prinonor_VehParTransportHopper";
	}

	@Override
	protected float getWeightOfFreight() {
		// Fill ratio times 0.75; a half-full hopper adds 0.375.
		return (float)getFillAmount() / func_70297_j_() * 0.75f;
	}

	@Override
	protected float getWeightOfPart() {
		return 5f * weightScale;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		if (renderer == null) {
			renderer = new VehParRenderer_TransportHopper();
		}
		return (IVehiclePartRenderer)renderer;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean updatePos) {
		float[] scale = getScale();
		// The horizontal factor is 0.75, wider than the container's 0.675, while the height factor
		// is the same.
		float x = 0.75f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
		float y = 0.675f * ((Math.abs(scale[1])));
		boundingBox.func_72324_b(-x, -y, -x, x, y, x);
		if (updatePos) {
			scale = getOffset();
			boundingBox.func_72317_d(scale[0], scale[1], scale[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Returns true on the first ore name with a whitelisted prefix; a null stack, no ore IDs
		// or no matching name gives false.
		if (stack != null) {
			int[] ids = OreDictionary.getOreIDs(stack);
			if (ids != null) {
				for (int id : ids) {
					final String name = OreDictionary.getOreName(id);
					if (name != null) {
						for (String sub : whitelist) {
							if (name.startsWith(sub)) {
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	@Override
	public void registerItemRecipe(ItemStack stack) {
		// Steel plates form the two side columns and the given block item sits bottom centre.
		GameRegistry.addRecipe(new ShapedOreRecipe(stack, new Object[] {
			"P P",
			"P P",
			" H ",
			'P', "plateSteel", 'H', new ItemStack(Item.func_150898_a(Blocks.field_150438_bZ))
		}));
	}
	
}
