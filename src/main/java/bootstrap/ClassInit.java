package bootstrap;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Classes record themselves here when they are first initialized, in that order.
 */
public final class ClassInit {

    public static final Set<Class<?>> registered = new LinkedHashSet<>();

    public static void register(final Class<?> type) {
        // Locked because LinkedHashSet is not thread-safe; registering a class again keeps its
        // first position.
        synchronized (registered) {
            registered.add(type);
        }
    }
}
