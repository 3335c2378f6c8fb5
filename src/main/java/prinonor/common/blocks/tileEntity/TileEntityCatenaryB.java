/*
 * A tile that never ticks and only changes how the client renders it: an unbounded render box, and
 * a distance value of 16384 when the other-detail preference is above zero.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.common.core.ModConfiguration;

public class TileEntityCatenaryB extends TileEntity
{
	
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	// ---------- Rendering
	// ---------- ------------------------- ----------
	
	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		return ModConfiguration.PREFERENCES_RenderDetailOther > 0 ? 16384D : super.func_145833_n();
	}
	
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The infinite box means bounds never cull this tile.
		return INFINITE_EXTENT_AABB;
	}

}
