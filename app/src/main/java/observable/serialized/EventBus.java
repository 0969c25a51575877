/*
 * Base for buses that are both Observable and Observer; serialized() wraps one for
 * thread-serialized input.
 */
package observable.serialized;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class EventBus<T> extends Observable<T> implements Observer<T> {

    public final EventBus<T> serialized() {
        if (this instanceof SerializedObserver) {
            return this;
        }
        return new SerializedObserver<>(this);
    }
}
