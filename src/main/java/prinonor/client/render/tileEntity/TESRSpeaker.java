/*
 * Draws the speaker model for whatever tile entity it is called with, raising and turning it only
 * for a speaker tile entity. A single static texture and model instance are shared by every call,
 * and the transform is pushed and popped around the draw.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelSpeaker;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;

/**
 * Custom TESR for the speaker tile entity.
 */
@SideOnly(Side.CLIENT)
public class TESRSpeaker extends TileEntitySpecialRenderer
{
	/** This texture for this model. */
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockSpeaker.png");

	/**
	 * One model instance shared by every speaker drawn.
	 */
	private static final ModelSpeaker model = new ModelSpeaker();

	
	
	
	
	/**
	 * Renders the model in the game.
	 */
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float v)
	{
		/* Begin pattern. */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glPushMatrix();
		// A speaker is placed 0.9 above the block base; any other tile entity is placed at 0.5,
		// the block centre.
		GL11.glTranslated((x + .5d), (y +(tileEntity instanceof TileEntitySpeaker ? .9d : .5d)), (z + .5D));
		// Flips the model upside down around Z before it is drawn.
		GL11.glRotatef(180f, 0f, 0f, 1f);

		if (tileEntity instanceof TileEntitySpeaker)
		{
			final TileEntitySpeaker speaker = (TileEntitySpeaker) tileEntity;
			// Even metadata keeps the default facing; odd metadata adds a quarter turn.
			GL11.glRotatef((speaker.func_145832_p() % 2) * 90f, 0f, 1f, 0f);
		}

		// Drawn with no entity at a scale of 1/10 per model unit.
		model.func_78088_a(null, 0, 0, -.1f, 0, 0, (1f / 10f));

		/* End pattern. */
		GL11.glPopMatrix();
	}
}
