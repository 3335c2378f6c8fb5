// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.settings;

public class KeyBinding
{
	public final String description, category;
	private int keyCode;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	public int func_151463_i()
	{
		return keyCode;
	}
}
