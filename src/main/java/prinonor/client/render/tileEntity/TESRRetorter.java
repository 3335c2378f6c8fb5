/*
 * Draws the retorter's OBJ model for retorter tile entities whose block metadata is 0 or 1, turned
 * according to that metadata. Other metadata values and other tile entity types draw nothing. The
 * texture and model are loaded once into static fields.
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

import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.core.ModConfiguration;

/**
 * Custom TESR for the retorter tile entity.
 */
@SideOnly(Side.CLIENT)
public class TESRRetorter extends TileEntitySpecialRenderer
{
	/** This texture for this model. */
	private static final ResourceLocation textures = new ResourceLocation("prinonor", "textures/models/BlockRetorter.png");
	/** The loaded {@link IModelCustom} for this block. */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/ModelRetorter.obj"));

	
	
	
	
	/**
	 * Renders the model in the game.
	 */
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float v)
	{
		// Metadata below 2 allows the draw; 2 and above skip it.
		if (tileEntity instanceof TileEntityRetorter && tileEntity.func_145831_w().func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) < 2)
		{
			/* Begin pattern. */
			func_147499_a(TESRRetorter.textures);
			GL11.glPushMatrix();
			// Centred on X and Z, with the origin left at the block's bottom face.
			GL11.glTranslated((x + .5d), (y), (z + .5D));
			// Metadata is read again for the turn: meta 0 gives 90 degrees and meta 1 gives 180.
			GL11.glRotatef(tileEntity.func_145831_w().func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) % 2 * 90 + 90, 0, 1, 0);

			/* Render model. */
			if (ModConfiguration.PREFERENCES_RenderDetailOther > 0)
			{
				// A positive detail setting draws all groups; otherwise only the "cube" group is
				// drawn.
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
