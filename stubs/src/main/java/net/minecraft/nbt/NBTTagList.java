// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An ordered list of tags of one type. */
public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	public byte func_74732_a()
	{
		return 9;
	}

	/** Type id of the elements (0 when empty). */
	public int func_150303_d()
	{
		return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
	}

	public void func_74742_a(NBTBase tag)
	{
		// This stub adds a tag of any type; the real list warns and skips a tag whose type differs
		// from the list's.
		tags.add(tag);
	}

	public int func_74745_c()
	{
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int i)
	{
		return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound)tags.get(i) : new NBTTagCompound();
	}

	public NBTBase func_74737_b()
	{
		NBTTagList l = new NBTTagList();
		for (NBTBase t : tags)
			l.tags.add(t.func_74737_b());
		return l;
	}

	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList)o).tags.equals(tags);
	}

	public int hashCode()
	{
		return tags.size();
	}

	public String toString()
	{
		return tags.toString();
	}

	void write(DataOutput out) throws IOException
	{
		out.writeByte(func_150303_d());
		out.writeInt(tags.size());
		for (NBTBase t : tags)
			t.write(out);
	}

	void read(DataInput in) throws IOException
	{
		byte id = in.readByte();
		for (int n = in.readInt(); n > 0; n--)
			tags.add((NBTBase)NBTTagCompound.readValue(in, id));
	}
}
