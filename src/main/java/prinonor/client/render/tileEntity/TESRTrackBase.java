/*
 * Renders a track tile entity by getting its section shape and handing all drawing to that shape's
 * own renderer. The push and pop keep any transforms that renderer makes from reaching other tile
 * entities.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;

/**
 * Draws a placed section at its origin through the renderer of its section.
 */
@SideOnly(Side.CLIENT)
public class TESRTrackBase extends TileEntitySpecialRenderer
{
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		if (tileEntity instanceof TileEntityTrackBase)
		{
			TileEntityTrackBase track = (TileEntityTrackBase) tileEntity;
			IRailwaySection section = track.getInstanceOfShape();
			// A tile entity with no shape, or a shape with no renderer, draws nothing.
			if (section != null && section.getRender() != null)
			{
				GL11.glPushMatrix();
				section.getRender().renderTrack(0, 0, section, track, (float) x, (float) y, (float) z, 0.0F);
				GL11.glPopMatrix();
			}
		}
	}
}
