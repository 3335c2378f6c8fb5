/*
 * Draws a cab baseplate from one OBJ model with three named groups, each coloured separately over
 * RenderUtil's white texture. On a vehicle, "base" and "stripes" take the part's two colour fields
 * and "front" a fixed dark grey, all with one shared alpha. The item form uses fixed greys and
 * white instead. Only the part's own rotation and scale are applied; vehicle and section are not
 * used.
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
import prinonor.vehicleParts.common.VehParBaseplateCabBR101;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateCabBR101 implements IVehiclePartRenderer<VehParBaseplateCabBR101>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_baseplateCabBR101.obj"));

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateCabBR101 part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		// The whole plate fades together: alpha is 0.4 for gag parts and 1 otherwise, and it is
		// passed to all three groups.
		float alpha     = gagPart ? 0.4F : 1F;
		Minecraft mc    = Minecraft.func_71410_x();
		mc.field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);

		float[] arr = part.getRotation();
		// Rotations follow the same Y, X, Z order as the other part renderers.
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);

		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);

		// Colour is GL state, so each group's colour must be set right before its renderPart call.
		// Reordering these pairs would tint the wrong group.
		part.color_Plate.applyGLColor(alpha);
		model.renderPart("base");

		part.color_Stripes.applyGLColor(alpha);
		model.renderPart("stripes");

		// The front group ignores the part's colour fields and keeps only the shared alpha.
		GL11.glColor4f(0.17F, 0.17F, 0.17F, alpha);
		model.renderPart("front");

		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateCabBR101 part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		// ENTITY items are shifted by a quarter block and enlarged to 1.5. Every other render type
		// is moved to the half-block point and shrunk to 0.45.
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(0.25F, 0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		else
		{
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.45F, 0.45F, 0.45F);
		}

		// The item form is always fully opaque with fixed colours, whatever the part's colour
		// fields hold.
		GL11.glColor4f(0.17F, 0.17F, 0.17F, 1F);
		model.renderPart("front");

		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderPart("base");

		GL11.glColor4f(1F, 1F, 1F, 1F);
		model.renderPart("stripes");

		GL11.glPopMatrix();
	}

}
