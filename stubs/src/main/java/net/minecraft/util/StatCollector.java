// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Translates keys from the mod's lang file on the classpath. */
public class StatCollector
{
	private static Map<String, String> lang;

	private static Map<String, String> lang()
	{
		if (lang == null)
		{
			lang = new HashMap<String, String>();
			InputStream in = StatCollector.class.getResourceAsStream("/assets/prinonor/lang/en_US.lang");
			if (in != null)
			{
				try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
				{
					for (String l; (l = r.readLine()) != null;)
					{
						int i = l.indexOf('=');
						if (i > 0 && !l.startsWith("#"))
						{
							lang.put(l.substring(0, i), l.substring(i + 1));
						}
					}
				}
				catch (java.io.IOException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		return lang;
	}

	public static boolean func_94522_b(String key)
	{
		return lang().containsKey(key);
	}

	/** The translation, or the key itself when there is none. */
	public static String func_74838_a(String key)
	{
		String s = lang().get(key);
		return s == null ? key : s;
	}

	public static String func_74837_a(String key, Object... args)
	{
		// A bad format throws here, unlike Minecraft, which returns a format-error text.
		return String.format(func_74838_a(key), args);
	}
}
