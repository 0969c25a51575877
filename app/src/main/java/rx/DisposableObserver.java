/*
 * Base observer that keeps its upstream subscription in an atomic reference, so subclasses can
 * cancel it through dispose and check isDisposed.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

public abstract class DisposableObserver<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts only the first subscription; a later one is disposed and reported, so
        // onStart runs at most once.
        if (EndConsumerHelper.setOnce(this.disposable, d, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed() {
        return disposable.get() == DisposableHelper.DISPOSED;
    }
}
