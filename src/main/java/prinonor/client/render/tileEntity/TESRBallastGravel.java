/*
 * Draws the gravel ballast model for its tile entity, picking the model part and the turn about
 * the vertical axis from the block metadata; metadata 0 draws nothing. The fancy or plain part
 * names are chosen once, when the class initializes, from the detail preference.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import static org.lwjgl.opengl.GL11.*;

import prinonor.common.blocks.tileEntity.TileEntityBallastGravel;
import prinonor.common.core.ModConfiguration;

/**
 * TESR to render the Gravel Ballast tile entity.
 */
@SideOnly(Side.CLIENT)
public class TESRBallastGravel
	extends TileEntitySpecialRenderer
{

	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/blocks/blockBallastGravel.png");
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/ModelBallastGravel.obj"));
	private static final String[] parts = (ModConfiguration.PREFERENCES_RenderDetailOther > 0) ? new String[] { "end_fancy", "outer_fancy", "inner_fancy" } : new String[] { "end", "outer", "inner" };

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float p)
	{
		if ((te instanceof TileEntityBallastGravel))
		{
			int id = te.func_145831_w().func_72805_g(te.field_145851_c, te.field_145848_d, te.field_145849_e);
			if (id > 0)
			{
				glPushMatrix();
				glTranslated(x + 0.5D, y, z + 0.5D);
				// Odd ids turn 180 less: id 5 gives 1 × 90 − 180 = −90, and id 6 gives 2 × 90 =
				// 180. The turn is about the block centre set just above.
				glRotatef((id % 2 != 0) ? (id % 4) * 90F - 180F : (id % 4) * 90F, 0F, 1F, 0F);
				func_147499_a(texture);
				// The id is reduced by one before dividing, so ids 1 to 4 pick the end part, 5 to
				// 8 the outer part and 9 to 12 the inner part.
				model.renderPart(parts[--id / 4]);
				glPopMatrix();
			}
		}
	}

}// class
