/*
 * Reports whether the launcher component is the resumed activity. startTracking subscribes to
 * TopActivityChangeEvent on the IO scheduler, and each event passes through
 * onResumedActivityChanged, which publishes true or false with setValue. The subscription exists
 * only between startTracking and stopTracking, which the base class calls as listeners are added
 * and removed.
 */
package engine.trackers

import android.content.ComponentName
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent
import app.zalneza.util.EventCenter
import app.util.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LauncherResumeTracker : StateTracker<Boolean>() {
    private var disposable: Disposable? = null

    companion object {
        private const val TAG = "ZalneZaEngine_LauncherResumeTracker"
        private const val UN_VISIBLE_ACTIVITY = "com.xiaomi.zalneza.ui.activity.UnVisibleActivity"
        private val LAUNCHER_COMPONENT = ComponentName(
            "com.miui.home",
            "com.miui.home.launcher.Launcher"
        )
    }

    override fun startTracking() {
        // Disposing any earlier subscription first keeps a repeated start from delivering each
        // event twice.
        disposable?.dispose()
        disposable = EventCenter.getInstance().observe(TopActivityChangeEvent::class.java)
            .observeOn(Schedulers.io())  // 指定订阅线程
            .subscribe { handleActivityEvent(it) }
    }

    fun onResumedActivityChanged(previousApp: ComponentName?, currentApp: ComponentName?) {
        // A skipped event leaves the value unchanged. For example, launcher, then
        // UN_VISIBLE_ACTIVITY, then launcher again keeps the value true and notifies nothing.
        if (previousApp?.className?.equals(UN_VISIBLE_ACTIVITY) == true
            || currentApp?.className?.equals(UN_VISIBLE_ACTIVITY) == true
        ) {
            //跳过后台Activity事件
            return
        }

        if (currentApp == LAUNCHER_COMPONENT) {
            Logger.info(TAG, "on Launcher Resume")
            setValue(true)
        } else {
            setValue(false)
        }
    }

    private fun handleActivityEvent(event: TopActivityChangeEvent) {
        onResumedActivityChanged(
            event.prev, event.current
        )
    }

    override fun stopTracking() {
        disposable?.dispose()
    }
}
