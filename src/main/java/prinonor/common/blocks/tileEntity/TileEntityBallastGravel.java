/*
 * Client render settings for a tile that never ticks. Its render box reaches half a block past the
 * block on every side, and its distance value rises to 16384 when the track detail preference is
 * positive.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.common.core.ModConfiguration;

public class TileEntityBallastGravel extends TileEntity
{
	
	@SideOnly(Side.CLIENT)
	private AxisAlignedBB renderBoundingBox;
	
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The box is built once from the tile position and then cached.
		if (renderBoundingBox == null)
		{
			renderBoundingBox = AxisAlignedBB.func_72330_a((double)field_145851_c - 0.5, (double)field_145848_d - 0.5, (double)field_145849_e - 0.5, 
					(double)field_145851_c + 1.5D, (double)field_145848_d + 1.5D, (double)field_145849_e + 1.5D);
		}
		return renderBoundingBox;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		return ModConfiguration.PREFERENCES_RenderDetailTracks > 0 ? 16384D : super.func_145833_n();
	}
	
}
