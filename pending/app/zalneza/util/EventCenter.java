package app.zalneza.util;

import observable.serialized.a;
import observable.serialized.c_2;
import io.reactivex.Observable;

public final class EventCenter {
    private final c_2<Object> eventBus = a.j0().h0();

    private EventCenter() {
    }

    /**
     * The holder class delays creating the instance until the first getInstance() call. Class
     * initialization makes this thread-safe.
     */
    private static class InstanceHolder {
        private static EventCenter instance = new EventCenter();
    }

    public static EventCenter getInstance() {
        return InstanceHolder.instance;
    }

    public <T> Observable<T> observe(Class<T> cls) {
        return eventBus.I(cls);
    }

    /**
     * Null events are dropped instead of being posted.
     */
    public void post(Object obj) {
        if (obj != null) {
            eventBus.c(obj);
        }
    }
}
