/*
 * Draws a wedge-shaped vehicle part: a prism with a rectangular bottom, a triangular end face at
 * each x extreme and two sloped faces meeting in a ridge along the x axis at the top. renderPart
 * and renderPartItem set up the matrix and call renderTriangle the same way the cube renderer
 * does; placed parts also get the part's color, dimmed to 0.4 for gag parts.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParBasicTriangle;

/**
 * Vehicle part renderer for the {@link VehParBasicTriangle} class.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BasicTriangle implements IVehiclePartRenderer<VehParBasicTriangle>
{

	/**
	 * Renders a triangle dynamically.
	 * 
	 * @param x
	 *            Length of the triangle's side in (unrotated) x direction.
	 * @param y
	 *            Length of the triangle's side in (unrotated) y direction.
	 * @param z
	 *            Length of the triangle's side in (unrotated) z direction.
	 */
	public static void renderTriangle(float x, float y, float z)
	{
		/* Render settings. */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		double u;
		double v;
		x = Math.abs(x) * 0.5F;
		y = Math.abs(y) * 0.5F;
		z = Math.abs(z) * 0.5F;
		// As in the cube, the unclamped half-extents place the vertices and the values clamped to
		// 1 serve only as texture coordinates.
		float x2 = x;
		float y2 = y;
		float z2 = z;
		if (x > 1.0F) {
			x = 1.0F;
		}
		if (y > 1.0F)
		{
			y = 1.0F;
		}
		if (z > 1.0F) {
			z = 1.0F;
		}
		
		/* Render bottom. */
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		tess.func_78375_b(0.0F, -1.0F, 0.0F);
		// The bottom is a quad identical to a box's bottom face, spanning ±x2 and ±z2 at -y2.
		tess.func_78374_a(x2, -y2, -z2, u = x, v = 0.0);
		tess.func_78374_a(x2, -y2, z2, u, v = z);
		tess.func_78374_a(-x2, -y2, z2, u = 0.0, v);
		tess.func_78374_a(-x2, -y2, -z2, u, v = 0.0);
		tess.func_78381_a();
		
		/* Render back. */
		tess.func_78371_b(4);
		tess.func_78375_b(1.0F, 0.0F, 0.0F);
		tess.func_78374_a(x2, -y2, -z2, u = z, v = y);
		// Halving the u set on the previous vertex puts the apex halfway along the base in texture
		// space; with z clamped to 0.5, the base corners use u 0.5 and 0 and the apex 0.25.
		tess.func_78374_a(x2, y2, 0.0, u *= 0.5, v = 0.0);
		tess.func_78374_a(x2, -y2, z2, u = 0.0, v = y);
		tess.func_78381_a();
		
		tess.func_78371_b(4);
		tess.func_78375_b(-1.0F, 0.0F, 0.0F);
		tess.func_78374_a(-x2, -y2, z2, u = z, v = y);
		tess.func_78374_a(-x2, y2, 0.0, u *= 0.5, v = 0.0);
		tess.func_78374_a(-x2, -y2, -z2, u = 0.0, v = y);
		tess.func_78381_a();
		
		/* Render sides. */
		v = v < 0.5 ? v + (0.5 - v) * 0.5 : v;
		tess.func_78382_b();
		// The sloped faces run from a bottom edge at z = ±z2 up to the ridge at y2, z = 0; their
		// normals (0, 1, ±1) point up and outward but are not unit length.
		tess.func_78375_b(0.0F, 1.0F, 1.0F);
		tess.func_78374_a(x2, -y2, z2, u = x, v);
		tess.func_78374_a(x2, y2, 0.0, u, 0.0);
		tess.func_78374_a(-x2, y2, 0.0, u = 0.0, 0.0);
		tess.func_78374_a(-x2, -y2, z2, u, v);
		tess.func_78381_a();
		
		tess.func_78382_b();
		tess.func_78375_b(0.0F, 1.0F, -1.0F);
		tess.func_78374_a(x2, y2, 0.0, u = x, v);
		tess.func_78374_a(x2, -y2, -z2, u, 0.0);
		tess.func_78374_a(-x2, -y2, -z2, u = 0.0, 0.0);
		tess.func_78374_a(-x2, y2, 0.0, u, v);
		tess.func_78381_a();
	}
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBasicTriangle part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		float[] fla = part.getRotation();
		
		/* Render settings. */
		GL11.glPushMatrix();
		part.color.applyGLColor(gagPart ? 0.4F : 1.0F);
		GL11.glTranslatef(x, y, z);
		
		/* Render triangle. */
		fla = part.getRotation();
		GL11.glRotatef(fla[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(fla[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(fla[2], 0.0F, 0.0F, 1.0F);
		fla = part.getScale();
		renderTriangle(fla[0], fla[1], fla[2]);
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBasicTriangle part)
	{
		/* Render model. */
		GL11.glPushMatrix();
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.65F, 0.65F, 0.65F);
		}
		// A unit wedge for items, with the same offsets and scales as the cube item.
		renderTriangle(1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}
	
}
