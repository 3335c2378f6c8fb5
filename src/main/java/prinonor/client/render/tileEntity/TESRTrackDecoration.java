/*
 * Renders a pile of track decoration parts from OBJ models. The block's metadata picks the model,
 * texture and facing, and the tile's pile size sets how many numbered tie parts are drawn.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.common.blocks.tileEntity.TileEntityTrackDecoration;
import prinonor.common.core.ModConfiguration;

@SideOnly(Side.CLIENT)
public class TESRTrackDecoration extends TileEntitySpecialRenderer
{
	/*
	 * VARIABLES
	 */

	private static final ResourceLocation[] textures = {new ResourceLocation("prinonor", "textures/models/Track_straight_wood.png"), new ResourceLocation("prinonor", "textures/models/Track_straight_concrete.png")};
	/**
	 * Loaded once when the class initialises, from a folder named by the track detail setting.
	 * Later changes to that setting do not reach these models.
	 */
	private static final IModelCustom[] models = {AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/tracks/" + ModConfiguration.PREFERENCES_RenderDetailTracks + "/ModelTrack_decoration_pileRails.obj")), AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/tracks/" + ModConfiguration.PREFERENCES_RenderDetailTracks + "/ModelTrack_decoration_pileTies.obj"))};



	/*
	 * RENDERING METHODS
	 */

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		int meta = tileEntity.func_145831_w().func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
		if (tileEntity instanceof TileEntityTrackDecoration)
		{
			// Metadata bands: 0 to 3 draw the ties model with the wood texture, 4 to 7 the ties
			// model with concrete, and 8 and up the rails model with concrete. meta % 4 turns the
			// pile in 90-degree steps.
			IModelCustom model = models[(meta / 4) < 2 ? 1 : 0];

			func_147499_a(textures[meta / 4 == 0 ? 0 : 1]);
			GL11.glPushMatrix();
			GL11.glTranslated(x + 0.5, y, z + 0.5);
			GL11.glRotatef((meta % 4) * 90f, 0, 1, 0);
			// The bound is inclusive, so a pile size of 2 renders parts tie0, tie1 and tie2.
			for (int i = 0; i <= ((TileEntityTrackDecoration)tileEntity).getPileSize(); i++)
			{
				GL11.glPushMatrix();
				{
					model.renderPart("tie" + i);
				}
				GL11.glPopMatrix();
			}
			GL11.glPopMatrix();
		}

	}

}
