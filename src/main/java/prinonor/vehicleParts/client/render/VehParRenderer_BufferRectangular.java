/*
 * Draws the rectangular buffer through the shared model renderer, swapping in the part's colour
 * and choosing which model groups appear in the world and as an item.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.vehicleParts.common.VehParBufferRectangular;

/**
 * Renders the rectangular buffer in the part's colour, with its step plates if the part says so.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BufferRectangular extends AVehParRendererBase_Model<VehParBufferRectangular>
{
	private static final IModelCustom MODEL = load("bufferRectangular");


	public VehParRenderer_BufferRectangular()
	{
		super(MODEL, 0.65F, 0.17F, 0.17F, 0.17F);
	}


	@Override
	protected void applyColor(VehParBufferRectangular part, float alpha)
	{
		// The part's colour replaces the 0.17 grey, which stays for the item view only.
		part.color.applyGLColor(alpha);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, VehParBufferRectangular part, @Nullable IEntityTrackBound vehicle)
	{
		model.renderPart("buffer");
		// The step plates show only when the part asks for them.
		if (part.renderPlate)
		{ model.renderPart("plates"); }
	}


	@Override
	protected void renderItemModel()
	{
		// The item view never shows plates, whatever the part's setting.
		model.renderPart("buffer");
	}
}
