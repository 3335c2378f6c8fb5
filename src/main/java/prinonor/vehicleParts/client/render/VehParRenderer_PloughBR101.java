/*
 * Draws a vehicle part from one OBJ model that is loaded once into a static field when the class
 * initialises. renderPart places the model at the given offset and applies the part's own
 * rotation, scale and colour. renderPartItem draws the same model at a fixed size in a fixed dark
 * grey. Each method brackets its transforms in a push/pop pair, so the caller's matrix comes back
 * unchanged.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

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
import prinonor.vehicleParts.common.VehParPloughBR101;

@SideOnly(Side.CLIENT)
public class VehParRenderer_PloughBR101 implements IVehiclePartRenderer<VehParPloughBR101>
{
    private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor:models/vehicleParts/ModelTrainPart_ploughBR101.obj"));


    @Override
	@SuppressWarnings("unchecked")
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParPloughBR101 part, T vehicle, IEntityTrackBoundSection section, float x, float y, float z, float delta)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
	
		// Translation
		GL11.glTranslatef(x, y, z);
	
		// Rotation
		float[] values = part.getRotation();
		// Rotation index 1 turns about Y, index 0 about X and index 2 about Z; because each call
		// multiplies onto the current matrix, model vertices are in effect turned about Z first
		// and about Y last.
		GL11.glRotatef(values[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(values[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(values[2], 0.0F, 0.0F, 1.0F);
	
		// Scaling
		values = part.getScale();
		GL11.glScalef(values[0], values[1], values[2]);
	
		// Render
		part.color.applyGLColor(gagPart ? 0.4F : 1.0F);
		model.renderAll();

		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParPloughBR101 part)
	{
		GL11.glPushMatrix();

		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		// The item view ignores the render type and the part's own scale and colour, always using
		// 1.5 and a 0.17 grey.
		GL11.glScalef(1.5F, 1.5F, 1.5F);
		GL11.glColor4f(0.17F, 0.17F, 0.17F, 1.0F);
		model.renderAll();

		GL11.glPopMatrix();
	}

}
