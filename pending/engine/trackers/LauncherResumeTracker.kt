package engine.trackers

import android.content.ComponentName
import app.activity.ActivityChangeEvent
import app.zalneza.util.EventCenter
import app.util.Logger
import reactive.AppSchedulers
import reactive.EventSubscription

/**
 * Reports true while the launcher component is the resumed activity.
 */
class LauncherResumeTracker : StateTracker<Boolean>() {
    private var disposable: EventSubscription? = null

    companion object {
        private const val TAG = "ZalneZaEngine_LauncherResumeTracker"
        private const val UN_VISIBLE_ACTIVITY = "com.xiaomi.zalneza.ui.activity.UnVisibleActivity"
        private val LAUNCHER_COMPONENT = ComponentName(
            "com.miui.home",
            "com.miui.home.launcher.Launcher"
        )
    }

    override fun startTracking() {
        // Drops any earlier subscription so a restart never leaves two active.
        disposable?.dispose()
        disposable = EventCenter.getDefault().getEventSource(ActivityChangeEvent::class.java)
            .observeOn(AppSchedulers.background())  // 指定订阅线程
            .subscribe { handleActivityEvent(it) }
    }

    fun onResumedActivityChanged(previousApp: ComponentName?, currentApp: ComponentName?) {
        // Transitions from or to the hidden activity are ignored, and the last state is kept.
        if (previousApp?.className?.equals(UN_VISIBLE_ACTIVITY) == true
            || currentApp?.className?.equals(UN_VISIBLE_ACTIVITY) == true
        ) {
            //跳过后台Activity事件
            return
        }

        // Any other resumed component, including null, reports false.
        if (currentApp == LAUNCHER_COMPONENT) {
            Logger.info(TAG, "on Launcher Resume")
            setValue(true)
        } else {
            setValue(false)
        }
    }

    private fun handleActivityEvent(event: ActivityChangeEvent) {
        onResumedActivityChanged(
            event.previous, event.current
        )
    }

    override fun stopTracking() {
        disposable?.dispose()
    }
}
