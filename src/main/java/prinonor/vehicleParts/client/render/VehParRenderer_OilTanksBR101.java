package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.vehicleParts.common.VehParOilTanksBR101;

/**
 * Renders the BR101 oil tanks in the part's colour over the white texture.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_OilTanksBR101 extends AVehParRendererBase_Model<VehParOilTanksBR101>
{
	/**
	 * Loaded once, when the class is first used.
	 */
	private static final IModelCustom MODEL = load("oilTanksBR101");


	public VehParRenderer_OilTanksBR101()
	{
		// Item views draw at scale 0.45 in grey 0.25.
		super(MODEL, 0.45F, 0.25F, 0.25F, 0.25F);
	}


	@Override
	protected void applyColor(VehParOilTanksBR101 part, float alpha)
	{
		// Placed tanks take the part's colour.
		part.color.applyGLColor(alpha);
	}
}
