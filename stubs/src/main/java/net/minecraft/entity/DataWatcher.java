// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Values of an entity kept by id (the host syncs them to clients). */
public class DataWatcher
{
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public void func_75682_a(int id, Object value)
	{
		// Accepts duplicate and out-of-range ids; the host throws.
		values.put(id, value);
	}

	public void func_75692_b(int id, Object value)
	{
		values.put(id, value);
	}

	public int func_75679_c(int id)
	{
		return (Integer) values.get(id);
	}

	public float func_111145_d(int id)
	{
		return (Float) values.get(id);
	}
}
