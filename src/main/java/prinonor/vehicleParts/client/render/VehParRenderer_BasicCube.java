/*
 * Draws a flat-colored box for a cube vehicle part, both when it sits on a vehicle and when it is
 * shown as an item. renderPart and renderPartItem each push a GL matrix, set position, rotation or
 * scale, call the shared renderCube, then pop, so no transform leaks into whatever is drawn next.
 * renderCube builds the six faces around the current origin with the white texture bound, so the
 * color set beforehand decides the look.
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
import prinonor.vehicleParts.common.VehParBasicCube;

/**
 * Vehicle part renderer for the {@link VehParBasicCube} class.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_BasicCube implements IVehiclePartRenderer<VehParBasicCube>
{

	/**
	 * Renders a cube dynamically.
	 * 
	 * @param x
	 *            Length of the cube's side in (unrotated) x direction.
	 * @param y
	 *            Length of the cube's side in (unrotated) y direction.
	 * @param z
	 *            Length of the cube's side in (unrotated) z direction.
	 */
	public static void renderCube(float x, float y, float z)
	{
		/* Render settings. */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		double u;
		double v;
		// Halving turns the full side lengths into half-extents, so the box is centered on the
		// origin; abs makes a negative scale give the same box.
		x = Math.abs(x) * 0.5F;
		y = Math.abs(y) * 0.5F;
		z = Math.abs(z) * 0.5F;
		// The unclamped half-extents place the vertices, while x, y and z are clamped below to at
		// most 1 and used only as texture coordinates, keeping them within 0..1; for a side of 3
		// the corners sit at ±1.5 but u and v reach only 1.0, and for a side of 1 both are 0.5.
		float x2 = x;
		float y2 = y;
		float z2 = z;
		if (x > 1.0F) {
			x = 1.0F;
		}
		if (y > 1.0F) {
			y = 1.0F;
		}
		if (z > 1.0F) {
			z = 1.0F;
		}
		
		/* Render top and bottom. */
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		// Each face is its own batch with a normal pointing outward along its axis, here +y for
		// the top and -y for the bottom below.
		tess.func_78375_b(0.0F, 1.0F, 0.0F);
		// u and v are assigned inside the argument lists and carry over to the next vertex when
		// not reassigned, so the top's corners step through (0,z), (0,0), (x,0), (x,z), with the
		// matching pair of sizes on the other faces.
		tess.func_78374_a(x2, y2, z2, u = 0.0, v = z);
		tess.func_78374_a(x2, y2, -z2, u, v = 0.0);
		tess.func_78374_a(-x2, y2, -z2, u = x, v);
		tess.func_78374_a(-x2, y2, z2, u, v = z);
		tess.func_78381_a();
		
		tess.func_78382_b();
		tess.func_78375_b(0.0F, -1.0F, 0.0F);
		tess.func_78374_a(x2, -y2, -z2, u = x, v = 0.0);
		tess.func_78374_a(x2, -y2, z2, u, v = z);
		tess.func_78374_a(-x2, -y2, z2, u = 0.0, v);
		tess.func_78374_a(-x2, -y2, -z2, u, v = 0.0);
		tess.func_78381_a();
		
		/* Render sides on x axis. */
		tess.func_78382_b();
		tess.func_78375_b(1.0F, 0.0F, 0.0F);
		tess.func_78374_a(x2, -y2, -z2, u = z, v = y);
		tess.func_78374_a(x2, y2, -z2, u, v = 0.0);
		tess.func_78374_a(x2, y2, z2, u = 0.0, v);
		tess.func_78374_a(x2, -y2, z2, u, v = y);
		tess.func_78381_a();
		
		tess.func_78382_b();
		tess.func_78375_b(-1.0F, 0.0F, 0.0F);
		tess.func_78374_a(-x2, -y2, z2, u = z, v = y);
		tess.func_78374_a(-x2, y2, z2, u, v = 0.0);
		tess.func_78374_a(-x2, y2, -z2, u = 0.0, v);
		tess.func_78374_a(-x2, -y2, -z2, u, v = y);
		tess.func_78381_a();
		
		/* Render sides on z axis. */
		tess.func_78382_b();
		tess.func_78375_b(0.0F, 0.0F, 1.0F);
		tess.func_78374_a(x2, -y2, z2, u = x, v = y);
		tess.func_78374_a(x2, y2, z2, u, v = 0.0);
		tess.func_78374_a(-x2, y2, z2, u = 0.0, v);
		tess.func_78374_a(-x2, -y2, z2, u, v = y);
		tess.func_78381_a();
		
		tess.func_78382_b();
		tess.func_78375_b(0.0F, 0.0F, -1.0F);
		tess.func_78374_a(x2, y2, -z2, u = x, v = y);
		tess.func_78374_a(x2, -y2, -z2, u, v = 0.0);
		tess.func_78374_a(-x2, -y2, -z2, u = 0.0, v);
		tess.func_78374_a(-x2, y2, -z2, u, v = y);
		tess.func_78381_a();
	}
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBasicCube part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		float[] fla = part.getRotation();
		
		/* Render settings. */
		GL11.glPushMatrix();
		// Gag parts pass 0.4 instead of 1.0 when the part's color is applied.
		part.color.applyGLColor(gagPart ? 0.4F : 1.0F);
		GL11.glTranslatef(x, y, z);
		
		/* Render cube. */
		fla = part.getRotation();
		// GL applies the last-issued rotation to the vertices first, so a vertex is turned about
		// z, then x, then y; index 1 is the angle about y, 0 about x and 2 about z.
		GL11.glRotatef(fla[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(fla[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(fla[2], 0.0F, 0.0F, 1.0F);
		fla = part.getScale();
		// The scale goes into the vertex positions rather than glScalef, so the normals stay unit
		// length and the texture coordinates follow the clamped sizes.
		renderCube(fla[0], fla[1], fla[2]);
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBasicCube part)
	{
		/* Render model. */
		GL11.glPushMatrix();
		// Dropped items get a small offset and a 1.5 enlargement; every other render type is
		// centered at 0.5 and shrunk to 0.65 of a unit cube.
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.65F, 0.65F, 0.65F);
		}
		renderCube(1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}
	
}
