/*
 * Lookup between the nine primitive classes, void included, and their wrapper classes. A static
 * block fills two mirrored maps and freezes them, and wrap and unwrap look a class up in the
 * matching map, returning it unchanged when it is absent.
 */
package app.util3;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 Converts between the primitive types and their corresponding wrapper types.
 */
public final class PrimitiveWrappers {
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        // Both maps are filled by the same register calls, so each pair exists in both directions.
        // LinkedHashMap keeps registration order, so wrapperTypes iterates from Boolean to Void.
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<>(16);
        register(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        register(primToWrap, wrapToPrim, byte.class, Byte.class);
        register(primToWrap, wrapToPrim, char.class, Character.class);
        register(primToWrap, wrapToPrim, double.class, Double.class);
        register(primToWrap, wrapToPrim, float.class, Float.class);
        register(primToWrap, wrapToPrim, int.class, Integer.class);
        register(primToWrap, wrapToPrim, long.class, Long.class);
        register(primToWrap, wrapToPrim, short.class, Short.class);
        register(primToWrap, wrapToPrim, void.class, Void.class);

        // Unmodifiable views keep the shared tables fixed after class initialization; the key set
        // handed out by wrapperTypes cannot change them either.
        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }

    private static void register(Map<Class<?>, Class<?>> primToWrap, Map<Class<?>, Class<?>> wrapToPrim, Class<?> primitive, Class<?> wrapper) {
        primToWrap.put(primitive, wrapper);
        wrapToPrim.put(wrapper, primitive);
    }

    public static <T> Class<T> unwrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        // unwrap(Integer.class) gives int.class, while an unregistered class such as String, or a
        // primitive like int.class, comes back unchanged. A null type throws before the lookup.
        Class unwrapped = wrapperToPrimitive.get(type);
        return unwrapped == null ? type : unwrapped;
    }

    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        // wrap(int.class) gives Integer.class, and any class that is not a registered primitive,
        // wrappers included, is returned as is.
        Class wrapped = primitiveToWrapper.get(type);
        return wrapped == null ? type : wrapped;
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }
}
