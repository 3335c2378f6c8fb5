// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFire extends Block
{
	public BlockFire()
	{
		super(Material.field_151579_a);
	}
}
