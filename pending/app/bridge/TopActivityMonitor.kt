/*
 * Watches which activity is in the foreground by registering an activity observer when start is
 * called. Each resume posts an ActivityChangeEvent to EventCenter that pairs the previously
 * resumed component with the new one. When the remembered component is stopped, it is cleared, so
 * the next event reports no previous component.
 */
package app.bridge

import android.app.IMiuiActivityObserver
import android.content.ComponentName
import android.content.Intent
import app.activity.ActivityChangeEvent
import app.zalneza.util.ActivityObserverUtil
import app.zalneza.util.EventCenter
import app.config.AbilityInterface
import app.util.Logger

class TopActivityMonitor : AbilityInterface {
    private var started = false
    private var lastComponent: ComponentName? = null
    private val observerRegistry = ActivityObserverUtil()

    override fun start() {
        if (!started) {
            // started takes the registration result, so if registration fails, a later start call
            // tries again.
            started = observerRegistry.registerObserver(activityObserver)
        }
    }

    private val activityObserver = object : IMiuiActivityObserver.a() {
        override fun activityPaused(intent: Intent) {}

        override fun activityResumed(intent: Intent) {
            // Holds the component that was resumed before this one, and it becomes the first
            // argument of the event.
            val newComponent = lastComponent
            lastComponent = intent.component
            val event = ActivityChangeEvent(newComponent, lastComponent)
            Logger.warn(tag, "send TopActivityChangeEvent:$event")
            EventCenter.instance.post(event)
        }

        override fun activityIdle(intent: Intent) {}

        override fun activityStopped(intent: Intent) {
            // The component is cleared only when the stopped activity is the one last resumed, and
            // stops of other activities leave it unchanged.
            if (lastComponent == intent.component) {
                lastComponent = null
                Logger.info(tag, "activityStopped clear lastComponent ${intent.component}")
            }
        }

        override fun activityDestroyed(intent: Intent) {}
    }

    companion object {
        val tag = "TopActivityMonitor"
    }
}
