/*
 * Defines a chassis part built directly on AVehParBase rather than AVehParBasic, so it fills in
 * the members the other parts here inherit. It offers no extra property keys and ignores item use.
 * Its weight scales with weightScale. Its collision box is narrow and tall: the width comes from
 * the mean absolute x and z scale, the height from the y scale, and the box is shifted by the
 * part's offset for the global box.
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
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.vehicleParts.client.render.VehParRenderer_Intercirculation;

public class VehParIntercirculation extends AVehParBase implements IVehiclePartChassis
{

	/**
	 * Client-only cache, filled on the first getRenderer call.
	 */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParIntercirculation> renderer;


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		// Returns null instead of a map, so code reading these keys must handle null.
		return null;
	}


	@Override
	public String getName()
	{
		return "prinonor_VehParIntercirculation";
	}


	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P par1VehPar)
	{
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_Intercirculation()) : renderer);
	}


	@Override
	public float getWeight()
	{
		// A weightScale of 2 gives 0.24.
		return 0.12F * weightScale;
	}


	@Override
	public AxisAlignedBB initBoundingBox(boolean calculateGlobalBox)
	{
		float[] scale = getScale();
		float width = 0.105F * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5F);
		// At unit scale the height (±0.67092) is over six times the width (±0.105).
		float height = 0.67092F * Math.abs(scale[1]);
		boundingBox.func_72324_b(-width, -height, -width, width, height, width);

		if (calculateGlobalBox)
		{
			float[] offset = getOffset();
			// Shifts the box in place by the part's offset only when the global box is requested.
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		return boundingBox;
	}


	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		// Always returns false and leaves the stack, player and world unchanged.
		return false;
	}


	@Override
	public void registerItemRecipe(ItemStack stackToAdd)
	{
		// Plastic sheets fill both side columns and steel the centre, all matched through ore
		// dictionary names.
		GameRegistry.addRecipe(new ShapedOreRecipe(stackToAdd, new Object[]{"P P", "PSP", "P P", 'P', "sheetPlastic", 'S', "ingotSteel"}));
	}

}
