// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A rail; a powered rail keeps its on/off state in metadata bit 8. */
public abstract class BlockRailBase extends Block
{
	protected final boolean powered;

	protected BlockRailBase(boolean powered)
	{
		super(new Material(MapColor.field_151668_h));
		this.powered = powered;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	/** The rail's shape (0..9) from its metadata. */
	public int getBasicRailMetadata(IBlockAccess world, EntityMinecart cart, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		return powered ? meta & 7 : meta;
	}
}
