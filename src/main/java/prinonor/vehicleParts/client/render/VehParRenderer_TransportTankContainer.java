/*
 * Draws a vehicle part from the "container" and "tank" groups of one OBJ model. The container is
 * tinted by part.color and the tank by part.colorTank, after the part's offset, rotation and scale
 * are applied inside a push/pop pair. renderPartItem draws the same two groups in fixed grey
 * shades, at a size chosen by render type.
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
import prinonor.vehicleParts.common.VehParTransportTankContainer;

@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportTankContainer extends AVehParRendererBase_Transport implements IVehiclePartRenderer<VehParTransportTankContainer>
{
    private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor:models/vehicleParts/ModelTrainPart_transportTank.obj"));


    @Override
	@SuppressWarnings("unchecked")
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParTransportTankContainer part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float delta)
	{
		// Gag parts pass 0.4 instead of 1.0 to both applyGLColor calls.
		float alpha = (gagPart ? 0.4F : 1.0F);


		/* Render */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();

		// Translation
		GL11.glTranslatef(x, y, z);

		// Rotation
		float[] values = part.getRotation();
		// Index 1 turns about Y, then index 0 about X, then index 2 about Z, matching the other
		// part renderers.
		GL11.glRotatef(values[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(values[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(values[2], 0.0F, 0.0F, 1.0F);

		// Scaling
		values = part.getScale();
		GL11.glScalef(values[0], values[1], values[2]);

		part.color.applyGLColor(alpha);
		model.renderPart("container");
		// Each group takes its colour just before it is drawn, since the colour set for
		// "container" would otherwise carry over to "tank".
		part.colorTank.applyGLColor(alpha);
		model.renderPart("tank");

		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParTransportTankContainer part)
	{
		GL11.glPushMatrix();

		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		GL11.glScalef(0.7F, 0.7F, 0.7F);

		// The 0.7 scale applies first, so ENTITY views end at offset 0.175 and scale 1.05, and
		// other views at offset 0.35 and scale 0.315.
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		else
		{
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.45F, 0.45F, 0.45F);
		}

		GL11.glColor4f(0.32F, 0.32F, 0.32F, 1.0F);
		model.renderPart("container");
		GL11.glColor4f(0.7F, 0.7F, 0.7F, 1.0F);
		model.renderPart("tank");

		GL11.glPopMatrix();
	}

}
