/*
 * Draws the DBpza lower chassis over a plain white texture, so every colour comes from tinting.
 * renderPart positions, rotates and scales the model. It then draws the chassis and interior in
 * the part's outer and inner colours, and the frames in a fixed dark grey, all at the part's
 * alpha. renderPartItem draws an inventory version with grey frames and every other group in the
 * current colour.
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
import prinonor.vehicleParts.common.VehParChassisBottomDBpza;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisBottomDBpza implements IVehiclePartRenderer<VehParChassisBottomDBpza> {

	/* ####################################################################
	 * Variables
	#################################################################### */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisBottomDBpza.obj"));
	
	
	
	/* ####################################################################
	 * Method void renderPart()
	#################################################################### */
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParChassisBottomDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection trackSection, float x, float y, float z, float parTick) {
		// Gag parts are drawn at 0.4 alpha, and the frames use this alpha too although their
		// colour is fixed.
		float alpha = gagPart ? 0.4f : 1f;
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		
		GL11.glPushMatrix();
		
		//transform
		GL11.glTranslatef(x, y, z);
		
		// Rotations are applied yaw (Y) first, then X, then Z, about the part's translated origin.
		float[] arr = part.getRotation();
		GL11.glRotatef(arr[1], 0f, 1f, 0f);
		GL11.glRotatef(arr[0], 1f, 0f, 0f);
		GL11.glRotatef(arr[2], 0f, 0f, 1f);
		
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);
				
		//render
		part.colorOut.applyGLColor(alpha);
		model.renderPart("chassis");
		
		part.colorIn.applyGLColor(alpha);
		model.renderPart("interior");
		
		// The frames ignore the part's colour fields and always use the same dark grey.
		GL11.glColor4f(0.25f, 0.25f, 0.25f, alpha);
		model.renderPart("frames");
		
		GL11.glPopMatrix();
	}
	
	
	
	/* ####################################################################
	 * Method void renderPartItem()
	#################################################################### */
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParChassisBottomDBpza part) {
		GL11.glPushMatrix();		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		
		//transform
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5f, 0f, -0.5f);
			GL11.glScalef(1.5f, 1.5f, 1.5f);
		}
		// Scaling comes before the centring translate here, so the 0.5 shift is itself scaled to
		// an effective 0.225 per axis.
		GL11.glScalef(0.45f, 0.45f, 0.45f);
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
        
		//render
		model.renderAllExcept("frames");
		GL11.glColor4f(0.25f, 0.25f, 0.25f, 1f);
		model.renderPart("frames");
		
		GL11.glPopMatrix();
	}
}
