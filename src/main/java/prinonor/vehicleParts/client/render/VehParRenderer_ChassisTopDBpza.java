/*
 * Draws the DBpza upper chassis group by group from one model. In the world it moves the matrix to
 * the part and sets a colour before each of the four groups, since each group takes whatever
 * colour is current. As an item the non-frame groups take the colour already set when the method
 * is called and the frames a fixed grey.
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
import prinonor.vehicleParts.common.VehParChassisTopDBpza;

/**
 * Renders the DBpza upper chassis over the white texture: the frames in a fixed grey, the other
 * pieces in the part's colours.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_ChassisTopDBpza implements IVehiclePartRenderer<VehParChassisTopDBpza>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_chassisTopDBpza.obj"));


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParChassisTopDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		// A gag part is drawn at 0.4 alpha, and that alpha goes to all four groups.
		float alpha = gagPart ? 0.4F : 1F;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		// The push is matched by the pop at the end, so the part's move, turn and scale do not
		// reach the next part drawn.
		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);

		// The frames keep a fixed grey; every other group takes one of the part's colours.
		GL11.glColor4f(0.2F, 0.2F, 0.2F, alpha);
		model.renderPart("frames");

		part.colorOut.applyGLColor(alpha);
		model.renderPart("chassis");

		part.colorStripes.applyGLColor(alpha);
		model.renderPart("stripes");

		part.colorIn.applyGLColor(alpha);
		model.renderPart("interior");

		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParChassisTopDBpza part)
	{
		// Matched by the pop below, so the item placement does not reach what is drawn afterwards.
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.45F);

		// The other pieces take the current colour; the frames keep their grey.
		model.renderAllExcept("frames");
		// Set after the other groups so their colour is left as it was on entry.
		GL11.glColor4f(0.2F, 0.2F, 0.2F, 1F);
		model.renderPart("frames");

		GL11.glPopMatrix();
	}
}
