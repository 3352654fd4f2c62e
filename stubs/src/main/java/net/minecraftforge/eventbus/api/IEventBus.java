// Stand-in for Forge's IEventBus, written as a plain class: hands each posted event to the
// listeners of its type. Forge provides it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
	private record Listener<E>(Class<E> type, Consumer<E> action) {
	}

	private final List<Listener<?>> listeners = new ArrayList<>();

	public <E> void addListener(Class<E> type, Consumer<E> action) {
		listeners.add(new Listener<>(type, action));
	}

	/**
	 * Listens with each static method of the class that is marked @SubscribeEvent, for the type of
	 * its one parameter.
	 */
	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
				addListener(method.getParameterTypes()[0], event -> {
					try {
						method.invoke(null, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new RuntimeException(e);
					}
				});
		}
	}

	public void post(Object event) {
		for (Listener<?> listener : listeners)
			hand(listener, event);
	}

	private static <E> void hand(Listener<E> listener, Object event) {
		if (listener.type().isInstance(event))
			listener.action().accept(listener.type().cast(event));
	}
}
