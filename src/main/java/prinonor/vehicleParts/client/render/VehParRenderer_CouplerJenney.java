package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.vehicleParts.common.VehParCouplerJenney;

/**
 * Renders the knuckle coupler in a fixed dark grey; its knuckle stands open while the coupler
 * is set not to couple.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_CouplerJenney extends AVehParRendererBase_Model<VehParCouplerJenney>
{
	private static final IModelCustom MODEL = load("couplerJenney");


	public VehParRenderer_CouplerJenney()
	{
		// Item and placed views alike draw at scale 0.65 in grey 0.17.
		super(MODEL, 0.65F, 0.17F, 0.17F, 0.17F);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, VehParCouplerJenney part, @Nullable IEntityTrackBound vehicle)
	{
		// Only a coupler on a vehicle that is set not to couple opens, so items and previews show
		// it closed.
		renderModel(vehicle != null && !part.getDoCouple());
	}


	@Override
	protected void renderItemModel()
	{
		renderModel(false);
	}


	/**
	 * Draws the coupler, with the knuckle turned open around its pin if asked.
	 */
	private void renderModel(boolean turned)
	{
		// The body is drawn before the knuckle's own transform is pushed.
		model.renderAllExcept("knuckle");

		// The push keeps the turn on the knuckle alone.
		GL11.glPushMatrix();
		if (turned)
		{
			// Moving to the pin, turning and moving back turns the knuckle -35° about a vertical
			// axis through x 0.3, z 0.1.
			GL11.glTranslatef(0.3F, 0F, 0.1F);
			GL11.glRotatef(-35F, 0F, 1F, 0F);
			GL11.glTranslatef(-0.3F, 0F, -0.1F);
		}
		model.renderPart("knuckle");
		GL11.glPopMatrix();
	}
}
