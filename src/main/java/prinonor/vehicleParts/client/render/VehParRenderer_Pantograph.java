package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParPantograph;

/**
 * Renders the single-arm pantograph over the white texture. The lower arm rises from its pivot
 * with the part's extension, the upper arm folds back from the elbow, and the head stays level
 * straight above the pivot.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_Pantograph implements IVehiclePartRenderer<VehParPantograph>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_pantograph.obj"));
	/** Length of each arm, along +x in the model, and the pivot of the lower arm. */
	private static final float ARM = 0.75F, PIVOT_X = -0.35F, PIVOT_Y = 0.1F;


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParPantograph part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		renderModel(part.extension, gagPart ? 0.4F : 1F);
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParPantograph part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.45F);
		renderModel(0F, 1F);
		GL11.glPopMatrix();
	}


	/**
	 * Draws the pantograph at the extension, 0 lowered to 1 raised: the lower arm turns from 5 to
	 * 70 degrees, which lifts the head from about 0.13 to 1.41 above the pivot.
	 */
	private static void renderModel(float extension, float alpha)
	{
		final float angle = 5F + 65F * extension;

		GL11.glColor4f(0.25F, 0.25F, 0.25F, alpha);
		model.renderPart("base");

		GL11.glColor4f(0.6F, 0.6F, 0.6F, alpha);
		GL11.glPushMatrix();
		GL11.glTranslatef(PIVOT_X, PIVOT_Y, 0F);

		GL11.glPushMatrix();
		GL11.glRotatef(angle, 0F, 0F, 1F);
		model.renderPart("armLower");
		GL11.glTranslatef(ARM, 0F, 0F);
		GL11.glRotatef(180F - 2F * angle, 0F, 0F, 1F);
		model.renderPart("armUpper");
		GL11.glPopMatrix();

		GL11.glTranslatef(0F, 2F * ARM * MathHelper.func_76126_a(angle * 0.017453292F), 0F);
		model.renderPart("head");
		GL11.glPopMatrix();
	}
}
