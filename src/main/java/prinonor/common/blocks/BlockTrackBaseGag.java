package prinonor.common.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackBaseGag;

/**
 * A further block of a track section. Answers for the section's origin, so working on it or
 * breaking it acts on the whole section.
 */
public class BlockTrackBaseGag extends BlockTrackBase
{
	public BlockTrackBaseGag()
	{
		super();
		this.func_149663_c("prinonor.blocks.trackBaseGag");
	}

	@Override
	protected TileEntityTrackBase getOrigin(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// A gag answers with whatever origin its tile gives. Any other tile, or none, gives null.
		return (tile instanceof TileEntityTrackBaseGag) ? ((TileEntityTrackBaseGag) tile).getOrigin() : null;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// A fresh gag knows no origin yet. placeSection replaces it with one that does.
		return new TileEntityTrackBaseGag();
	}
}
