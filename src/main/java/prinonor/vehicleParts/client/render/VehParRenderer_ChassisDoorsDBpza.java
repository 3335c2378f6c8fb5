/*
 * Draws a door section of a vehicle chassis from one OBJ model, both in the world and as an item.
 * renderPart binds a plain white texture, places and orients the model from the part's rotation
 * and scale, and tints each group before drawing it. Both door pairs slide apart by the part's
 * door state, each leaf under its own pushed matrix so its offset stays local. renderPartItem
 * draws the whole model with a fixed transform.
 */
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
import prinonor.vehicleParts.common.VehParChassisDoorsDBpza;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisDoorsDBpza implements IVehiclePartRenderer<VehParChassisDoorsDBpza> {

	/** Model object */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisDoorsDBpza.obj"));

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int renderPass, boolean gag, VehParChassisDoorsDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section,
			float x, float y, float z, float partialTicks) {
		// When gag is set, every colour below is drawn at alpha 0.4 instead of fully opaque.
		float transparency = gag ? 0.4F : 1F;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);

		float[] arr = part.getRotation();
		// Angles apply as index 1 about Y, then index 0 about X, then index 2 about Z; swapping
		// this order changes the final orientation.
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);


		GL11.glColor4f(0.25F, 0.25F, 0.25F, transparency);
		model.renderPart("frame");

		part.colorOut.applyGLColor(transparency);
		model.renderPart("chassis");

		part.colorIn.applyGLColor(transparency);
		model.renderPart("interior");

		// One door colour serves both pairs, since the pushed matrices below leave the current
		// colour unchanged.
		part.colorDoors.applyGLColor(transparency);
		// Left doors
		if (part.doorStateL > 0F) {
			GL11.glPushMatrix();
			// Each leaf slides half the door state along X, L1 toward minus and L2 toward plus,
			// and steps along Z by state times 0.25 up to 0.2, then a fixed 0.05. A state of 0.1
			// gives X 0.05 and Z -0.025; a state of 1 gives X 0.5 and Z -0.05.
			GL11.glTranslatef(-0.5F * part.doorStateL, 0F, (part.doorStateL > 0.2F) ? -0.05F : (part.doorStateL * -0.25F));
			model.renderPart("doors_L1");
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(+0.5F * part.doorStateL, 0F, (part.doorStateL > 0.2F) ? -0.05F : (part.doorStateL * -0.25F));
			model.renderPart("doors_L2");
			GL11.glPopMatrix();
		} else {
			// A state of zero or below draws both leaves at their model position with no offset.
			model.renderPart("doors_L1");
			model.renderPart("doors_L2");
		}
		// Right doors
		if (part.doorStateR > 0F) {
			GL11.glPushMatrix();
			// Mirrors the left pair with a positive Z step, so these leaves move toward the other
			// side.
			GL11.glTranslatef(-0.5F * part.doorStateR, 0F, (part.doorStateR > 0.2F) ? +0.05F : (part.doorStateR * +0.25F));
			model.renderPart("doors_R1");
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(+0.5F * part.doorStateR, 0F, (part.doorStateR > 0.2F) ? +0.05F : (part.doorStateR * +0.25F));
			model.renderPart("doors_R2");
			GL11.glPopMatrix();
		} else {
			model.renderPart("doors_R1");
			model.renderPart("doors_R2");
		}
		
		GL11.glPopMatrix();
	}



	@Override
	public void renderPartItem(int renderPass, IItemRenderer.ItemRenderType type, VehParChassisDoorsDBpza part) {
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5F, 0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		GL11.glScalef(0.45F, 0.45F, 0.45F);

		// All groups but the frame take the current colour; the frame is drawn afterwards so it
		// can be grey.
		model.renderAllExcept("frame");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderPart("frame");

		GL11.glPopMatrix();
	}

}
