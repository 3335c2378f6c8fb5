package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelContact;

/**
 * Draws the contact block, turned by its metadata so that each contact strip lies in one of the
 * two zones the tile entity watches.
 */
@SideOnly(Side.CLIENT)
public class TESRContact extends TileEntitySpecialRenderer
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockContact.png");
	private static final ModelContact model = new ModelContact();
	
	
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		// The texture is bound before the model's boxes are drawn.
		func_147499_a(texture);
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		// Turns the model, whose y axis points down, the right way up.
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		// Each metadata step is a quarter turn. For example, meta 3 gives 270 degrees.
		GL11.glRotatef(tileEntity.func_145832_p() * 90.0F, 0.0F, 1.0F, 0.0F);
		// A scale of 0.0625 makes one model pixel a sixteenth of a block.
		model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}
