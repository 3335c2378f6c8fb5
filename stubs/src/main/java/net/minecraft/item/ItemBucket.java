// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

/** A bucket holding the given block (air for the empty bucket). */
public class ItemBucket extends Item
{
	public ItemBucket(Block contents)
	{
		// Contents are ignored here; Minecraft keeps them.
		field_77777_bU = 1;
	}
}
