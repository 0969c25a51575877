/*
 * Contract for a per-event-case handler; its boolean result becomes the dispatcher's own return
 * value.
 */
package app.config;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

public interface EventHandler {
    boolean handle(@NonNull EventMessage event);
}
