// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry
{
	private static final Map<Class<? extends Entity>, EntityRegistration> registrations = new LinkedHashMap<Class<? extends Entity>, EntityRegistration>();

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		// Unlike FML, the id, mod, update frequency and velocity flag are dropped.
		registrations.put(entityClass, new EntityRegistration(entityName, trackingRange));
	}

	/** The registration of an entity class, or null. */
	public static EntityRegistration lookup(Class<? extends Entity> entityClass)
	{
		return registrations.get(entityClass);
	}

	/** Host-side: every registration in order. */
	public static Map<Class<? extends Entity>, EntityRegistration> getRegistrations()
	{
		return registrations;
	}

	public static class EntityRegistration
	{
		public final String entityName;
		public final int trackingRange;

		EntityRegistration(String entityName, int trackingRange)
		{
			this.entityName = entityName;
			this.trackingRange = trackingRange;
		}
	}
}
