/*
 * Implements an 18-slot freight part for wooden blocks, built on AVehParTransportItem, which
 * supplies storage and fill counting. An item is accepted only if it is an ItemBlock whose block
 * passes func_149721_r and which carries an ore dictionary name from the whitelist. Weight is
 * split into the part's own share, scaled by weightScale, and a freight share that grows with the
 * fill amount.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_TransportWood;

public class VehParTransportWood extends AVehParTransportItem {
	
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParTransportWood> renderer;
	
	/**
	 * Compared case-insensitively against each ore dictionary name the stack carries.
	 */
	private static final String[] whitelist = new String[] {"plankWood", "logWood"};

	
	@Override
	protected int getInventorySize()
	{
		return 18;
	}
	
	@Override
	public String getName()
	{
		return "prinonor_VehParTransportWood";
	}
	
	@Override
	protected float getWeightOfFreight()
	{
		// The fill amount is divided by func_70297_j_ and weighted by 1.05; for example, 128 items
		// with func_70297_j_ at 64 give 2 * 1.05 = 2.1.
		return (float)this.getFillAmount() /this.func_70297_j_() *1.05F;
	}
	
	@Override
	protected float getWeightOfPart()
	{
		// An empty part at weightScale 1.0 weighs 2.5.
		return 2.5F *this.weightScale;
	}
	
	/**
	 * @return This vehicle part's {@link IVehiclePartRenderer}.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		return (renderer != null) ? (IVehiclePartRenderer)renderer : (IVehiclePartRenderer)(renderer=new VehParRenderer_TransportWood());
	}
	
	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		float[] values = getScale();
		
		// For scale (1, 2, 1) the half-width is 0.8 and the half-height 0.545 * 2 = 1.09.
		float horizontalExtent = 0.8F *((Math.abs(values[0]) + Math.abs(values[2])) *0.5F);
		float verticalExtent = 0.545F *Math.abs(values[1]);
		boundingBox.func_72324_b(-horizontalExtent, -verticalExtent, -horizontalExtent, horizontalExtent, verticalExtent, horizontalExtent);

		if (applyOffset)
		{
			values = getOffset();
			boundingBox.func_72317_d(values[0], values[1], values[2]);
		}
		
		return boundingBox;
	}
	
	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		if (itemStack != null && itemStack.func_77973_b() instanceof ItemBlock) {
			// Only blocks for which func_149721_r returns true go on to the ore dictionary check.
			if (Block.func_149634_a(itemStack.func_77973_b()).func_149721_r()) {
				int oreIDs[] = OreDictionary.getOreIDs(itemStack); 
				if (oreIDs != null) {
					for (int id : oreIDs) {
						String oreDictName = OreDictionary.getOreName(id);
						for (String entry : whitelist) {
							// One matching name is enough to accept the stack.
							if (entry.equalsIgnoreCase(oreDictName))
								return true;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		// Three rows with only the left and right columns of the lower two rows set, giving four
		// steel ingots.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
			"   ", "S S", "S S",
			'S', "ingotSteel"
		));
	}
	
}
