// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

/** An inventory with a world position that pulls and pushes items like a hopper. */
public interface IHopper extends IInventory
{
	World func_145831_w();

	double func_96107_aA();

	double func_96109_aB();

	double func_96108_aC();
}
