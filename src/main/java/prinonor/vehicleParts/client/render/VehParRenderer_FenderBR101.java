/*
 * Draws the BR101 fender through the shared model renderer, changing only the colour it is drawn
 * in.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParFenderBR101;

/**
 * Renders the BR101 fender in the part's colour over the white texture.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_FenderBR101 extends AVehParRendererBase_Model<VehParFenderBR101>
{
	private static final IModelCustom MODEL = load("fenderBR101");


	public VehParRenderer_FenderBR101()
	{
		super(MODEL, 0.65F, 0.25F, 0.25F, 0.25F);
	}


	@Override
	protected void applyColor(VehParFenderBR101 part, float alpha)
	{
		// The part's own colour at the base's alpha; the 0.25 grey is used only as an item.
		part.color.applyGLColor(alpha);
	}
}
