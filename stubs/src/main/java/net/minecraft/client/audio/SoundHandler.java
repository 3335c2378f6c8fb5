// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Keeps the playing sounds (silently); the host ticks them with func_73660_a. */
public class SoundHandler
{
	public final List<ISound> playing = new ArrayList<ISound>();

	public void func_147682_a(ISound sound)
	{
		playing.add(sound);
	}

	public void func_73660_a()
	{
		for (ISound s : new ArrayList<ISound>(playing))
		{
			if (s instanceof ITickableSound)
			{
				ITickableSound t = (ITickableSound) s;
				t.func_73660_a();
				if (t.func_147667_k())
				{
					playing.remove(s);
				}
			}
		}
	}
}
