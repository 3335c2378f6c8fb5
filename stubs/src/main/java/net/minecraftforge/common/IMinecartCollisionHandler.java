// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraftforge.common;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.util.AxisAlignedBB;

/** Gives the box a minecart collides with. */
public interface IMinecartCollisionHandler
{
	AxisAlignedBB getMinecartCollisionBox(EntityMinecart cart);
}
