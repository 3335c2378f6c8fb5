package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParChassisCabBR101;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisCabBR101 implements IVehiclePartRenderer<VehParChassisCabBR101> {

	/**
	 * Texture object of the BR101 cab, also used by the DBpza cab renderer
	 */
	protected static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_chassisCabBR101.png");

	/** Model object */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisCabBR101.obj"));

	/**
	 * Render method for doors.
	 * 
	 * @param part
	 *            - the chassisCab VehiclePart.
	 */
	public static void renderDoors(VehParChassisCabBR101 part) {

		GL11.glPushMatrix();
		GL11.glTranslatef(-0.67714F, -0.17521F, -0.73F);
		if (part.doorOpenL) {
			GL11.glRotatef(-95F, 0F, 1F, 0F);
		}
		model.renderPart("doorL");
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		GL11.glTranslatef(-0.67714F, -0.17521F, 0.73F);
		if (part.doorOpenR) {
			GL11.glRotatef(95F, 0F, 1F, 0F);
		}
		model.renderPart("doorR");
		GL11.glPopMatrix();
	}



	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int renderPass, boolean gag, VehParChassisCabBR101 part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section,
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
		model.renderPart("table");

		part.colorOut.applyGLColor(transparency);
		model.renderPart("chassis_Front");

		part.color_chass_side.applyGLColor(transparency);
		model.renderPart("chassis_Side");

		part.color_chass_stripe.applyGLColor(transparency);
		model.renderPart("chassis_Stripe");

		part.color_doors.applyGLColor(transparency);
		renderDoors(part);

		part.colorIn.applyGLColor(transparency);
		model.renderPart("inside");

		GL11.glColor4f(1F, 1F, 1F, transparency);

		switch (part.mode) {
			case '\u0001' :
				model.renderPart("lights_red0");
				model.renderPart("lights_yellow1");
				break;

			case '\u0002' :
				model.renderPart("lights_red1");
				model.renderPart("lights_yellow0");
				break;

			default :
				model.renderPart("lights_red0");
				model.renderPart("lights_yellow0");
		}

		GL11.glPopMatrix();
	}



	@Override
	public void renderPartItem(int renderPass, IItemRenderer.ItemRenderType type, VehParChassisCabBR101 part) {
		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_DEPTH_TEST);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5F, 0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(+0.5F, 0.5F, 0.5F);
		GL11.glScalef(0.5F, 0.5F, 0.5F);

		model.renderAllExcept("lights_red1", "lights_yellow1", "frames", "table");

		GL11.glColor4f(0.2F, 0.2F, 0.2F, 1F);
		model.renderPart("frames");

		GL11.glColor4f(0.7F, 0.8F, 0.7F, 1F);
		model.renderPart("table");

		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

}
