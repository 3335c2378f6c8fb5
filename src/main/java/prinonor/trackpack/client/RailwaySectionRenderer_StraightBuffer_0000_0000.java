package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.model.IModelCustom;

import prinonor.api.structures.tracks.ERailwayState;

/**
 * Renders the straight of one block that ends in a buffer stop, which comes with the rails.
 */
@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_StraightBuffer_0000_0000 extends ARailwaySectionRenderer
{
	public RailwaySectionRenderer_StraightBuffer_0000_0000()
	{
		super("straightBuffer_1x1_0000");
	}


	@Override
	protected void renderParts(IModelCustom model, ERailwayState stage, int state)
	{
		// The buffer is drawn only when FINISHED, before the rails and the lower stages that the
		// base class draws.
		if (stage == ERailwayState.FINISHED)
		{ model.renderPart("buffer"); }
		super.renderParts(model, stage, state);
	}
}
