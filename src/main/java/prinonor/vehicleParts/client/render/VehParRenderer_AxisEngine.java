/*
 * Renders the engine axle, two wheels and a bogie body from one OBJ model and texture, either
 * placed on a vehicle or as an item. renderPart and renderPartItem bind the texture, set up the
 * transform and call the static renderWheels, which the freight renderer also uses with this model
 * and texture.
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
import prinonor.common.core.ModConfiguration;
import prinonor.vehicleParts.common.VehParAxisEngine;

@SideOnly(Side.CLIENT)
public class VehParRenderer_AxisEngine extends AVehParRendererBase_Axis implements IVehiclePartRenderer<VehParAxisEngine>
{
	
	
	public static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_axisEngine.png");
	/**
	 * The model folder comes from ModConfiguration.PREFERENCES_RenderDetailVehicles, read once
	 * when the class loads; a later change to that setting does not reload the model.
	 */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/"+ModConfiguration.PREFERENCES_RenderDetailVehicles+"/ModelTrainPart_axisEngine.obj"));
	
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParAxisEngine part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		float[] arr = part.getRotation();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(VehParRenderer_AxisEngine.texture);
		GL11.glPushMatrix();
		// Gag parts are drawn at 0.4 alpha and others fully opaque; glPopMatrix does not restore
		// this colour.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, gagPart ? 0.4F : 1.0F);
		GL11.glTranslatef(x, y, z);
		
		// On a vehicle the rotation is taken relative to the bogie: a part yaw of 90 and a bogie
		// yaw of 30 give a 60 degree turn. Rotations are applied in the order Y, X, Z.
		if (vehicle != null) {
			float[] rotationBogie = part.getBogieRotation();
			GL11.glRotatef(arr[1]-rotationBogie[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0]-rotationBogie[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2]-rotationBogie[2], 0.0F, 0.0F, 1.0F);
		} else {
			GL11.glRotatef(arr[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2], 0.0F, 0.0F, 1.0F);
		}
		
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);
		// The inherited wheelRotation is refreshed only when detail is above 0; at detail 0 the
		// wheels are drawn with whatever value the field already holds.
		if (detail > 0) {
			updateWheelRotation(part);
		}
		renderWheels(0.753F, -0.094F, wheelRotation);
		model.renderPart("bogie");
		
		GL11.glPopMatrix();
	}

	/**
	 * Renders the given part in item form.
	 * 
	 * @param type
	 *            - The ItemRenderType. Use to apply renderer specific transforms.
	 * @param part
	 *            - The part to render, passed as well for reference.
	 */
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParAxisEngine part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(VehParRenderer_AxisEngine.texture);
		// Dropped-entity items are shifted 0.25 on x and z and enlarged 1.5 times; every other
		// render type is centred on (0.5, 0.5, 0.5) and shrunk to 0.65.
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.65F, 0.65F, 0.65F);
		}
		renderWheels(0.753F, -0.094F, 0.0F);
		model.renderPart("bogie");
		GL11.glPopMatrix();
	}

	/**
	 * Renders both wheels, mirrored along the X axis, turned by the given rotation around the Z axis.
	 */
	public static void renderWheels(float x, float y, float rotation)
	{
		// The wheels sit at (x, y) and (-x, y) and turn about Z; a zero angle skips glRotatef,
		// which gives the same picture. Callers must bind the texture first, because this always
		// draws from this class's model.
		if (rotation != 0.0F) {
			GL11.glPushMatrix();
			GL11.glTranslatef(x, y, 0.0F);
			GL11.glRotatef(rotation, 0.0F, 0.0F, 1.0F);
			model.renderPart("wheel");
			GL11.glPopMatrix();
			
			GL11.glPushMatrix();
			GL11.glTranslatef(-x, y, 0.0F);
			GL11.glRotatef(rotation, 0.0F, 0.0F, 1.0F);
			model.renderPart("wheel");
			GL11.glPopMatrix();
		} else {
			GL11.glPushMatrix();
			GL11.glTranslatef(x, y, 0.0F);
			model.renderPart("wheel");
			GL11.glPopMatrix();
			
			GL11.glPushMatrix();
			GL11.glTranslatef(-x, y, 0.0F);
			model.renderPart("wheel");
			GL11.glPopMatrix();
		}
	}
	
}
