package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModConfiguration;
import prinonor.vehicleParts.common.VehParChassisCabDBpza;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisCabDBpza implements IVehiclePartRenderer<VehParChassisCabDBpza> {

	/**
	 * Texture object, shared with the BR101 cab renderer
	 */
	private static final ResourceLocation texture = VehParRenderer_ChassisCabBR101.texture;

	/** Model object */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisCabDBpza.obj"));



	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int renderPass, boolean gag, VehParChassisCabDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section,
			float x, float y, float z, float partialTicks) {
		float transparency = gag ? 0.4F : 1F;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);

		float[] arr = part.getRotation();
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);


		// Render all required parts.
		GL11.glColor4f(0.2F, 0.2F, 0.2F, transparency);
		model.renderPart("frames");

		GL11.glColor4f(0.7F, 0.8F, 0.7F, transparency);
		model.renderPart("desk");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, transparency);
		model.renderPart("baseplate");

		part.colorOut.applyGLColor(transparency);
		model.renderPart("chassis");

		part.colorStripes.applyGLColor(transparency);
		model.renderPart("stripes");

		part.colorIn.applyGLColor(transparency);
		model.renderPart("cab");

		GL11.glColor4f(1F, 1F, 1F, transparency);
		switch (part.mode) {
			case '\u0001':
				model.renderPart("lights_red0");
				model.renderPart("lights_yellow1");
				break;

			case '\u0002':
				model.renderPart("lights_red1");
				model.renderPart("lights_yellow0");
				break;

			default:
				model.renderPart("lights_red0");
				model.renderPart("lights_yellow0");
		}


		if (ModConfiguration.PREFERENCES_RenderDetailVehicles > 0) {
			GL11.glColor4f(1F, 1F, 1F, transparency);
			FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
			String topText = fontRenderer.func_78269_a(part.headerTop, 102);
			String botText = fontRenderer.func_78269_a(part.headerBot, 102);
			int topW = fontRenderer.func_78256_a(topText) / 2;
			int botW = fontRenderer.func_78256_a(botText) / 2;

			if (topW > 0 || botW > 0) {
				GL11.glPushMatrix();
				GL11.glTranslatef(0.5150F, 0.5200F, 0F);
				GL11.glRotatef(90F, 0F, 1F, 0F);
				GL11.glRotatef(-22.769F, 1F, 0F, 0F);
				GL11.glDisable(GL11.GL_LIGHTING);

				GL11.glScalef(0.01F, -0.01F, 0.01F);
				if (botW > 0) {
					fontRenderer.func_78276_b(botText, -botW, 0, 0xFFB90C);
				}
				if (topW > 0) {
					GL11.glTranslatef(0F, -12F, 0F);
					fontRenderer.func_78276_b(topText, -topW, 0, 0xFFB90C);
				}

				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}
		}
		GL11.glPopMatrix();
	}



	@Override
	public void renderPartItem(int renderPass, IItemRenderer.ItemRenderType type, VehParChassisCabDBpza part) {
		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5F, 0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(+0.5F, 0.5F, 0.5F);
		GL11.glScalef(0.4F, 0.4F, 0.4F);

		model.renderAllExcept("frames", "desk", "baseplate");

		GL11.glColor4f(0.2F, 0.2F, 0.2F, 1F);
		model.renderPart("frames");

		GL11.glColor4f(0.7F, 0.8F, 0.7F, 1F);
		model.renderPart("desk");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderPart("baseplate");

		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

}
