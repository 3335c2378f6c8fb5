// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui;

/** Draws nothing; every character is 6 px wide, formatting codes ("\u00a7x") take no width. */
public class FontRenderer
{
	private boolean unicode;

	public int func_78256_a(String s)
	{
		if (s == null)
		{
			return 0;
		}
		int w = 0;
		for (int i = 0; i < s.length(); ++i)
		{
			if (s.charAt(i) == '\u00a7')
			{
				++i;
			}
			else
			{
				w += 6;
			}
		}
		return w;
	}

	/** The longest start of s that fits into width. */
	public String func_78269_a(String s, int width)
	{
		int i = 0;
		while (i < s.length() && func_78256_a(s.substring(0, i + 1)) <= width)
		{
			++i;
		}
		return s.substring(0, i);
	}

	public int func_78276_b(String s, int x, int y, int color)
	{
		return x + func_78256_a(s);
	}

	public int func_78261_a(String s, int x, int y, int color)
	{
		return x + func_78256_a(s) + 1;
	}

	public void func_78264_a(boolean unicode)
	{
		this.unicode = unicode;
	}

	public boolean func_82883_a()
	{
		return unicode;
	}
}
