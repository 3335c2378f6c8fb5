/*
 * Draws a catenary piece whose shape and facing come from block metadata. Metadata 15 draws the
 * first model flipped upright. Any other value shows a subset of the second model's parts and
 * turns it by quarter steps about the vertical axis. Both models are static and shared by every
 * tile entity, so part visibility is reset on each call.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import static org.lwjgl.opengl.GL11.*;

import prinonor.client.render.tileEntity.models.ModelCatenary1;
import prinonor.client.render.tileEntity.models.ModelCatenary4;

@SideOnly(Side.CLIENT)
public class TESRCatenaryA
	extends TileEntitySpecialRenderer
{

	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockCatenary_A.png");

	private static final ModelCatenary1 model0 = new ModelCatenary1();
	private static final ModelCatenary4 model1 = new ModelCatenary4();

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float p)
	{
		int id = te.func_145831_w().func_72805_g(te.field_145851_c, te.field_145848_d, te.field_145849_e);

		if (id == 15)
		{
			glPushMatrix();
			func_147499_a(texture);

			glTranslatef((float) x + 0.5F, (float) y, (float) z + 0.5F);

			glPushMatrix();

			glRotatef(180F, 0, 0, 1F);

			// The last argument scales each model unit to 1/16 of a block.
			model0.func_78088_a(null, 0, 0, -0.1F, 0, 0, 0.0625F);

			glPopMatrix();
			glPopMatrix();
		}
		else
		{
			// Everything below uses the second model, whose part flags persist between calls
			// because it is shared. All parts are hidden first so the previous block's choice
			// never carries over.
			glPushMatrix();
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

			/* Hide all model parts. */
			model1.Middle.field_78807_k = true;
			model1.StraightTop.field_78807_k = true;
			model1.StraightBot.field_78807_k = true;
			model1.CurveTop.field_78807_k = true;
			model1.CurveBot.field_78807_k = true;
			model1.EdgeTop.field_78807_k = true;
			model1.EdgeBot.field_78807_k = true;
			model1.EndTop.field_78807_k = true;
			model1.EndBot.field_78807_k = true;

			switch (id)
			{
				/* No additions. */
				case 0:
					model1.Middle.field_78807_k = false;
					break;

				/* Straight lines. */
				case 1:
				case 2:
					model1.Middle.field_78807_k = false;
					model1.StraightTop.field_78807_k = false;
					model1.StraightBot.field_78807_k = false;
					break;

				/* Curves. */
				case 3:
				case 4:
				case 5:
				case 6:
					model1.CurveTop.field_78807_k = false;
					model1.CurveBot.field_78807_k = false;
					break;

				case 7:
				case 8:
				case 9:
				case 10:
					model1.Middle.field_78807_k = false;
					model1.StraightTop.field_78807_k = false;
					model1.StraightBot.field_78807_k = false;
					model1.EdgeTop.field_78807_k = false;
					model1.EdgeBot.field_78807_k = false;
					break;

				default:
					// Only ids 11 to 14 reach here, since 15 was handled earlier; they show the
					// middle and the two end pieces.
					if (id > 10)
					{
						model1.Middle.field_78807_k = false;
						model1.EndTop.field_78807_k = false;
						model1.EndBot.field_78807_k = false;
					}
			}// switch

			// The piece is raised 0.6 and stretched to 1.25 times its height before it is turned.
			glTranslatef((float) x + 0.5F, (float) y + 0.6F, (float) z + 0.5F);
			glScalef(1.0F, 1.25F, 1.0F);

			glPushMatrix();

			glRotatef(180F, 0, 0, 1F);

			// Turns by id: 1 → 90 and 2 → 0; 3 to 6 → 0, 90, 180, 270; 7 to 10 → 90, 180, 270,
			// 360; 11 to 14 → −90, 0, 90, 180. Id 0 keeps only the flip.
			if (id != 0)
			{
				if (id < 3)
				{
					glRotatef((id % 2) * 90F, 0, 1F, 0);
				}
				else if (id < 7)
				{
					glRotatef(((id - 3) % 4) * 90F, 0, 1F, 0);
				}
				else if (id < 11)
				{
					glRotatef(((id - 3) % 4) * 90F + 90F, 0, 1F, 0);
				}
				else if (id > 10)
				{
					glRotatef(((id - 3) % 4) * 90F - 90F, 0, 1F, 0);
				}
			}

			model1.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

			glPopMatrix();
			glPopMatrix();
		}
	}// func_147500_a()

}// class
