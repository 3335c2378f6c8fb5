/*
 * Draws the round buffer through the shared model renderer, changing only the colour it is drawn
 * in.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParBufferRound;

/**
 * Renders the round buffer in the part's colour over the white texture.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BufferRound extends AVehParRendererBase_Model<VehParBufferRound>
{
	private static final IModelCustom MODEL = load("bufferRound");


	public VehParRenderer_BufferRound()
	{
		super(MODEL, 0.65F, 0.27F, 0.27F, 0.27F);
	}


	@Override
	protected void applyColor(VehParBufferRound part, float alpha)
	{
		// The part's own colour, at the alpha the base passes (0.4 for a gag part); the 0.27 grey
		// is used only as an item.
		part.color.applyGLColor(alpha);
	}
}
