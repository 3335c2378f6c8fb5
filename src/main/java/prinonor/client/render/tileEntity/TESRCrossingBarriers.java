/*
 * Draws a crossing barrier from its tile entity. The stand is turned to the tile's facing, and the
 * barrier swings about its pivot by the tile's barrier angle. When the tile has chains, seven
 * chain links hang from the barrier. The texture is picked from the metadata.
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

import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;

/**
 * TESR to render a pair of Crossing Barriers.
 */
@SideOnly(Side.CLIENT)
public class TESRCrossingBarriers
	extends TileEntitySpecialRenderer
{

	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/ModelCrossingBarriers.obj"));
	private static final ResourceLocation[] textures = { new ResourceLocation("prinonor", "textures/models/BlockCrossingBarriers_0.png"), new ResourceLocation("prinonor", "textures/models/BlockCrossingBarriers_1.png") };

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float p)
	{
		if (tileEntity instanceof TileEntityCrossingBarriers)
		{
			renderAt((TileEntityCrossingBarriers) tileEntity, x, y, z, p);
		}
	}

	private void renderAt(TileEntityCrossingBarriers tileEntity, double x, double y, double z, float p)
	{
		// A stored angle of 0 gives 80 degrees, and 100 gives 0.
		float rotationBarrier = 80F - tileEntity.rotationBarrier / 1.25F;

		glPushMatrix();
		// Metadata 0 or 1 picks the first texture, and 2 or 3 the second.
		func_147499_a(textures[tileEntity.func_145832_p() / 2]);

		glTranslated(x + 0.5D, y, z + 0.5D);
		// Even facings add 180: rotation 0 → 180, 1 → 90, 2 → 360, 3 → 270.
		glRotatef(tileEntity.rotation * 90F + ((tileEntity.rotation % 2 == 0) ? 180F : 0F), 0F, 1F, 0F);

		/* The barrier itself. */
		glPushMatrix();
		glTranslatef(0F, 1.3125F, 0F);
		glRotatef(rotationBarrier, 0F, 0F, 1F);

		model.renderPart("Barrier");

		glPopMatrix();

		/* The chain. */
		if (tileEntity.getHasChains())
		{
			for (int i = 0; i < 7; ++i)
			{
				glPushMatrix();
				glTranslatef(0F, 1.25F, 0F);
				glRotatef(rotationBarrier, 0F, 0F, 1F);
				// Each link is placed along the swung barrier, from 3.3125 out for Chain0 to 0.875
				// for Chain6, and then turned back so it hangs unrotated.
				glTranslatef(3.3125F - i * 0.40625F, 0F, 0F);
				glRotatef(-rotationBarrier, 0F, 0F, 1F);

				model.renderPart("Chain" + i);

				glPopMatrix();
			}
		}

		/* Rest of the stand. */
		model.renderPart("Base");

		glPopMatrix();
	}

}// class
