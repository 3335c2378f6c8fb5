/*
 * Renders the freight axle. Its wheels come from the engine renderer's model and texture, and its
 * bogie from its own model drawn on a plain white texture tinted per part. The texture is switched
 * between the two draws, so the wheels must be drawn before the bogie.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParAxisFreight;

@SideOnly(Side.CLIENT)
public class VehParRenderer_AxisFreight extends AVehParRendererBase_Axis implements IVehiclePartRenderer<VehParAxisFreight>
{
	
	
	/**
	 * Unlike the engine and normal axles, this model path has no detail folder.
	 */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_axisFreight.obj"));
	
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParAxisFreight axis, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		float[] arr = axis.getRotation();
		// Held in a variable because the gag-part alpha is used twice: for the wheels' white
		// colour and again for the bogie tint.
		float alpha = (gagPart ? 0.4F : 1.0F);
		TextureManager renderEngine = Minecraft.func_71410_x().field_71446_o;
		GL11.glPushMatrix();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
		GL11.glTranslatef(x, y, z);
		
		if (vehicle != null) {
			float[] rotationBogie = axis.getBogieRotation();
			GL11.glRotatef(arr[1]-rotationBogie[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0]-rotationBogie[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2]-rotationBogie[2], 0.0F, 0.0F, 1.0F);
		} else {
			GL11.glRotatef(arr[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2], 0.0F, 0.0F, 1.0F);
		}
		
		arr = axis.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);
		if (detail > 0) {
			updateWheelRotation(axis);
		}
		// The wheels are drawn with the white colour set above, before the part tint is applied.
		renderEngine.func_110577_a(VehParRenderer_AxisEngine.texture);
		VehParRenderer_AxisEngine.renderWheels(0.753F, -0.094F, wheelRotation);
		
		renderEngine.func_110577_a(RenderUtil.texture_white);
		// axis.color sets the bogie's GL colour with the same alpha; on the white texture, all of
		// the bogie's colour comes from this tint.
		axis.color.applyGLColor(alpha);
		model.renderPart("bogie");
		
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParAxisFreight axis)
	{
		GL11.glPushMatrix();
		TextureManager renderEngine = Minecraft.func_71410_x().field_71446_o;
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.65F, 0.65F, 0.65F);
		}
		renderEngine.func_110577_a(VehParRenderer_AxisEngine.texture);
		VehParRenderer_AxisEngine.renderWheels(0.753F, -0.094F, 0.0F);
		
		// Item form uses a fixed RGB tint of 0.3789, 0.2773, 0.1953 instead of a part colour;
		// glPopMatrix leaves this as the current colour after return.
		GL11.glColor3f(0.3789F, 0.2773F, 0.1953F);
		renderEngine.func_110577_a(RenderUtil.texture_white);
		model.renderPart("bogie");
		GL11.glPopMatrix();
	}

	
}
