package prinonor.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.common.entity.trackBound.EntityTrackBoundModel;

/**
 * Draws a vehicle model (of the engineer's table, of a train item) by its parts' renderers, each
 * part at its offset from the model's origin. It is not on a track, so the parts get no vehicle
 * and no section, as in any preview.
 */
@SideOnly(Side.CLIENT)
public class EntityRendererTrackBoundModel extends EntityRendererTrackBound
{
	/** While set, every part is drawn finished, whatever its build state. */
	public static boolean ignorePartState;


	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// The yaw is ignored, so the model is always drawn unturned.
		renderModel((EntityTrackBoundModel) entity, (float) x, (float) y, (float) z, partialTicks);
	}


	/**
	 * Draws a train item's vehicle at true size when dropped (and on the engineer's table, which
	 * scales it itself); in other views shrunk so its farthest point stays within half a block.
	 */
	public void renderTrainItem(EntityTrackBoundModel model, IItemRenderer.ItemRenderType type, float x, float y, float z)
	{
		if (model == null)
		{
			return;
		}

		// The push and pop keep the shrinking scale from reaching later draws.
		GL11.glPushMatrix();
		if (type != IItemRenderer.ItemRenderType.ENTITY)
		{
			Vec3 vec = model.getOutmostPoint();
			// The size is the largest coordinate of the outmost point. For example, 4 gives a
			// scale of 0.125, bringing 4 to 0.5. If no coordinate is positive, nothing is scaled.
			float size = (float) Math.max(vec.field_72450_a, Math.max(vec.field_72448_b, vec.field_72449_c));
			if (size > 0F)
			{
				GL11.glScalef(0.5F / size, 0.5F / size, 0.5F / size);
			}
		}
		// With partialTicks 0, an item view never interpolates.
		renderModel(model, x, y, z, 0F);
		GL11.glPopMatrix();
	}


	private static void renderModel(EntityTrackBoundModel model, float x, float y, float z, float partialTicks)
	{
		begin();
		// The model editor keeps selected parts out of the parts list while they are selected.
		for (List<IVehiclePart> list : Arrays.asList(model.getPartsList(), model.selection))
		{
			for (IVehiclePart part : list)
			{
				float[] off = part.getOffset();
				// Offsets are added unturned. While ignorePartState is set, no part is passed as
				// unfinished.
				renderPart(part, null, null, !ignorePartState && !part.getFinished(), x + off[0], y + off[1], z + off[2], partialTicks);
			}
		}
		end();
	}
}
