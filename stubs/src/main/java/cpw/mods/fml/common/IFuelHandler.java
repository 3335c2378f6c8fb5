// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common;

import net.minecraft.item.ItemStack;

/** Gives burn times of fuels. */
public interface IFuelHandler
{
	int getBurnTime(ItemStack fuel);
}
