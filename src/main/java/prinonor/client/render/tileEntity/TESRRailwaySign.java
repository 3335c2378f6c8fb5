package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelRailwaySign;
import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.items.ItemRailwaySign;

/**
 * Draws the railway sign post at half the model's size, 1.75 blocks high, and each sign it holds
 * on its plate, turned to its own rotation.
 */
@SideOnly(Side.CLIENT)
public class TESRRailwaySign extends TileEntitySpecialRenderer
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockRailwaySign.png");
	private static final ModelRailwaySign model = new ModelRailwaySign();
	/**
	 * A thirty-second per model pixel, half the usual sixteenth, draws the model at half size.
	 */
	private static final float SCALE = 1.0F / 32.0F;
	/** Sign faces by sign and place, from a row of 12 pixel squares right of the plates' texture. */
	private static final ModelRenderer[][] faces = new ModelRenderer[ItemRailwaySign.SIGNS][2];
	
	static
	{
		for (int i = 0; i < ItemRailwaySign.SIGNS; i++)
		{
			// Sign i starts at u = 24 + 12i; for example, sign 2 starts at 48. Slot 0 sits at -28,
			// on the upper plate, and slot 1 at -16.
			faces[i][0] = model.getTextureField(model, 24 + 12 * i, 0, -28.0F);
			faces[i][1] = model.getTextureField(model, 24 + 12 * i, 0, -16.0F);
		}
	}
	
	
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		// A null tile entity, as in an item view, or any other kind draws nothing.
		if (!(tileEntity instanceof TileEntityRailwaySign))
		{
			return;
		}
		TileEntityRailwaySign sign = (TileEntityRailwaySign) tileEntity;
		
		func_147499_a(texture);
		GL11.glPushMatrix();
		// The model's post runs 24 pixels below its origin.
		GL11.glTranslated(x + 0.5D, y + 0.75D, z + 0.5D);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		model.Pillar.func_78785_a(SCALE);
		model.PillarTop.func_78785_a(SCALE);
		
		for (int slot = 0; slot < 2; slot++)
		{
			int id = sign.getSignID(slot);
			// An id outside the faces table, such as an empty slot's, is skipped.
			if (id < 0 || id >= ItemRailwaySign.SIGNS)
			{
				continue;
			}
			// Pushes per slot so that one sign's turn is not added to the next.
			GL11.glPushMatrix();
			// Each rotation step is a quarter turn, plus a half turn, so step 0 faces 180 degrees.
			GL11.glRotatef(sign.getRotationMetadata(slot) * 90.0F + 180.0F, 0.0F, 1.0F, 0.0F);
			// The upper plate is held by the clamps at its height, which the model names SignBotLck.
			(slot == 0 ? model.SignTop : model.SignBot).func_78785_a(SCALE);
			(slot == 0 ? model.SignBotLckT : model.SignTopLckT).func_78785_a(SCALE);
			(slot == 0 ? model.SignBotLckB : model.SignTopLckB).func_78785_a(SCALE);
			faces[id][slot].func_78785_a(SCALE);
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();
	}
}
