/*
 * Process-wide event bus: post feeds non-null objects into one serialized PublishSubject, so
 * posting from several threads is allowed. observe filters by class, and subscribers get only
 * matching events posted after they subscribe.
 */
package app.zalneza.util;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public final class EventCenter {
    private final Subject<Object> eventBus = PublishSubject.create().toSerialized();

    private EventCenter() {
    }

    private static class InstanceHolder {
        private static EventCenter instance = new EventCenter();
    }

    public static EventCenter getInstance() {
        return InstanceHolder.instance;
    }

    public <T> Observable<T> observe(Class<T> cls) {
        return eventBus.ofType(cls);
    }

    public void post(Object obj) {
        if (obj != null) {
            eventBus.onNext(obj);
        }
    }
}
