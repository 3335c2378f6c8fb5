// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.util;

/** A chat text given by a lang key and its format arguments. */
public class ChatComponentTranslation implements IChatComponent
{
	public final String key;
	public final Object[] args;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	/**
	 * Ignores the style, unlike Minecraft, which sets it.
	 */
	@Override
	public IChatComponent func_150255_a(ChatStyle style)
	{
		return this;
	}

	@Override
	public String func_150260_c()
	{
		Object[] a = args.clone();
		for (int i = 0; i < a.length; i++)
		{
			if (a[i] instanceof IChatComponent)
			{
				a[i] = ((IChatComponent)a[i]).func_150260_c();
			}
		}
		return StatCollector.func_74837_a(key, a);
	}
}
