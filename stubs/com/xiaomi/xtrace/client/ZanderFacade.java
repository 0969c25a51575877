/*
 * Stand-in for the xtrace tracing client (com.xiaomi.xtrace), which no registry serves: makes the
 * client of the given class.
 */
package com.xiaomi.xtrace.client;

public class ZanderFacade {
    public static Zander.Iface getZander(Class<? extends Zander.Iface> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
