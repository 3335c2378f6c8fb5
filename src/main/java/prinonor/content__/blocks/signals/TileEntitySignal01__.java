/*
 * Signal tile entity with an unbounded client render box, so view culling does not skip its
 * renderer.
 */
package prinonor.content__.blocks.signals;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.AxisAlignedBB;

public class TileEntitySignal01__ extends SignalEntity__
{
	@SideOnly(Side.CLIENT)
	@Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        return INFINITE_EXTENT_AABB;
    }
}
