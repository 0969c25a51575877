/*
 * Base ViewModel that ties RxJava subscriptions and coroutines to the ViewModel's lifetime.
 * subscribeWithComposite subscribes an Observable through a callback observer and records the
 * resulting Disposable in a CompositeDisposable that is created on first use. onCleared disposes
 * everything recorded there. launchUI runs suspend blocks in viewModelScope, which the lifecycle
 * library cancels when the ViewModel is cleared.
 */
package com.xiaomi.zalneza.function.feature.comm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 使用 CompositeDisposable 管理 rxjava 的订阅集合，在 onCleared() 中进行取消订阅，防止泄漏
 * 提供了订阅并添加 Disposable 的拓展函数，可按需使用
 */
open class BaseDisposableViewModel : ViewModel() {
    /**
     * This stays null until the first subscription, so a subclass that never subscribes allocates
     * nothing and onCleared skips disposal.
     */
    private var disposables: CompositeDisposable? = null

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    protected fun <T : Any> Observable<T>.subscribeWithComposite(
        onNext: ((T) -> Unit) = {},
        onError: ((Throwable) -> Unit) = {},
        onComplete: (() -> Unit) = {},
    ) {
        // subscribeWith returns the CallbackObserver it was given, and that observer is itself a
        // Disposable, so it can be stored for disposal in onCleared.
        val disposable = this.subscribeWith(CallbackObserver(onNext, onError, onComplete))
        addDisposable(disposable)
    }

    protected fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    override fun onCleared() {
        disposables?.dispose()
    }

    private class CallbackObserver<T : Any> (
        private val onNext: ((T) -> Unit),
        private val onError: ((Throwable) -> Unit),
        private val onComplete: (() -> Unit),
    ): DisposableObserver<T>() {
        override fun onNext(t: T) {
            onNext.invoke(t)
        }

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }

        override fun onComplete() {
            onComplete.invoke()
        }
    }
}
