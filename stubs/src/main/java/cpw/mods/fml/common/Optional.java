// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional
{
	/** Method kept only while the named mod is loaded. */
	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.METHOD)
	public @interface Method
	{
		String modid();
	}
}
