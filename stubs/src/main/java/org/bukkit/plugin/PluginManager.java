// Stand-in for the Bukkit API: hands each event to the handlers that take it, in priority order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method) {}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.method().getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Object event) {
		for(Handler h : handlers) {
			if(h.method().getParameterTypes()[0].isInstance(event)) {
				try {
					h.method().invoke(h.listener(), event);
				} catch(IllegalAccessException | InvocationTargetException e) {
					// As a server does: the handler's error is logged and the event goes on.
					System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
		}
	}
}
