/*
 * Draws the stairs section of a vehicle chassis from one OBJ model, in the world and as an item.
 * renderPart binds a plain white texture, moves to the given position, applies the part's rotation
 * and scale, and draws frames and baseplate in fixed greys, then chassis, stripes and interior in
 * the part's own colours. renderPartItem draws the same model at a fixed size, with the two grey
 * groups drawn last.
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
import prinonor.vehicleParts.common.VehParChassisStairsDBpza;

@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisStairsDBpza implements IVehiclePartRenderer<VehParChassisStairsDBpza> {

	/** Model object */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisStairsDBpza.obj"));

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int renderPass, boolean gag, VehParChassisStairsDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section,
			float x, float y, float z, float partialTicks) {
		// With gag set, every colour is drawn at alpha 0.4; otherwise fully opaque.
		float transparency = gag ? 0.4F : 1F;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);

		float[] arr = part.getRotation();
		// The rotation order Y by index 1, X by index 0, Z by index 2 decides how the three angles
		// combine; reordering them turns the model differently.
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);


		// Each colour call must come before its group, because renderPart draws with whatever
		// colour is current.
		GL11.glColor4f(0.2F, 0.2F, 0.2F, transparency);
		model.renderPart("frames");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, transparency);
		model.renderPart("baseplate");

		part.colorOut.applyGLColor(transparency);
		model.renderPart("chassis");

		part.colorStripes.applyGLColor(transparency);
		model.renderPart("stripes");

		part.colorIn.applyGLColor(transparency);
		model.renderPart("interior");
		
		GL11.glPopMatrix();
	}



	@Override
	public void renderPartItem(int renderPass, IItemRenderer.ItemRenderType type, VehParChassisStairsDBpza part) {
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		// ENTITY renders first shift by -0.5 and grow 1.5 times; every type then shifts +0.5 and
		// scales to 0.45, so an ENTITY ends at 0.675 overall.
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.5F, 0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		GL11.glScalef(0.45F, 0.45F, 0.45F);

		// Frames and baseplate are excluded here so they can be redrawn with their fixed greys
		// instead of the current colour.
		model.renderAllExcept("frames", "baseplate");

		GL11.glColor4f(0.2F, 0.2F, 0.2F, 1F);
		model.renderPart("frames");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderPart("baseplate");

		// Only the matrix is restored; the GL colour stays at the last grey set.
		GL11.glPopMatrix();
	}

}
