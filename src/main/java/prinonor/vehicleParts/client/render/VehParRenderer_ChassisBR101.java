/*
 * Draws the BR101 chassis model over a plain white texture, so its colours come only from tinting.
 * renderPart positions, rotates and scales the model, then draws the chassis, inside and roof
 * groups each in its matching colour field, using 0.4 alpha for gag parts. renderPartItem draws a
 * fixed inventory version with a dark grey roof.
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
import prinonor.vehicleParts.common.VehParChassisBR101;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisBR101 implements IVehiclePartRenderer<VehParChassisBR101> {

	/* ####################################################################
	 * Variables
	#################################################################### */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisBR101.obj"));
	
	
	
	/* ####################################################################
	 * Method void renderPart()
	#################################################################### */
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParChassisBR101 part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection trackSection, float x, float y, float z, float parTick) {
		float alpha = gagPart ? 0.4f : 1f;
		Minecraft mc = Minecraft.func_71410_x();
		// The white texture lets each applyGLColor call decide the group's final colour unchanged.
		mc.field_71446_o.func_110577_a(RenderUtil.texture_white);
		
		GL11.glPushMatrix();
		
		//transform
		GL11.glTranslatef(x, y, z);
		
		// Rotations run yaw (Y), then X, then Z. Changing this order changes the resulting
		// orientation for parts with more than one non-zero angle.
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
		model.renderPart("inside");
		
		part.colorRoof.applyGLColor(alpha);
		model.renderPart("roof");
		
		GL11.glPopMatrix();
	}
	
	
	
	/* ####################################################################
	 * Method void renderPartItem()
	#################################################################### */
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParChassisBR101 part) {
		GL11.glPushMatrix();		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		
		//transform
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5f, 0f, -0.5f);
			GL11.glScalef(1.5f, 1.5f, 1.5f);
		}
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
		// The chassis is scaled to 0.45 of its size to fit an item slot, after the same centring
		// used for every item type.
		GL11.glScalef(0.45f, 0.45f, 0.45f);
        
		//render
		model.renderAllExcept("roof");
		GL11.glColor4f(0.25f, 0.25f, 0.25f, 1f);
		model.renderPart("roof");
		
		GL11.glPopMatrix();
	}
}
