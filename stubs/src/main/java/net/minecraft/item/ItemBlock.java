// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** The item form of a block; using it places the block beside the clicked side. */
public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
	}

	/** Block metadata for an item damage. */
	public int func_77647_b(int damage)
	{
		return 0;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		ForgeDirection d = ForgeDirection.values()[side];
		x += d.offsetX;
		y += d.offsetY;
		z += d.offsetZ;
		// Places only into air beside the clicked side; Minecraft also checks edit permission and
		// replaces grass-like blocks.
		if (stack.field_77994_a == 0 || !world.func_147437_c(x, y, z))
			return false;
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
		if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3))
			return false;
		field_150939_a.func_149689_a(world, x, y, z, player, stack);
		field_150939_a.func_149714_e(world, x, y, z, meta);
		stack.field_77994_a--;
		return true;
	}

	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a();
	}

	public int func_94901_k()
	{
		return 0;
	}
}
