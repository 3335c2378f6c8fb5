package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.vehicleParts.common.VehParBaseplateBR101;

/**
 * Renders the BR101 baseplate in the part's colour, with the vehicle's UVID on its side if the
 * part says so.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateBR101 extends AVehParRendererBase_Model<VehParBaseplateBR101>
{
	/**
	 * Loaded once, when the class is first used.
	 */
	private static final IModelCustom MODEL = load("baseplateBR101");


	public VehParRenderer_BaseplateBR101()
	{
		// Item views draw at scale 0.45 in grey 0.25.
		super(MODEL, 0.45F, 0.25F, 0.25F, 0.25F);
	}


	@Override
	protected void applyColor(VehParBaseplateBR101 part, float alpha)
	{
		part.color.applyGLColor(alpha);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, VehParBaseplateBR101 part, @Nullable IEntityTrackBound vehicle)
	{
		// The body is drawn before the text, which changes the colour and matrix.
		model.renderAll();

		// Only a vehicle has a UVID, so items and previews show no text.
		if (part.renderUVID && vehicle != null)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// The text is the UVID as a string.
			String uvid = vehicle.getUVID().toString();

			// Centred on the upright side face, just past it at z 0.751.
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glTranslatef(0F, 0.05F, 0.751F);
			// The negative y turns the font's downward y upright. The smaller x makes the letters
			// narrower.
			GL11.glScalef(0.008F, -0.01F, 0.01F);
			// Lighting is off so that the text keeps its own colour, and it is turned back on for
			// later drawing.
			GL11.glDisable(GL11.GL_LIGHTING);
			// Starting at minus half the text width centres the text on x 0.
			mc.field_71466_p.func_78276_b(uvid, -mc.field_71466_p.func_78256_a(uvid) / 2, 0, 0xe2d5b5);
			GL11.glEnable(GL11.GL_LIGHTING);
		}
	}
}
