/*
 * Defines an open cargo bed part for vehicles: an 18-slot inventory holding only blocks that pass
 * func_149721_r, all of one item and damage value. Freight weighs 1.2 times the fill ratio, and
 * the bounding box is much flatter than the other transport parts'.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_TransportOpen;

public class VehParTransportOpen extends AVehParTransportItem {

	/**
	 * Class specific instance of the renderer
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParTransportOpen> renderer;
	
	
	@Override
	protected int getInventorySize() {
		return 18;
	}

	@Override
	public String getName() {
		return "prinonor_VehParTransportOpen";
	}

	@Override
	protected float getWeightOfFreight() {
		// Fill ratio times 1.2, the heaviest of the transport parts; a full bed adds 1.2.
		return (float)getFillAmount() / func_70297_j_() * 1.2f;
	}

	@Override
	protected float getWeightOfPart() {
		return 6.5f * weightScale;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		if (renderer == null) {
			renderer = new VehParRenderer_TransportOpen();
		}
		return (IVehiclePartRenderer)renderer;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean updatePos) {
		float[] scale = getScale();
		float x = 0.75f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
		// A height factor of 0.24875 gives a low box; with a Y scale of 2 the half-height is
		// 0.4975.
		float y = 0.24875f * ((Math.abs(scale[1])));
		boundingBox.func_72324_b(-x, -y, -x, x, y, x);
		if (updatePos) {
			scale = getOffset();
			boundingBox.func_72317_d(scale[0], scale[1], scale[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		if (stack != null && stack.func_77973_b() instanceof ItemBlock
					&& Block.func_149634_a(stack.func_77973_b()).func_149721_r()) {
			
			/* Only accept blocks matching the first stored stack. */
			for (int i=func_70302_i_()-1; i>=0; i--) {
				final ItemStack stored = func_70301_a(i);
				if (stored != null) {
					return stack.func_77973_b() == stored.func_77973_b() && stack.func_77960_j() == stored.func_77960_j();
				}
			}
			// An empty inventory accepts any qualifying block, which then fixes the type for later
			// stacks.
			return true;
		}
		
		return false;
	}

	@Override
	public void registerItemRecipe(ItemStack stack) {
		// The top row is empty, with plates on both sides of the middle row and the block item
		// between plates in the bottom row.
		GameRegistry.addRecipe(new ShapedOreRecipe(stack, new Object[] {
			"   ",
			"P P",
			"PHP",
			'P', "plateSteel", 'H', new ItemStack(Item.func_150898_a(Blocks.field_150438_bZ))
		}));
	}

	
}
