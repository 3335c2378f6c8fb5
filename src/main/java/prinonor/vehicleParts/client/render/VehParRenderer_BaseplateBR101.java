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
import prinonor.vehicleParts.common.VehParBaseplateBR101;

/**
 * Renders the BR101 baseplate in the part's colour, with the vehicle's UVID on its side if the
 * part says so.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateBR101 implements IVehiclePartRenderer<VehParBaseplateBR101>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_baseplateBR101.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateBR101 part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		part.color.applyGLColor(gagPart ? 0.4F : 1F);
		model.renderAll();

		// Only a vehicle has a UVID, so items and previews show no text.
		if (part.renderUVID && vehicle != null)
		{
			String uvid = vehicle.getUVID().toString();

			// Centred on the upright side face, just past it at z 0.751.
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glTranslatef(0F, 0.05F, 0.751F);
			GL11.glScalef(0.008F, -0.01F, 0.01F);
			GL11.glDisable(GL11.GL_LIGHTING);
			mc.field_71466_p.func_78276_b(uvid, -mc.field_71466_p.func_78256_a(uvid) / 2, 0, 0xe2d5b5);
			GL11.glEnable(GL11.GL_LIGHTING);
		}
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateBR101 part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.45F);
		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderAll();
		GL11.glPopMatrix();
	}
}
