/*
 * Draws a baseplate model tinted with the part's single colour. When the part's renderUVID flag is
 * set and a vehicle is given, it also writes the vehicle's UVID string onto the plate with
 * Minecraft's font renderer. The text uses its own nested matrix, so its tiny scale and tilt do
 * not carry over to anything drawn after it. The item form uses a fixed grey and never shows text.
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
import prinonor.vehicleParts.common.VehParBaseplateDBpza;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateDBpza implements IVehiclePartRenderer<VehParBaseplateDBpza>
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_baseplateDBpza.obj"));

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateDBpza part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft mc    = Minecraft.func_71410_x();
		mc.field_71446_o.func_110577_a(RenderUtil.texture_white);

		GL11.glPushMatrix();
		// The tint is applied before translating, with 0.4 alpha for gag parts and full alpha
		// otherwise.
		part.color.applyGLColor(gagPart ? 0.4F : 1F);
		GL11.glTranslatef(x, y, z);

		float[] arr = part.getRotation();
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);

		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);
		model.renderAll();

		if (part.renderUVID)
		{
			// With no vehicle there is no id to print, so the label is skipped.
			String uvid = (vehicle != null ? vehicle.getUVID().toString() : null);
			if (uvid != null)
			{
				// This is half the string's width in font units. Drawing at -width centres the
				// text on the origin: text 40 units wide starts at -20.
				int width = mc.field_71466_p.func_78256_a(uvid) / 2;

				GL11.glPushMatrix();
				// Opaque white is set here and not restored, so the plate's tint is no longer in
				// effect after the label.
				GL11.glColor4f(1F, 1F, 1F, 1F);
				// The text is moved to z 0.751 and tilted about X before scaling, so both offsets
				// are in unscaled plate units.
				GL11.glTranslatef(0F, 0F, 0.751F);
				GL11.glRotatef(12.265F, 1F, 0F, 0F);
				// The negative Y scale turns the font's downward-growing rows upright. The X scale
				// is smaller than Y, which draws the glyphs narrower than they are tall.
				GL11.glScalef(0.008F, -0.01F, 0.01F);
				// Lighting is switched off only around the text and switched back on afterwards.
				// This leaves it enabled even if it was off on entry.
				GL11.glDisable(GL11.GL_LIGHTING);
				mc.field_71466_p.func_78276_b(uvid, -width, 0, 0xe2d5b5);
				GL11.glEnable(GL11.GL_LIGHTING);

				GL11.glPopMatrix();
			}
		}

		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateDBpza part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		// The item form uses a fixed grey regardless of the part's colour.
		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);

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

		model.renderAll();
		GL11.glPopMatrix();
	}

}
