/*
 * Draws a vehicle part's text as a flat label in the world or as an item icon, skipping parts
 * whose text counts as undefined. Both entry points push a matrix, position and scale it, and hand
 * the string and an RGB color to renderText, which centers the string and draws it with lighting
 * and face culling off; the pop afterwards also undoes renderText's own scaling.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.util.Helpers;
import prinonor.vehicleParts.common.VehParBasicText;

/**
 * Vehicle part renderer for the {@link VehParBasicText} class.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BasicText implements IVehiclePartRenderer<VehParBasicText>
{
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBasicText part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		/* Quit. */
		if (Helpers.isUndefined(part.text)) {
			return;
		}
		
		float[] fla = part.getRotation();
		
		/* Render settings. */
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);
		GL11.glRotatef(fla[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(fla[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(fla[2], 0.0F, 0.0F, 1.0F);
		fla = part.getScale();
		GL11.glScalef(fla[0], fla[1], fla[2]);
		// The part color is converted to a hex RGB integer, the form renderText passes on to the
		// font renderer.
		renderText(part.text, part.color.toHEX());
		
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBasicText part)
	{
		/* Quit. */
		if (Helpers.isUndefined(part.text)) {
			return;
		}
		
		/* Render settings. */
		GL11.glPushMatrix();
		// Item icons always draw white text, and this call resets any tint left in the GL color.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glScalef(2.5F, 2.5F, 2.5F);
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}
		
		renderText(part.text, 0xFFFFFF);
		GL11.glPopMatrix();
	}
	
	/**
	 * Renders the text.
	 * 
	 * @param text
	 *            The text.
	 * @param color
	 *            The RGB color as integer.
	 */
	private static void renderText(String text, int color)
	{
		FontRenderer fontR = Minecraft.func_71410_x().field_71466_p;
		// Half the string's pixel width is used as a negative start x, so the text is centered on
		// the origin; a 40-pixel string runs from -20 to 20.
		int offsetX = fontR.func_78256_a(text) / 2;
		
		/* Lighting. */
		boolean lighting = GL11.glGetBoolean(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_LIGHTING);
		// Culling is off so the label can be seen from behind; it is re-enabled unconditionally,
		// while lighting comes back only if it was on before.
		GL11.glDisable(GL11.GL_CULL_FACE);
		
		/* Render text. */
		GL11.glScalef(0.01F, -0.01F, 0.01F);
		// Scaled by 0.01 with y flipped, because font rows grow downward; a 40-pixel string ends
		// up 0.4 units wide before the part's own scale.
		fontR.func_78276_b(text, -offsetX, 0, color);
		
		/* Revert settings. */
		GL11.glEnable(GL11.GL_CULL_FACE);
		if (lighting) {
			GL11.glEnable(GL11.GL_LIGHTING);
		}
	}
	
}
