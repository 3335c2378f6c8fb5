/*
 * Draws one of seven crossing-column models, chosen by tile metadata, with a single shared
 * texture. The model sits on top of the block's space. Metadata above 4 is shifted a sixteenth of
 * a block off centre, toward a side set by the tile's rotation. Every model is flipped about Z and
 * yawed in 90° steps, and meta 3 uses a yaw 90° less than the others.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelCrossingColumn_0;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_1;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_2;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_3;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_4;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_5;
import prinonor.client.render.tileEntity.models.ModelCrossingColumn_6;
import prinonor.common.blocks.tileEntity.TileEntityCrossingPillars;

@SideOnly(Side.CLIENT)
public class TESRCrossingPillars extends TileEntitySpecialRenderer
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockCrossingColumn.png");

	private static final ModelBase[] models = new ModelBase[] { new ModelCrossingColumn_0(), new ModelCrossingColumn_1(), new ModelCrossingColumn_2(), new ModelCrossingColumn_3(),
			new ModelCrossingColumn_4(), new ModelCrossingColumn_5(), new ModelCrossingColumn_6() };



	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float scale)
	{
		// meta indexes the seven models with no check, so it must lie in 0..6.
		int meta = tileEntity.func_145832_p();
		// The cast throws ClassCastException for any tile that is not a TileEntityCrossingPillars.
		int rotMeta = ((TileEntityCrossingPillars)tileEntity).getRotation();


		/* Push Matrix */
		GL11.glPushMatrix();

		/* Transformation */
		func_147499_a(texture);

		// For metas 5 and 6, e.g. rotation 0 gives x+0.4375, which is centre minus 1/16. Rotations
		// outside 0..3 apply no translation.
		if (meta > 4) {
			switch (rotMeta) {
			case 0:
				GL11.glTranslated(x + 0.4375, y + 1.0, z + 0.5);
				break;
			case 1:
				GL11.glTranslated(x + 0.5, y + 1.0, z + 0.4375);
				break;
			case 2:
				GL11.glTranslated(x + 0.5625, y + 1.0, z + 0.5);
				break;
			case 3:
				GL11.glTranslated(x + 0.5, y + 1.0, z + 0.5625);
				break;
			default:
				break;
			}
		}
		else {
			GL11.glTranslated(x + 0.5, y + 1.0, z + 0.5);
		}

		GL11.glRotatef(180, 0.0F, 0.0F, 1.0F);
		// e.g. rotation 1 gives a 90° yaw for meta 3 and 180° for every other meta.
		if (meta == 3) {
			GL11.glRotatef(90 * (rotMeta % 4), 0.0F, 1.0F, 0.0F);
		}
		else {
			GL11.glRotatef((90 * (rotMeta % 4)) + 90, 0.0F, 1.0F, 0.0F);
		}

		/* Rendering */
		models[meta].func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);


		/* Pop Matrix */
		GL11.glPopMatrix();
	}

}
