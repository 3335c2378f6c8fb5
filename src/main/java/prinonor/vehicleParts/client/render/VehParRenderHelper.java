package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IVehiclePart;

/**
 * Matrix steps the part renderers share.
 */
@SideOnly(Side.CLIENT)
public abstract class VehParRenderHelper
{
	/**
	 * Moves the matrix to x, y, z, turns it by the part's rotation (yaw, then pitch, then roll)
	 * and scales it by the part's scale.
	 */
	public static void transform(IVehiclePart part, float x, float y, float z)
	{
		// Translating first makes the rotations turn about the part's own position.
		GL11.glTranslatef(x, y, z);

		// The order is yaw (index 1) about y, then pitch (index 0) about x, then roll (index 2)
		// about z. A different order gives a different result.
		float[] arr = part.getRotation();
		GL11.glRotatef(arr[1], 0F, 1F, 0F);
		GL11.glRotatef(arr[0], 1F, 0F, 0F);
		GL11.glRotatef(arr[2], 0F, 0F, 1F);

		arr = part.getScale();
		// The scale comes last, so it applies along the part's turned axes.
		GL11.glScalef(arr[0], arr[1], arr[2]);
	}

	/**
	 * Places an item view: a dropped item is shifted and enlarged 1.5 times, the other views are
	 * centred and shrunk to the given scale.
	 */
	public static void transformItem(IItemRenderer.ItemRenderType type, float scale)
	{
		// A dropped item is shifted by a quarter block and ignores the given scale.
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(0.25F, 0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		else
		{
			// Other views are moved half a block to the centre first.
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(scale, scale, scale);
		}
	}
}
