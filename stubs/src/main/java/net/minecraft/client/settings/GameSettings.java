// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.settings;

public class GameSettings
{
	public int field_74320_O;
	public boolean field_74347_j = true;
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
}
