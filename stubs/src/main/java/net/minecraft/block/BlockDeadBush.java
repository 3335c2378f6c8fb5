// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDeadBush extends Block
{
	public BlockDeadBush()
	{
		super(Material.field_151576_e);
	}
}
