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
import prinonor.vehicleParts.common.VehParTransportHopper;

/**
 * Renders the hopper in the part's colour, with a heap of load as high as it is filled.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportHopper implements IVehiclePartRenderer<VehParTransportHopper>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_transportHopper.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParTransportHopper part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		part.color.applyGLColor(gagPart ? 0.4F : 1F);
		model.renderAllExcept("load");

		// The load grows up from the floor with the fill, above the lowest detail only.
		final float fill = part.getFillPercentage();
		if (!gagPart && detail > 0 && fill > 0F)
		{
			GL11.glColor4f(0.45F, 0.4F, 0.35F, 1F);
			GL11.glScalef(1F, fill, 1F);
			model.renderPart("load");
		}
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParTransportHopper part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.45F);
		GL11.glColor4f(0.32F, 0.32F, 0.32F, 1F);
		model.renderAllExcept("load");
		GL11.glPopMatrix();
	}
}
