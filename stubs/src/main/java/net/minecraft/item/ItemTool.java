// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;

/** A tool that is fast on its set of blocks and wears out after its material's uses. */
public class ItemTool extends Item
{
	protected final Set<Block> effectiveBlocks;
	protected final Item.ToolMaterial material;

	protected ItemTool(float damage, Item.ToolMaterial material, Set<Block> blocks)
	{
		// Damage is ignored; Minecraft keeps it.
		this.material = material;
		this.effectiveBlocks = blocks;
		field_77777_bU = 1;
		func_77656_e(material.maxUses);
	}

	/** Mining speed on a block. */
	public float func_150893_a(ItemStack stack, Block block)
	{
		return effectiveBlocks.contains(block) ? material.efficiency : 1.0F;
	}
}
