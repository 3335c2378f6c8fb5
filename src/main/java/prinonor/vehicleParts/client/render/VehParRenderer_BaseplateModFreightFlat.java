/*
 * Draws the "flat" freight baseplate through the inherited renderPlate helper. Like the DBpza
 * plate, it can print the vehicle's UVID on it, but smaller, slightly raised and without a tilt.
 * The label is only drawn when the part's renderUVID flag is set and a vehicle is given; item
 * rendering only forwards the render type and group name.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParBaseplateModFreightFlat;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateModFreightFlat extends AVehParRendererBase_BaseplateModFreight implements IVehiclePartRenderer<VehParBaseplateModFreightFlat>
{

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateModFreightFlat part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		GL11.glPushMatrix();
		renderPlate(x, y, z, gagPart, part, "flat");

		// The label is drawn inside the outer push, so the whole plate's transforms are undone
		// together by the final pop.
		if (part.renderUVID)
		{
			String uvid = (vehicle != null ? vehicle.getUVID().toString() : null);
			if (uvid != null)
			{
				Minecraft mc = Minecraft.func_71410_x();
				// Half the string's width is used so that drawing at -width centres the text on
				// the origin.
				int width = mc.field_71466_p.func_78256_a(uvid) / 2;

				GL11.glPushMatrix();
				GL11.glColor4f(1F, 1F, 1F, 1F);
				// The text sits 0.025 up and at z 0.751. Its scales are three quarters of the
				// DBpza label's: 0.006 against 0.008 and 0.0075 against 0.01. The negative Y scale
				// turns the font's downward rows upright.
				GL11.glTranslatef(0F, 0.025F, 0.751F);
				GL11.glScalef(0.006F, -0.0075F, 0.0075F);
				// Lighting is off only while the text is drawn and is turned on again afterwards,
				// even if it was off before.
				GL11.glDisable(GL11.GL_LIGHTING);
				mc.field_71466_p.func_78276_b(uvid, -width, 0, 0xe2d5b5);
				GL11.glEnable(GL11.GL_LIGHTING);

				GL11.glPopMatrix();
			}
		}
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateModFreightFlat part)
	{
		renderItem(type, "flat");
	}

}
