/*
 * Draws a catenary arm from block metadata. Values below 8 use the first model pushed towards one
 * side of the block, and higher values use the second model centred. The lowest two bits choose a
 * quarter turn about the vertical axis, and the next bit decides whether the Arm part shows.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import static org.lwjgl.opengl.GL11.*;

import prinonor.client.render.tileEntity.models.ModelCatenary2;
import prinonor.client.render.tileEntity.models.ModelCatenary3;

@SideOnly(Side.CLIENT)
public class TESRCatenaryB
	extends TileEntitySpecialRenderer
{

	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockCatenary_B.png");

	private static final ModelCatenary2 model0 = new ModelCatenary2();
	private static final ModelCatenary3 model1 = new ModelCatenary3();

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float p)
	{
		int id = te.func_145831_w().func_72805_g(te.field_145851_c, te.field_145848_d, te.field_145849_e);

		if (id < 8)
		{
			glPushMatrix();
			func_147499_a(texture);

			/* Offset towards the side given by the lower two metadata bits. */
			switch (id % 4)
			{
				case 0:
					glTranslated(x + 0.5D, y + 0.1875D, z + 0.6D);
					break;
				case 2:
					glTranslated(x + 0.5D, y + 0.1875D, z + 0.4D);
					break;
				case 3:
					glTranslated(x + 0.6D, y + 0.1875D, z + 0.5D);
					break;
				default:
					glTranslated(x + 0.4D, y + 0.1875D, z + 0.5D);
			}// switch

			glRotatef(180F, 0, 0, 1F);
			// An id % 4 of 0, 1, 2 or 3 turns by −90, 0, 90 or 180.
			glRotatef((id % 4) * 90F - 90F, 0, 1F, 0);

			// The Arm flag is set on every call because the static model is shared; ids 0 to 3
			// hide the arm and 4 to 7 show it.
			model0.Arm.field_78807_k = (id < 4);
			model0.func_78088_a(null, 0, 0, -0.1F, 0, 0, 0.0625F);

			glPopMatrix();
		}
		else
		{
			glPushMatrix();
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

			glTranslated(x + 0.5D, y + 0.1875D, z + 0.5D);

			glRotatef(180F, 0, 0, 1F);
			glRotatef((id % 4) * 90F - 90F, 0, 1F, 0);

			// In the same way, ids 8 to 11 hide the arm and 12 to 15 show it.
			model1.Arm.field_78807_k = (id < 12);
			model1.func_78088_a(null, 0, 0, -0.1F, 0, 0, 0.0625F);

			glPopMatrix();
		}
	}// func_147500_a()

}// class
