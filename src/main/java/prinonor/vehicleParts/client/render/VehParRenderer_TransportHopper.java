package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParTransportHopper;

/**
 * Renders the hopper in the part's colour, with a heap of load as high as it is filled.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportHopper extends AVehParRendererBase_Load<VehParTransportHopper>
{
	/**
	 * Loaded once, when the class is first used, and shared by every hopper renderer.
	 */
	private static final IModelCustom MODEL = load("transportHopper");


	public VehParRenderer_TransportHopper()
	{
		super(MODEL, 0.45F, 0.4F, 0.35F);
	}
}
