// Stand-in for the Bukkit server API: hands each event to every registered handler whose parameter accepts it, by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * A class here, where Bukkit has an interface.
 */
public class PluginManager {
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	/**
	 * Ignores the plugin argument, while Bukkit rejects listeners of a disabled plugin with an
	 * exception.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, annotation.priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void unregisterEvents(Listener listener) {
		handlers.removeIf(handler -> handler.listener() == listener);
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers)
			if (handler.method().getParameterTypes()[0].isInstance(event))
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
	}

	private record Handler(Listener listener, Method method, EventPriority priority) {
	}
}
