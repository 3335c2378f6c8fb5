// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** Sums the time spent in named, nested sections (path "a.b") while enabled. */
public class Profiler
{
	public boolean field_76327_a;
	public final Map<String, Long> times = new HashMap<String, Long>();
	private final Deque<Object[]> sections = new ArrayDeque<Object[]>();

	public void func_76320_a(String name)
	{
		if (field_76327_a)
		{
			String path = sections.isEmpty() ? name : sections.peek()[0] + "." + name;
			sections.push(new Object[] { path, System.nanoTime() });
		}
	}

	public void func_76319_b()
	{
		if (field_76327_a && !sections.isEmpty())
		{
			Object[] s = sections.pop();
			Long t = times.get(s[0]);
			times.put((String) s[0], (t == null ? 0L : t) + System.nanoTime() - (Long) s[1]);
		}
	}
}
