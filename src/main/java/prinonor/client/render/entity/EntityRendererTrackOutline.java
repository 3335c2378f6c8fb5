/*
 * Draws a track outline entity as a preview by having the section renderer of its track's shape
 * draw that track at the entity's place. It passes 1 for a valid outline and 2 otherwise.
 */
package prinonor.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.entity.EntityTrackOutline;

/**
 * Draws an {@link EntityTrackOutline} through its section's renderer as a preview.
 */
@SideOnly(Side.CLIENT)
public class EntityRendererTrackOutline extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityTrackOutline outline = (EntityTrackOutline) entity;
		// No track, or a track whose shape gives no section, leaves the section null, and nothing
		// is drawn.
		IRailwaySection section = (outline.track != null) ? outline.track.getInstanceOfShape() : null;
		if (section != null && section.getRender() != null)
		{
			GL11.glPushMatrix();
			section.getRender().renderTrack(0, outline.isValid ? 1 : 2, section, outline.track, (float) x, (float) y, (float) z, 0.0F);
			// Resets the colour to opaque white so any tint left by the section renderer does not
			// carry into later renders.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

	/** No texture of its own; the section's renderer binds its textures. */
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return null;
	}
}
