package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParTransportWood;

/**
 * Renders the wood carrier's stakes in the part's colour, with a stack of logs as high as it is
 * filled.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportWood extends AVehParRendererBase_Load<VehParTransportWood>
{
	/**
	 * Loaded once, when the class is first used, and shared by every wood renderer.
	 */
	private static final IModelCustom MODEL = load("transportWood");


	public VehParRenderer_TransportWood()
	{
		super(MODEL, 0.55F, 0.4F, 0.25F);
	}
}
