package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.vehicleParts.common.VehParCouplerScrew;

/**
 * Renders the screw coupler in a fixed dark grey; its link hangs down from the hook until it
 * is coupled.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_CouplerScrew extends AVehParRendererBase_Model<VehParCouplerScrew>
{
	private static final IModelCustom MODEL = load("couplerScrew");


	public VehParRenderer_CouplerScrew()
	{
		super(MODEL, 0.65F, 0.17F, 0.17F, 0.17F);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, VehParCouplerScrew part, @Nullable IEntityTrackBound vehicle)
	{
		// The link hangs only on a vehicle while nothing is connected, so items and previews show
		// it level.
		renderModel(vehicle != null && part.getConnected() == null);
	}


	@Override
	protected void renderItemModel()
	{
		renderModel(false);
	}


	/**
	 * Draws the hook, and the link hanging down around its pivot if asked.
	 */
	private void renderModel(boolean turned)
	{
		model.renderAllExcept("link");

		// The push keeps the turn on the link alone.
		GL11.glPushMatrix();
		if (turned)
		{
			// Moving to the pivot, turning and moving back swings the link -75° about the z axis
			// through x 0.25.
			GL11.glTranslatef(0.25F, 0F, 0F);
			GL11.glRotatef(-75F, 0F, 0F, 1F);
			GL11.glTranslatef(-0.25F, 0F, 0F);
		}
		model.renderPart("link");
		GL11.glPopMatrix();
	}
}
