// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

/** Item of a coloured block: the damage is the colour and the placed metadata. */
public class ItemCloth extends ItemBlock
{
	public ItemCloth(Block block)
	{
		super(block);
		func_77656_e(0);
		func_77627_a(true);
	}

	public int func_77647_b(int damage)
	{
		return damage;
	}
}
