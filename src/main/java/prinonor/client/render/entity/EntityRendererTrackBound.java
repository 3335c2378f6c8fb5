package prinonor.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.common.core.ModConfiguration;
import prinonor.common.entity.trackBound.EntityTrackBound;

/**
 * Draws a train by its parts' renderers: the parts of each section in the section's frame, each
 * bogie at its own place on the track, where its renderer turns it by the bogie's rotation.
 */
@SideOnly(Side.CLIENT)
public class EntityRendererTrackBound extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		final EntityTrackBound vehicle = (EntityTrackBound) entity;
		// A world position p is drawn at p - camera, and the camera sits x, y, z off the entity's
		// drawn place.
		final double[] cam = { x - lerp(entity.field_70142_S, entity.field_70165_t, partialTicks), y - lerp(entity.field_70137_T, entity.field_70163_u, partialTicks),
				z - lerp(entity.field_70136_U, entity.field_70161_v, partialTicks) };
		final IEntityTrackBoundSection[] sections = vehicle.getSections();

		begin();
		// With no sections nothing is drawn in a section's frame, but bogies placed on the track
		// are still drawn below.
		for (int i = 0; sections != null && i < sections.length; i++)
		{
			IEntityTrackBoundSection section = sections[i];
			double[] pos = section.getPosition(), prevPos = section.getPrevPosition();
			float[] rot = section.getRotation(), prevRot = section.getPrevRotation(), center = section.getLocalCenter();

			// The turns are those that place the parts' boxes: pitch (z) first, then yaw, then
			// roll (x), each the other way round from GL's.
			GL11.glPushMatrix();
			// Places the section at its interpolated position relative to the camera, so that all
			// turns below pivot about the section's origin.
			GL11.glTranslated(cam[0] + lerp(prevPos[0], pos[0], partialTicks), cam[1] + lerp(prevPos[1], pos[1], partialTicks), cam[2] + lerp(prevPos[2], pos[2], partialTicks));
			GL11.glRotatef(-lerpAngle(prevRot[0], rot[0], partialTicks), 1F, 0F, 0F);
			GL11.glRotatef(-lerpAngle(prevRot[1], rot[1], partialTicks), 0F, 1F, 0F);
			GL11.glRotatef(-lerpAngle(prevRot[2], rot[2], partialTicks), 0F, 0F, 1F);

			for (IVehiclePart part : section.getSectionParts())
			{
				float[] off = part.getOffset();
				// Parts sit at their offset minus the section's local centre. For example, offset
				// (3, 0, 0) with centre (1, 0, 0) draws at 2 along the section's x.
				renderPart(part, vehicle, section, !part.getFinished(), off[0] - center[0], off[1] - center[1], off[2] - center[2], partialTicks);
			}
			// Bogies not on a track (such as dummies) ride with the first section.
			if (i == 0)
			{
				for (IVehiclePart part : vehicle.getPartsList())
				{
					if (part instanceof IVehiclePartBogie && ((IVehiclePartBogie) part).getWorldPosition() == null)
					{
						float[] off = part.getOffset();
						renderPart(part, vehicle, section, !part.getFinished(), off[0] - center[0], off[1] - center[1], off[2] - center[2], partialTicks);
					}
				}
			}
			// Pops per section so that each section starts again from the entity's frame.
			GL11.glPopMatrix();
		}

		// Bogies on the track are drawn in the camera frame, unturned by any section, and they get
		// no section. Bogies without a world position were already drawn with the first section.
		for (IVehiclePart part : vehicle.getPartsList())
		{
			double[] pos = (part instanceof IVehiclePartBogie) ? ((IVehiclePartBogie) part).getWorldPosition() : null;
			if (pos != null)
			{
				double[] prevPos = ((IVehiclePartBogie) part).getWorldPrevPosition();
				// Without a previous position, the bogie is drawn at its current one and does not
				// move between ticks.
				prevPos = (prevPos != null) ? prevPos : pos;
				renderPart(part, vehicle, null, !part.getFinished(), (float) (cam[0] + lerp(prevPos[0], pos[0], partialTicks)), (float) (cam[1] + lerp(prevPos[1], pos[1], partialTicks)),
						(float) (cam[2] + lerp(prevPos[2], pos[2], partialTicks)), partialTicks);
			}
		}
		// Switches blending off and resets the colour so that later renderers start from opaque
		// white.
		end();
	}


	/** No texture of its own; the parts' renderers bind theirs. */
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return null;
	}


	/** Lets unfinished parts show through at the alpha their renderers give them. */
	protected static void begin()
	{
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}


	protected static void end()
	{
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1F, 1F, 1F, 1F);
	}


	/**
	 * Draws the part by its renderer at x, y, z of the current frame, at the configured detail.
	 */
	public static <P extends IVehiclePart> void renderPart(P part, EntityTrackBound vehicle, IEntityTrackBoundSection section, boolean gagPart, float x, float y, float z, float partialTicks)
	{
		IVehiclePartRenderer<P> renderer = part.getRenderer(part);
		if (renderer != null)
		{
			renderer.renderPart(ModConfiguration.PREFERENCES_RenderDetailVehicles, gagPart, part, vehicle, section, x, y, z, partialTicks);
		}
	}


	private static double lerp(double prev, double now, float partialTicks)
	{
		// For example, prev 10, now 20 and partialTicks 0.25 give 12.5.
		return prev + (now - prev) * partialTicks;
	}


	/** Goes the short way round, e.g. from 350 to 10 degrees through 0. */
	private static float lerpAngle(float prev, float now, float partialTicks)
	{
		// The difference is wrapped to within 180 degrees. From 350 to 10 it becomes +20, so the
		// result can pass 360, which GL accepts.
		return prev + MathHelper.func_76142_g(now - prev) * partialTicks;
	}
}
