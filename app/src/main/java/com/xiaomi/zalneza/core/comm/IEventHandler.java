/*
 * Interface for handlers that take an EventMessage and answer with a boolean.
 */
package com.xiaomi.zalneza.core.comm;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

public interface IEventHandler {
    boolean needHandleEvent(EventMessage event);
}
