// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.settings;

public class KeyBinding
{
	private int keyCode;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.keyCode = keyCode;
	}

	public int func_151463_i()
	{
		return keyCode;
	}
}
