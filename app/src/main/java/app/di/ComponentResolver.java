/*
 * Unwraps a Hilt component holder into the requested component type. A holder that is itself a
 * generated component is cast directly. A component manager is asked for its component, and that
 * result is resolved again the same way.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentResolver {
    public static <T> T resolveComponent(Object holder, Class<T> targetComponent) {
        if (holder instanceof GeneratedComponent) {
            return targetComponent.cast(holder);
        } else if (holder instanceof GeneratedComponentManager) {
            return resolveComponent(((GeneratedComponentManager<?>) holder).generatedComponent(), targetComponent);
        } else {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", holder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
    }
}
