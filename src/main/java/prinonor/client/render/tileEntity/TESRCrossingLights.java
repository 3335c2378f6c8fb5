/*
 * Draws a crossing-light model and texture picked by metadata 0 to 2. A TileEntityCrossingLights
 * is drawn at one of four side offsets set by its rotation, with lights switched on from its state
 * and timer. Any other call takes the integer part of the last float argument as the model index
 * and draws it centred with every light on. The three models are static and shared by all calls,
 * so each call writes field_82907_q on every light part it sets, instead of keeping any value from
 * the previous draw.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelCrossingLight_0;
import prinonor.client.render.tileEntity.models.ModelCrossingLight_1;
import prinonor.client.render.tileEntity.models.ModelCrossingLight_2;
import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;

@SideOnly(Side.CLIENT)
public class TESRCrossingLights extends TileEntitySpecialRenderer
{
	private static final ResourceLocation[] textures = new ResourceLocation[] {
			new ResourceLocation("prinonor", "textures/models/BlockCrossingLight_0.png"),
			new ResourceLocation("prinonor", "textures/models/BlockCrossingLight_1.png"),
			new ResourceLocation("prinonor", "textures/models/BlockCrossingLight_2.png") };

	private static final ModelBase[] models = new ModelBase[] { new ModelCrossingLight_0(), new ModelCrossingLight_1(), new ModelCrossingLight_2() };



	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float scale)
	{
		if (tileEntity instanceof TileEntityCrossingLights) {
			TileEntityCrossingLights tileEntityLights = (TileEntityCrossingLights)tileEntity;
			// meta indexes textures and models with no range check in this branch, so it must be
			// 0, 1 or 2, or the array access throws.
			int meta = tileEntityLights.func_145832_p();
			int rotMeta = tileEntityLights.rotation;


			/* Bind Texture and set transformation */
			func_147499_a(textures[meta]);

			/* Push Matrix */
			GL11.glPushMatrix();


			/* Translation & Rendering */
			switch (rotMeta) {
			// Each case centres the model on one axis and pushes it a quarter block out past the
			// other, e.g. case 0 gives (x+0.5, z-0.25). A rotation outside 0..3 applies no
			// translation.
			case 0:
				GL11.glTranslated(x + 0.5, y + 0.6, z - 0.25);
				break;
			case 1:
				GL11.glTranslated(x + 1.25, y + 0.6, z + 0.5);
				break;
			case 2:
				GL11.glTranslated(x + 0.5, y + 0.6, z + 1.25);
				break;
			case 3:
				GL11.glTranslated(x - 0.25, y + 0.6, z + 0.5);
				break;
			default:
				break;
			}

			// The 180° turn about Z flips the model upright. The yaw is then 90° per rotation step
			// plus 180°, e.g. rotation 1 gives 270°.
			GL11.glRotatef(180, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef((rotMeta % 4) * 90 + 180, 0.0F, 1.0F, 0.0F);

			// Light parts are zeroed before the state switch because the shared model still holds
			// the values from the last tile drawn.
			if (meta == 0) {
				GL11.glScalef(0.90F, 0.90F, 0.90F);

				((ModelCrossingLight_0)models[0]).LightTop.field_82907_q = 0.0F;
				((ModelCrossingLight_0)models[0]).LightBot.field_82907_q = 0.0F;

				// State 1 lights the bottom lamp, and states 2 and 3 light the top one. The timer
				// is not read for this model.
				switch (tileEntityLights.getState()) {
				case 1:
					((ModelCrossingLight_0)models[0]).LightBot.field_82907_q = -0.005F;
					break;
				case 2:
				case 3:
					((ModelCrossingLight_0)models[0]).LightTop.field_82907_q = -0.005F;
					break;
				default:
					break;
				}
			}
			else if (meta == 1) {
				GL11.glScalef(0.90F, 0.90F, 0.90F);

				((ModelCrossingLight_1)models[1]).LightRedL.field_82907_q = 0.0F;
				((ModelCrossingLight_1)models[1]).LightRedR.field_82907_q = 0.0F;
				((ModelCrossingLight_1)models[1]).LightYellow.field_82907_q = 0.0F;

				// Timer values under 13 decide this model's lamps. State 1 shows yellow only then.
				// State 2 swaps between right (timer 12) and left (timer 13). State 3 shows both
				// reds only then.
				switch (tileEntityLights.getState()) {
				case 1:
					if (tileEntityLights.getTimer() < 13) {
						((ModelCrossingLight_1)models[1]).LightYellow.field_82907_q = -0.07F;
					}
					break;
				case 2:
					if (tileEntityLights.getTimer() < 13) {
						((ModelCrossingLight_1)models[1]).LightRedR.field_82907_q = -0.07F;
					}
					else {
						((ModelCrossingLight_1)models[1]).LightRedL.field_82907_q = -0.07F;
					}
					break;
				case 3:
					if (tileEntityLights.getTimer() < 13) {
						((ModelCrossingLight_1)models[1]).LightRedR.field_82907_q = -0.07F;
						((ModelCrossingLight_1)models[1]).LightRedL.field_82907_q = -0.07F;
					}
					break;
				default:
					break;
				}
			}
			else if (meta == 2) {
				GL11.glScalef(1.50F, 1.50F, 1.50F);

				((ModelCrossingLight_2)models[2]).LightRedL.field_82907_q = 0.0F;
				((ModelCrossingLight_2)models[2]).LightRedR.field_82907_q = 0.0F;
				((ModelCrossingLight_2)models[2]).LightYellow.field_82907_q = 0.0F;

				// Unlike meta 1, states 1 and 3 ignore the timer here, and only state 2 alternates
				// red lamps by the timer.
				switch (tileEntityLights.getState()) {
				case 1:
					((ModelCrossingLight_2)models[2]).LightYellow.field_82907_q = -0.0045F;
					break;
				case 2:
					if (tileEntityLights.getTimer() < 13) {
						((ModelCrossingLight_2)models[2]).LightRedR.field_82907_q = -0.0045F;
					}
					else {
						((ModelCrossingLight_2)models[2]).LightRedL.field_82907_q = -0.0045F;
					}
					break;
				case 3:
					((ModelCrossingLight_2)models[2]).LightRedR.field_82907_q = -0.0045F;
					((ModelCrossingLight_2)models[2]).LightRedL.field_82907_q = -0.0045F;
					break;
				default:
					break;
				}
			}
			// 0.0625 is one sixteenth of a block per model unit, and no entity is passed.
			models[meta].func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);



			/* Pop Matrix */
			GL11.glPopMatrix();
		}
		else {
			// The integer part picks the model, e.g. 2.0F or 2.9F give model 2. Values outside
			// 0..2 return before any texture or matrix change.
			int meta = (int)scale;


			/* Break if scale data isn't a valid meta value */
			if (meta < 0 || meta > 2) {
				return;
			}


			/* Bind Texture and set transformation */
			Minecraft.func_71410_x().field_71446_o.func_110577_a(textures[meta]);

			/* Push Matrix */
			GL11.glPushMatrix();


			/* Translation & Rendering */
			GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);

			// The fixed orientation has no rotation data: a 180° flip about Z, then 180° about Y.
			GL11.glRotatef(180, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(180, 0.0F, 1.0F, 0.0F);

			// Every light part is set to its lit value. This branch does not zero any first,
			// because each part it uses is written here.
			if (meta == 0) {
				((ModelCrossingLight_0)models[0]).LightTop.field_82907_q = -0.005F;
				((ModelCrossingLight_0)models[0]).LightBot.field_82907_q = -0.005F;
			}
			else if (meta == 1) {
				((ModelCrossingLight_1)models[1]).LightRedL.field_82907_q = -0.07F;
				((ModelCrossingLight_1)models[1]).LightRedR.field_82907_q = -0.07F;
				((ModelCrossingLight_1)models[1]).LightYellow.field_82907_q = -0.07F;
			}
			else if (meta == 2) {
				// Meta 2 is drawn at 1.75 here, against 1.5 in the tile-entity branch.
				GL11.glScalef(1.75F, 1.75F, 1.75F);
				((ModelCrossingLight_2)models[2]).LightRedL.field_82907_q = -0.0045F;
				((ModelCrossingLight_2)models[2]).LightRedR.field_82907_q = -0.0045F;
				((ModelCrossingLight_2)models[2]).LightYellow.field_82907_q = -0.0045F;
			}
			models[meta].func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);



			/* Pop Matrix */
			GL11.glPopMatrix();
		}
	}

}
