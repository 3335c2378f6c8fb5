// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	/** Keeps every public @SubscribeEvent method of the handler that takes one event. */
	public void register(Object handler)
	{
		// Unlike FML, registering a handler twice makes it run twice.
		for (Method m : handler.getClass().getMethods())
		{
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0]))
			{
				listeners.add(new Object[] { handler, m });
			}
		}
	}

	/** Calls each handler method whose parameter type takes the event; no event here can be cancelled, so false. */
	public boolean post(Event event)
	{
		for (Object[] l : new ArrayList<Object[]>(listeners))
		{
			Method m = (Method) l[1];
			if (m.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					m.invoke(l[0], event);
				}
				catch (InvocationTargetException e)
				{
					throw new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		return false;
	}
}
