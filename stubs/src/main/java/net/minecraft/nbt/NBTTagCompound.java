// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values: Byte, Short, Integer, Long, Float, Double, String, int[], lists and compounds. */
public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep their insertion order here, so writing and toString follow that order; the real
	 * class keeps its tags in a HashMap, with no set order.
	 */
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	static byte idOf(Object v)
	{
		return (byte)(v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
			: v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof NBTBase ? ((NBTBase)v).func_74732_a() : v instanceof int[] ? 11 : 0);
	}

	public byte func_74732_a()
	{
		return 10;
	}

	public boolean func_74764_b(String key)
	{
		return map.containsKey(key);
	}

	/** hasKey with a type id; 99 stands for any number. */
	public boolean func_150297_b(String key, int type)
	{
		byte id = idOf(map.get(key));
		return id != 0 && (id == type || type == 99 && id <= 6);
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		map.put(key, tag);
	}

	public void func_74774_a(String key, byte v)
	{
		map.put(key, v);
	}

	public void func_74777_a(String key, short v)
	{
		map.put(key, v);
	}

	public void func_74768_a(String key, int v)
	{
		map.put(key, v);
	}

	public void func_74772_a(String key, long v)
	{
		map.put(key, v);
	}

	public void func_74776_a(String key, float v)
	{
		map.put(key, v);
	}

	public void func_74780_a(String key, double v)
	{
		map.put(key, v);
	}

	public void func_74778_a(String key, String v)
	{
		map.put(key, v);
	}

	public void func_74783_a(String key, int[] v)
	{
		map.put(key, v);
	}

	public void func_74757_a(String key, boolean v)
	{
		func_74774_a(key, (byte)(v ? 1 : 0));
	}

	private Number num(String key)
	{
		Object v = map.get(key);
		return v instanceof Number ? (Number)v : 0;
	}

	public byte func_74771_c(String key)
	{
		return num(key).byteValue();
	}

	public short func_74765_d(String key)
	{
		return num(key).shortValue();
	}

	public int func_74762_e(String key)
	{
		return num(key).intValue();
	}

	public long func_74763_f(String key)
	{
		return num(key).longValue();
	}

	public float func_74760_g(String key)
	{
		return num(key).floatValue();
	}

	public double func_74769_h(String key)
	{
		return num(key).doubleValue();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	/** The value under key if it is of the given type, else def. */
	private <T> T get(String key, Class<T> type, T def)
	{
		Object v = map.get(key);
		return type.isInstance(v) ? type.cast(v) : def;
	}

	public String func_74779_i(String key)
	{
		return get(key, String.class, "");
	}

	public int[] func_74759_k(String key)
	{
		return get(key, int[].class, new int[0]);
	}

	public NBTTagCompound func_74775_l(String key)
	{
		return get(key, NBTTagCompound.class, new NBTTagCompound());
	}

	/** The list under key if its elements have the given type (or it is empty), else a new empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		Object v = map.get(key);
		return v instanceof NBTTagList && (((NBTTagList)v).func_74745_c() == 0 || ((NBTTagList)v).func_150303_d() == type) ? (NBTTagList)v : new NBTTagList();
	}

	public NBTBase func_74737_b()
	{
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet())
			c.map.put(e.getKey(), copyOf(e.getValue()));
		return c;
	}

	static Object copyOf(Object v)
	{
		return v instanceof NBTBase ? ((NBTBase)v).func_74737_b() : v instanceof int[] ? ((int[])v).clone() : v;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof NBTTagCompound) || ((NBTTagCompound)o).map.size() != map.size())
			return false;
		for (Map.Entry<String, Object> e : map.entrySet())
			if (!same(e.getValue(), ((NBTTagCompound)o).map.get(e.getKey())))
				return false;
		return true;
	}

	static boolean same(Object a, Object b)
	{
		return a instanceof int[] && b instanceof int[] ? java.util.Arrays.equals((int[])a, (int[])b) : a != null && a.equals(b);
	}

	public int hashCode()
	{
		// This stub hashes the keys only, so compounds that differ only in their values get the
		// same hash; the real class also mixes the values into the hash.
		return map.keySet().hashCode();
	}

	public String toString()
	{
		// This gives Java map text such as {x=1}, and int arrays print as array objects; the real
		// class prints {x:1,} style text.
		return map.toString();
	}

	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, Object> e : map.entrySet())
		{
			byte id = idOf(e.getValue());
			out.writeByte(id);
			out.writeUTF(e.getKey());
			writeValue(out, id, e.getValue());
		}
		out.writeByte(0);
	}

	static void writeValue(DataOutput out, byte id, Object v) throws IOException
	{
		switch (id)
		{
			case 1: out.writeByte((Byte)v); break;
			case 2: out.writeShort((Short)v); break;
			case 3: out.writeInt((Integer)v); break;
			case 4: out.writeLong((Long)v); break;
			case 5: out.writeFloat((Float)v); break;
			case 6: out.writeDouble((Double)v); break;
			case 8: out.writeUTF((String)v); break;
			case 11: out.writeInt(((int[])v).length); for (int i : (int[])v) out.writeInt(i); break;
			default: ((NBTBase)v).write(out);
		}
	}

	void read(DataInput in) throws IOException
	{
		for (byte id; (id = in.readByte()) != 0;)
		{
			String key = in.readUTF();
			map.put(key, readValue(in, id));
		}
	}

	static Object readValue(DataInput in, byte id) throws IOException
	{
		switch (id)
		{
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 8: return in.readUTF();
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
			default:
			{
				NBTBase t = id == 9 ? new NBTTagList() : new NBTTagCompound();
				t.read(in);
				return t;
			}
		}
	}
}
