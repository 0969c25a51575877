/*
 * Reports whether the launcher is the top activity, driven by top-activity change events from the
 * RxBus. The subscription starts when ConstraintTracker gets its first listener and ends when the
 * last one leaves. Each event is handled on an IO thread and turned into setState, which drops
 * repeats of the current value.
 */
package com.xiaomi.zalneza.trackers

import android.content.ComponentName
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent
import app.util.Logger
import com.xiaomi.zalneza.utils.RxBus
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LauncherResumeTracker : ConstraintTracker<Boolean>() {

    private var disposable: Disposable? = null

    override fun startTracking() {
        // Disposing first keeps a repeated start from leaving two subscriptions alive.
        disposable?.dispose()
        disposable = RxBus.getInstance()
            .observe(TopActivityChangeEvent::class.java)
            .observeOn(Schedulers.io())
            .subscribe { event -> onActivityChanged(event.prev, event.current) }
    }

    override fun stopTracking() {
        disposable?.dispose()
    }

    fun onActivityChanged(prev: ComponentName?, current: ComponentName?) {
        // Switches to or from this activity are skipped, so they never flip the state.
        if (prev?.className == "com.xiaomi.zalneza.ui.activity.UnVisibleActivity"
            || current?.className == "com.xiaomi.zalneza.ui.activity.UnVisibleActivity") {
            return
        }

        if (current == LAUNCHER_COMPONENT) {
            Logger.info(TAG, "on Launcher Resume")
            setState(true)
        } else {
            setState(false)
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_LauncherResumeTracker"
        private val LAUNCHER_COMPONENT = ComponentName("com.miui.home",
            "com.miui.home.launcher.Launcher")
    }
}
