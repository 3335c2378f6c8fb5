package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.util.MathHelper;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.common.util.ZnDMathHelper;
import prinonor.vehicleParts.common.VehParPantograph;

/**
 * Renders the single-arm pantograph over the white texture. The lower arm rises from its pivot
 * with the part's extension, the upper arm folds back from the elbow, and the head stays level
 * straight above the pivot.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_Pantograph extends AVehParRendererBase_Model<VehParPantograph>
{
	private static final IModelCustom MODEL = load("pantograph");
	/** Length of each arm, along +x in the model, and the pivot of the lower arm. */
	private static final float ARM = 0.75F, PIVOT_X = -0.35F, PIVOT_Y = 0.1F;


	public VehParRenderer_Pantograph()
	{
		super(MODEL, 0.45F, 0.25F, 0.25F, 0.25F);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, VehParPantograph part, @Nullable IEntityTrackBound vehicle)
	{
		// Gag parts are drawn at 0.4 alpha, so they show as see-through.
		renderModel(part.extension, gagPart ? 0.4F : 1F);
	}


	@Override
	protected void renderItemModel()
	{
		renderModel(0F, 1F);
	}


	/**
	 * Draws the pantograph at the extension, 0 lowered to 1 raised: the lower arm turns from 5 to
	 * 70 degrees, which lifts the head from about 0.13 to 1.41 above the pivot.
	 */
	private void renderModel(float extension, float alpha)
	{
		// Lower arm angle in degrees, 5 when lowered and 70 when raised; extension 0.5 gives 37.5.
		final float angle = 5F + 65F * extension;

		GL11.glColor4f(0.25F, 0.25F, 0.25F, alpha);
		model.renderPart("base");

		GL11.glColor4f(0.6F, 0.6F, 0.6F, alpha);
		GL11.glPushMatrix();
		GL11.glTranslatef(PIVOT_X, PIVOT_Y, 0F);

		// The arm rotations stay inside their own push/pop, so the head's translation starts again
		// from the pivot.
		GL11.glPushMatrix();
		GL11.glRotatef(angle, 0F, 0F, 1F);
		model.renderPart("armLower");
		GL11.glTranslatef(ARM, 0F, 0F);
		// Turns the upper arm back by 180 - 2 * angle, so its end sits at x 0 and height 2 * ARM *
		// sin(angle) above the pivot.
		GL11.glRotatef(180F - 2F * angle, 0F, 0F, 1F);
		model.renderPart("armUpper");
		GL11.glPopMatrix();

		// Must match the end of the upper arm set at the rotation above; at 70 degrees this is 1.5
		// * 0.94, about 1.41.
		GL11.glTranslatef(0F, 2F * ARM * MathHelper.func_76126_a(angle * ZnDMathHelper.RAD_MULTIPLIER_FLOAT), 0F);
		model.renderPart("head");
		GL11.glPopMatrix();
	}
}
