/*
 * Draws an open transport part as an OBJ model tinted by the part's colour. When the part holds
 * blocks, it also draws a flat layer of the chosen block's icon, sized by the fill percentage.
 * renderPart first draws the model under the part's rotation and scale, then picks the block and
 * derives the layer's extent from scale and fill. It then tiles that layer in four mirrored
 * quadrants through drawFaceY. drawFaceY builds each tile's texture coordinates from the icon and
 * from the shared renderBlocks state, so flags on renderBlocks change every tile. renderPartItem
 * draws only the model, in grey, at a size set by render type.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModConfiguration;
import prinonor.vehicleParts.common.VehParTransportOpen;

@SideOnly(Side.CLIENT)
public class VehParRenderer_TransportOpen extends AVehParRendererBase_Transport implements IVehiclePartRenderer<VehParTransportOpen>
{
	/* Resources */
    private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor:models/vehicleParts/ModelTrainPart_transportOpen.obj"));


	/**
	 * Custom method to quickly render a contained face.
	 */
    private static void drawFaceY(float minX, float maxX, float minZ, float maxZ, IIcon icon)
    {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);

        if (renderBlocks.func_147744_b())
        {
            icon = renderBlocks.field_147840_d;
        }

        // U is taken from the X bounds and V from the Z bounds, each multiplied by 16 before the
        // icon lookup, so a full 0..1 face asks for 0 and 16.
        double minU = icon.func_94214_a(minX * 16.0D);
        double maxU = icon.func_94214_a(maxX * 16.0D);
        double minV = icon.func_94207_b(minZ * 16.0D);
        double maxV = icon.func_94207_b(maxZ * 16.0D);

        if (minX < 0.0D || maxX > 1.0D)
        {
            minU = icon.func_94209_e();
            maxU = icon.func_94212_f();
        }

        if (minZ < 0.0D || maxZ > 1.0D)
        {
            minV = icon.func_94206_g();
            maxV = icon.func_94210_h();
        }

        // Texture coordinates of the two remaining corners
        double altU1 = maxU;
        double altU2 = minU;
        double altV1 = minV;
        double altV2 = maxV;

        // Values 1 and 2 of renderBlocks.field_147867_u feed the Z bounds into U and the X bounds
        // into V, each with one side mirrored from 16. Value 3 mirrors both axes, and any other
        // value keeps the coordinates above.
        if (renderBlocks.field_147867_u == 1)
        {
            minU = icon.func_94214_a(minZ * 16.0D);
            minV = icon.func_94207_b(16.0D - maxX * 16.0D);
            maxU = icon.func_94214_a(maxZ * 16.0D);
            maxV = icon.func_94207_b(16.0D - minX * 16.0D);
            altV1 = minV;
            altV2 = maxV;
            altU1 = minU;
            altU2 = maxU;
            minV = maxV;
            maxV = altV1;
        }
        else if (renderBlocks.field_147867_u == 2)
        {
            minU = icon.func_94214_a(16.0D - maxZ * 16.0D);
            minV = icon.func_94207_b(minX * 16.0D);
            maxU = icon.func_94214_a(16.0D - minZ * 16.0D);
            maxV = icon.func_94207_b(maxX * 16.0D);
            altU1 = maxU;
            altU2 = minU;
            minU = maxU;
            maxU = altU2;
            altV1 = maxV;
            altV2 = minV;
        }
        else if (renderBlocks.field_147867_u == 3)
        {
            minU = icon.func_94214_a(16.0D - minX * 16.0D);
            maxU = icon.func_94214_a(16.0D - maxX * 16.0D);
            minV = icon.func_94207_b(16.0D - minZ * 16.0D);
            maxV = icon.func_94207_b(16.0D - maxZ * 16.0D);
            altU1 = maxU;
            altU2 = minU;
            altV1 = minV;
            altV2 = maxV;
        }

        double faceMinX = minX;
        double faceMaxX = maxX;
        double faceY = 0.0D;
        double faceMinZ = minZ;
        double faceMaxZ = maxZ;

        // With renderBlocks.field_147838_g set, the X positions swap while the texture coordinates
        // stay put, so the texture runs the other way across the face.
        if (renderBlocks.field_147838_g)
        {
            faceMinX = maxX;
            faceMaxX = minX;
        }

        // In this branch each corner first takes its own renderBlocks values through func_78386_a
        // and func_78380_c; the corner order is the same in both branches.
        if (renderBlocks.field_147863_w)
        {
            tessellator.func_78386_a(renderBlocks.field_147872_ap, renderBlocks.field_147846_at, renderBlocks.field_147854_ax);
            tessellator.func_78380_c(renderBlocks.field_147864_al);
            tessellator.func_78374_a(faceMaxX, faceY, faceMaxZ, maxU, maxV);
            tessellator.func_78386_a(renderBlocks.field_147852_aq, renderBlocks.field_147860_au, renderBlocks.field_147841_ay);
            tessellator.func_78380_c(renderBlocks.field_147874_am);
            tessellator.func_78374_a(faceMaxX, faceY, faceMinZ, altU1, altV1);
            tessellator.func_78386_a(renderBlocks.field_147850_ar, renderBlocks.field_147858_av, renderBlocks.field_147839_az);
            tessellator.func_78380_c(renderBlocks.field_147876_an);
            tessellator.func_78374_a(faceMinX, faceY, faceMinZ, minU, minV);
            tessellator.func_78386_a(renderBlocks.field_147848_as, renderBlocks.field_147856_aw, renderBlocks.field_147833_aA);
            tessellator.func_78380_c(renderBlocks.field_147870_ao);
            tessellator.func_78374_a(faceMinX, faceY, faceMaxZ, altU2, altV2);
        }
        else
        {
            tessellator.func_78374_a(faceMaxX, faceY, faceMaxZ, maxU, maxV);
            tessellator.func_78374_a(faceMaxX, faceY, faceMinZ, altU1, altV1);
            tessellator.func_78374_a(faceMinX, faceY, faceMinZ, minU, minV);
            tessellator.func_78374_a(faceMinX, faceY, faceMaxZ, altU2, altV2);
        }

        tessellator.func_78381_a();
    }
    
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParTransportOpen part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float delta)
	{
		/* Variables */
		TextureManager renderEngine = Minecraft.func_71410_x().field_71446_o;
		renderEngine.func_110577_a(RenderUtil.texture_white);

	    GL11.glPushMatrix();
	    
	    // Coloring	
		part.color.applyGLColor(gagPart ? 0.4F : 1.0F);

		// Translation
		GL11.glTranslatef(x, y, z);
	
		// Rotation
		float[] values = part.getRotation();
		GL11.glRotatef(values[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(values[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(values[2], 0.0F, 0.0F, 1.0F);
	
		// Scaling
		values = part.getScale();
		GL11.glScalef(values[0], values[1], values[2]);
	
		// Model Render
		model.renderAll();
		
		GL11.glPopMatrix();


		/* Render contained items */
		if (!gagPart && ModConfiguration.PREFERENCES_RenderDetailVehicles > 0)
		{
			float fill = part.getFillPercentage();
			if (fill > 0.0F)
			{
				Block block = null;
				int meta = 0;
				
				// Indices run down from func_70302_i_()-1, so the highest index whose item is an
				// ItemBlock with a func_149645_b() other than -1 wins. If none qualifies, block
				// stays null and no layer is drawn.
				for (int i = part.func_70302_i_()-1; i >= 0; --i)
				{
					ItemStack item = part.func_70301_a(i);
					if (item != null && item.func_77973_b() instanceof ItemBlock)
					{
						block = Block.func_149634_a(item.func_77973_b());
						block = (block.func_149645_b() != -1 ? block : null);
						
						if (block != null)
						{
							meta = item.func_77960_j();
							break;
						}
					}
				}

				if (block != null)
				{
					/* Rendering variables */
					float maxX = 5.4F * Math.abs(values[0]);
					float maxY = 0.2F * Math.abs(values[1]) * fill;
					float maxZ = 0.7F * Math.abs(values[2]);

					IIcon icon = renderBlocks.func_147787_a(block, 1, meta);

					// glPopMatrix does not restore the colour left by applyGLColor, so it is reset
					// to opaque white before TextureMap.field_110575_b is used for the icon.
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					renderEngine.func_110577_a(TextureMap.field_110575_b);


					/* Render */
					GL11.glPushMatrix();

					// The layer is raised by maxY before the part's rotation is applied, so that
					// offset lies along the untransformed Y axis.
					GL11.glTranslatef(x, y+maxY, z);
					values = part.getRotation();
					GL11.glRotatef(values[1], 0.0F, 1.0F, 0.0F);
					GL11.glRotatef(values[0], 1.0F, 0.0F, 0.0F);
					GL11.glRotatef(values[2], 0.0F, 0.0F, 1.0F);

					// Quadrant 0 fills +X/+Z, 1 mirrors into -X, 2 into -Z and 3 into both, so the
					// layer spans -maxX..maxX by -maxZ..maxZ around the part's origin.
					for (int i = 0; i < 4; ++i)
					{
						// Whole-unit tiles step out from the origin, and the last tile in each row
						// is cut to the remainder: with maxX 5.4, x2 runs 0 to 5 and the tile at 5
						// is about 0.4 wide.
						for (float x2 = 0; x2 < maxX; ++x2)
						{
							for (float z2 = 0; z2 < maxZ; ++z2)
							{
								GL11.glPushMatrix();

								switch (i)
								{
									case 0:
										GL11.glTranslatef(x2, 0.0F, z2);
										drawFaceY(0.0F, Math.min(maxX - x2, 1.0F), 0.0F, Math.min(maxZ - z2, 1.0F), icon);
										break;

									case 1:
										// On a negative side the tile moves one unit further out
										// and is drawn from 1 minus width to 1, so a cut tile sits
										// at the outer edge: x2 5 with width 0.4 covers -5.4 to
										// -5.
										GL11.glTranslatef(-x2-1, 0.0F, z2);
										drawFaceY(1.0F - Math.min(maxX - x2, 1.0F), 1.0F, 0.0F, Math.min(maxZ - z2, 1.0F), icon);
										break;

									case 2:
										GL11.glTranslatef(x2, 0.0F, -z2-1);
										drawFaceY(0.0F, Math.min(maxX - x2, 1.0F), 1.0F - Math.min(maxZ - z2, 1.0F), 1.0F, icon);
										break;

									case 3:
										GL11.glTranslatef(-x2-1, 0.0F, -z2-1);
										drawFaceY(1.0F - Math.min(maxX - x2, 1.0F), 1.0F, 1.0F - Math.min(maxZ - z2, 1.0F), 1.0F, icon);
										break;
								}

								GL11.glPopMatrix();
							}
						}
					}
					
					GL11.glPopMatrix();
				}
			}
		}
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParTransportOpen part)
	{
		GL11.glPushMatrix();

		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		GL11.glColor4f(0.32F, 0.32F, 0.32F, 1.0F);
		GL11.glScalef(0.4F, 0.4F, 0.4F);

		// The 0.4 scale applies first, so ENTITY views end at offset 0.1 and scale 0.6, and other
		// views at offset 0.2 and scale 0.18.
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		else
		{
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.45F, 0.45F, 0.45F);
		}

		model.renderAll();

		GL11.glPopMatrix();
	}

}
