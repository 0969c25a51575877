/*
 * Wraps an EventBus so that its Observer callbacks reach the wrapped bus one at a time, even when
 * they are called from several threads. Each callback claims the emitting flag under this object's
 * lock; a caller that finds the flag already set appends its event to a queue and returns. The
 * thread that holds the flag replays that queue through drainQueue after its own delivery. The
 * done flag makes error and completion final, and subscribers are handed straight to the wrapped
 * bus.
 */
package observable.serialized;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

final class SerializedObserver<T> extends EventBus<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /**
     * The wrapped bus; it receives the serialized events and every subscriber registration.
     */
    final EventBus<T> downstream;

    /**
     * Guarded by the lock; true while one thread is delivering or draining, which sends the others
     * to the queue.
     */
    boolean emitting;
    /**
     * Null while nothing is pending; created lazily with chunks of 4 slots and swapped out whole
     * by drainQueue.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked fast-path checks see termination; each is checked again inside the
     * lock before acting.
     */
    volatile boolean done;

    SerializedObserver(EventBus<T> bus) {
        this.downstream = bus;
    }

    @Override
    protected void subscribeActual(Observer<? super T> rxMessageObserver) {
        downstream.subscribe(rxMessageObserver);
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean cancel;
        // Once terminated, the incoming disposable is disposed at once instead of being forwarded.
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> pending = queue;
                        if (pending == null) {
                            pending = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = pending;
                        }
                        // While another thread is emitting, the disposable is queued and reaches
                        // downstream later through drainQueue.
                        pending.add(NotificationLite.disposable(d));
                        return;
                    }

                    emitting = true;
                    cancel = false;
                } else {
                    cancel = true;
                }
            }
        } else {
            cancel = true;
        }

        if (cancel) {
            d.dispose();
        } else {
            downstream.onSubscribe(d);

            // Drains after delivery so that events queued meanwhile are passed on by this same
            // thread.
            drainQueue();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> pending = queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = pending;
                }
                pending.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error that arrives after termination goes to RxJavaPlugins.onError, never to
            // downstream.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> pending = queue;
                    if (pending == null) {
                        pending = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = pending;
                    }
                    // The error overwrites the queue's first slot instead of being appended, so
                    // drainQueue meets it before anything queued later.
                    pending.setFirst(NotificationLite.error(t));
                    return;
                }

                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        // No drain follows a terminal delivery; done already turns away every later event.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> pending = queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = pending;
                }
                // Completion is appended at the end, so any next events queued before it are still
                // delivered first.
                pending.add(NotificationLite.complete());
                return;
            }

            emitting = true;
        }

        downstream.onComplete();
    }

    // Replays events queued while another call was emitting, until the queue is empty.
    void drainQueue() {
        // Loops because new events can be queued while a batch is being replayed. emitting is
        // cleared only under the lock when the queue is found empty, so no queued event is left
        // behind.
        for (;;) {
            AppendOnlyLinkedArrayList<Object> pending;
            synchronized (this) {
                pending = queue;
                if (pending == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // forEachWhile stops at the first element for which test returns true.
            pending.forEachWhile(this);

        }
    }

    @Override
    public boolean test(Object o) {
        // Dispatches the stored notification to downstream; it returns true for error or
        // completion, which ends the replay.
        return NotificationLite.acceptFull(o, downstream);
    }
}
