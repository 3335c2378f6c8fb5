// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/** A tile entity's data for the client: its compound. */
public class S35PacketUpdateTileEntity extends Packet
{
	private final NBTTagCompound nbt;

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt)
	{
		// Position and action are dropped, unlike Minecraft.
		this.nbt = nbt;
	}

	public NBTTagCompound func_148857_g()
	{
		return nbt;
	}
}
