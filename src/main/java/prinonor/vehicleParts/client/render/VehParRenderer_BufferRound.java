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
import prinonor.vehicleParts.common.VehParBufferRound;

/**
 * Renders the round buffer in the part's colour over the white texture.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BufferRound implements IVehiclePartRenderer<VehParBufferRound>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_bufferRound.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBufferRound part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		part.color.applyGLColor(gagPart ? 0.4F : 1F);
		model.renderAll();
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBufferRound part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.65F);
		GL11.glColor4f(0.27F, 0.27F, 0.27F, 1F);
		model.renderAll();
		GL11.glPopMatrix();
	}
}
