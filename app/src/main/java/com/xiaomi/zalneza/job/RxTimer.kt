/*
 * Keeps one shared timer subscription in a process-wide object, so any caller can stop it with
 * cancelTimer.
 */
package com.xiaomi.zalneza.job

import app.util.Logger

import io.reactivex.rxjava3.disposables.Disposable

import java.util.LinkedHashSet

object RxTimer {
    private val mListeners: MutableSet<Any> = LinkedHashSet()
    private var disposable: Disposable? = null

    /**
     * 取消定时器
     */
    fun cancelTimer() {
        Logger.info("RxTimer", "cancelTimer")
        // Disposes and clears only a live subscription, so repeated calls do nothing.
        if (disposable != null && disposable?.isDisposed != true) {
            disposable?.dispose()
            disposable = null
        }
    }
}
