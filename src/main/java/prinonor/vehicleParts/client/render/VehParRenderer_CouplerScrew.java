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
import prinonor.vehicleParts.common.VehParCouplerScrew;

/**
 * Renders the screw coupler in a fixed dark grey; its link hangs down from the hook until it
 * is coupled.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_CouplerScrew implements IVehiclePartRenderer<VehParCouplerScrew>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_couplerScrew.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParCouplerScrew part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		GL11.glColor4f(0.17F, 0.17F, 0.17F, gagPart ? 0.4F : 1F);
		renderModel(vehicle != null && part.getConnected() == null);
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParCouplerScrew part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.65F);
		GL11.glColor4f(0.17F, 0.17F, 0.17F, 1F);
		renderModel(false);
		GL11.glPopMatrix();
	}


	/**
	 * Draws the hook, and the link hanging down around its pivot if asked.
	 */
	private static void renderModel(boolean turned)
	{
		model.renderAllExcept("link");

		GL11.glPushMatrix();
		if (turned)
		{
			GL11.glTranslatef(0.25F, 0F, 0F);
			GL11.glRotatef(-75F, 0F, 0F, 1F);
			GL11.glTranslatef(-0.25F, 0F, 0F);
		}
		model.renderPart("link");
		GL11.glPopMatrix();
	}
}
