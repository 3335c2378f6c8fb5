package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParIntercirculation;

/**
 * Renders the gangway bellows, which have no colour setting, in a fixed dark grey.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_Intercirculation extends AVehParRendererBase_Model<VehParIntercirculation>
{
	private static final IModelCustom MODEL = load("intercirculation");


	public VehParRenderer_Intercirculation()
	{
		// With no colour override, placed bellows also draw in grey 0.17.
		super(MODEL, 0.45F, 0.17F, 0.17F, 0.17F);
	}
}
