/*
 * Draws the refinery's OBJ model, but only from a refinery tile entity whose block metadata equals
 * BlockRefinery.HEIGHT; every other call draws nothing. The texture and model are loaded once into
 * static fields and shared by every call. A detail preference chooses between drawing every group
 * and drawing the single "cube" group.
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

import prinonor.common.blocks.BlockRefinery;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.core.ModConfiguration;

/**
 * Custom TESR for the refinery tile entity.
 */
@SideOnly(Side.CLIENT)
public class TESRRefinery extends TileEntitySpecialRenderer
{
	/** This texture for this model. */
	private static final ResourceLocation textures = new ResourceLocation("prinonor", "textures/models/BlockRefinery.png");
	/** The loaded {@link IModelCustom} for this block. */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/ModelRefinery.obj"));

	
	
	
	
	/**
	 * Renders the model in the game.
	 */
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float v)
	{
		// The metadata is read from the world at the tile entity's own position; any value other
		// than BlockRefinery.HEIGHT skips drawing.
		if (tileEntity instanceof TileEntityRefinery && tileEntity.func_145831_w().func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) == BlockRefinery.HEIGHT)
		{
			/* Begin pattern. */
			func_147499_a(TESRRefinery.textures);
			GL11.glPushMatrix();
			// Centres on X and Z and lowers the origin by six blocks (y + 1 - 7), so the model
			// sits below the block that draws it.
			GL11.glTranslated((x + .5d), (y + 1d - 7d), (z + .5d));

			/* Render model. */
			if (ModConfiguration.PREFERENCES_RenderDetailOther > 0)
			{
				// Any positive detail setting draws the whole model; zero or less draws only the
				// group named "cube".
				model.renderAll();
			}
			else
			{
				model.renderPart("cube");
			}

			/* End pattern. */
			GL11.glPopMatrix();
		}
	}
}
