// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package mods.railcraft.api.carts.bore;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IMineable
{
	boolean canMineBlock(World world, int x, int y, int z, EntityMinecart bore, ItemStack head);
}
