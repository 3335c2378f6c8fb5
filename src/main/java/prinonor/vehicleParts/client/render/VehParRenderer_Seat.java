/*
 * Draws a vehicle part as two named groups of one OBJ model, "seatBase" in plain white and "seat"
 * tinted by the part's colour, and for placed parts also calls renderPassenger. The model's folder
 * is built from ModConfiguration.PREFERENCES_RenderDetailVehicles in a static initialiser, so that
 * setting is read only once, when the class loads. renderPartItem draws the same two groups with a
 * fixed layout for item views.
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
import prinonor.vehicleParts.common.VehParSeat;

@SideOnly(Side.CLIENT)
public class VehParRenderer_Seat extends AVehParRendererBase_Seat implements IVehiclePartRenderer<VehParSeat>
{
	/* Resources */
	public static final ResourceLocation texture = new ResourceLocation("prinonor:textures/models/TrainPart_cab.png");
	public static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/" + ModConfiguration.PREFERENCES_RenderDetailVehicles + "/ModelTrainPart_cab.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParSeat part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float delta)
	{
		/* Variables */
		float[] values = part.getRotation();
		float alpha = (gagPart ? 0.4F : 1.0F);


		/* Push GL Matrix */
		GL11.glPushMatrix();


		/* Texture */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);


		/* Translation */
		GL11.glTranslatef(x, y, z);


		/* Rotation */

		// Base
		GL11.glRotatef(part.getRotation()[1], 0.0F, 1.0F, 0.0F);


		/* Scaling */
		values = part.getScale();
		GL11.glScalef(values[0], values[1], values[2]);


		/* Render */

		// Base
		GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
		model.renderPart("seatBase");

		// Seat
		part.color.applyGLColor(gagPart ? 0.4F : 1.0F);
		model.renderPart("seat");

		// Passenger
		renderPassenger(part, (part.currFrontVecRota > 0.0F && part.lastFrontVecRota > 0.0F ? 1.0F * (part.currFrontVecRota -part.lastFrontVecRota) : 0.0F), delta);


		/* Pop GL Matrix */
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParSeat part)
	{
		GL11.glPushMatrix();

		GL11.glPushAttrib(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_DEPTH_TEST);


		/* Render */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			// For ENTITY views this translate and scale come before the shared transform below, so
			// its 0.5 offset is scaled to 0.75, giving a net offset of 0.25 per axis and a total
			// scale of 1.35; other views get offset 0.5 and scale 0.9.
			GL11.glTranslatef(-0.5F, 0.0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		GL11.glScalef(0.9F, 0.9F, 0.9F);
		GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		model.renderPart("seatBase");
		model.renderPart("seat");


		/* Reset */
		GL11.glPopAttrib();
		

		GL11.glPopMatrix();
	}

}
