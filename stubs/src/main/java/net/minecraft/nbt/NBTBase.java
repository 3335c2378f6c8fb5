// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag that can be copied and written; compounds and lists are the only tag objects here. */
public abstract class NBTBase
{
	/** Type id: 9 list, 10 compound. */
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;
}
