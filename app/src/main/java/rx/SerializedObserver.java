/*
 * Wraps an observer so that onNext, onError and onComplete calls arriving from several threads
 * reach the downstream one at a time and in order. A thread that finds no emission in progress
 * sets emitting and delivers directly. Other threads append notifications to a shared queue under
 * the lock, and the emitting thread drains that queue in drainLoop before clearing the flag. The
 * volatile done flag is read without the lock as a fast path and, once set, blocks further input.
 */
package rx;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    final boolean delayError;
    /**
     * Guarded by this; true while one thread owns delivery to downstream.
     */
    boolean emitting;
    /**
     * Pending notifications, created lazily under the lock and taken whole by drainLoop.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    volatile boolean done;
    Disposable upstream;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription, so upstream is set once. Downstream receives
        // this wrapper, so its dispose calls pass through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }

        // A null item breaks the protocol: upstream is cancelled and a NullPointerException is
        // routed through onError.
        if (t == null) {
            this.upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }

            // another thread is emitting: queue the value for it to deliver
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.next(t));

                return;
            }

            this.emitting = true;
        }
        this.downstream.onNext(t);


        drainLoop();
    }

    // delivers queued notifications until the queue is empty or a terminal event was emitted
    void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }

            // accept returns true once it delivers a terminal notification; the loop then returns
            // without clearing emitting, so no thread delivers anything afterwards.
            if (q.accept(this.downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // A terminal call after done goes to the global RxJava error handler rather than
        // downstream.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q;
                this.done = true;
                q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = q;
                }

                Object err = NotificationLite.error(t);
                // With delayError the error waits behind queued items; otherwise setFirst writes
                // it into the head slot, so drainLoop meets it first and stops there.
                if (this.delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {
                this.done = true;
                // emitting is set together with done so that no concurrent call can deliver
                // alongside this error.
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = q;
                }
                // Completion is queued behind pending items so the emitting thread delivers it
                // after them.
                q.add(NotificationLite.complete());
                return;
            }

            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        // done is set before cancelling upstream, so onNext and onComplete calls arriving
        // afterwards are dropped.
        this.done = true;
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
