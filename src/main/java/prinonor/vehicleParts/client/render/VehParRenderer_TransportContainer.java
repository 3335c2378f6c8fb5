package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParTransportContainer;

/**
 * Renders the closed container in the part's colour over the white texture; its load stays out of sight.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportContainer extends AVehParRendererBase_Model<VehParTransportContainer>
{
	private static final IModelCustom MODEL = load("transportContainer");


	public VehParRenderer_TransportContainer()
	{
		super(MODEL, 0.45F, 0.5F, 0.2F, 0.1F);
	}


	@Override
	protected void applyColor(VehParTransportContainer part, float alpha)
	{
		// Tints the whole model with the part's colour and the given alpha.
		part.color.applyGLColor(alpha);
	}
}
