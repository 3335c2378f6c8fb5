// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch
{
	/** Values shared by the launcher with the loaded code, e.g. "fml.deobfuscatedEnvironment". */
	public static Map<String, Object> blackboard = new HashMap<String, Object>();
}
