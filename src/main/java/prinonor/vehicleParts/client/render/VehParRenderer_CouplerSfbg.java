package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParCouplerSfbg;

/**
 * Renders the Scharfenberg coupler, whose head shows no state, in a fixed dark grey.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_CouplerSfbg extends AVehParRendererBase_Model<VehParCouplerSfbg>
{
	/**
	 * Loaded once, when the class is first used.
	 */
	private static final IModelCustom MODEL = load("couplerSfbg");


	public VehParRenderer_CouplerSfbg()
	{
		// With no colour override, placed couplers also draw in grey 0.17.
		super(MODEL, 0.65F, 0.17F, 0.17F, 0.17F);
	}
}
