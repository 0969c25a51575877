/*
 * Tracks the foreground activity by registering an activity observer and posting a
 * TopActivityChangeEvent on the event bus each time an activity resumes. Registration happens only
 * through updateState. lastComponent is the state shared between the resume and stop callbacks, so
 * each event carries both the previous and the new component.
 */
package com.xiaomi.aireco.core

import android.app.IMiuiActivityObserver
import android.content.ComponentName
import android.content.Intent
import com.xiaomi.zalneza.core.comm.IAbility
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent
import app.util.Logger
import com.xiaomi.zalneza.utils.ActivityObserverUtil
import app.zalneza.util.EventCenter

class TopActivityMonitor : IAbility {
    private val observerUtil = ActivityObserverUtil()

    /**
     * Stays false if registration returned false, so the next updateState call tries again.
     */
    private var registered = false

    private var lastComponent: ComponentName? = null

    override fun updateState() {
        if (!registered) {
            registered = observerUtil.registerActivityObserver(observer)
        }
    }

    private val observer: IMiuiActivityObserver = object : IMiuiActivityObserver.Stub() {
        override fun activityResumed(ops: Intent) {
            val curComponent = lastComponent
            lastComponent = ops.component
            val event = TopActivityChangeEvent(
                curComponent,
                ops.component
            )

            Logger.info(TAG, "send TopActivityChangeEvent:$event")
            EventCenter.getInstance().post(event)
        }

        override fun activityStopped(ops: Intent) {
            // Clears only when the stopped activity is the last resumed one. For example, after A
            // and then B resume, B stopping makes the next resume report null as its previous
            // component.
            if (lastComponent == ops.component) {
                lastComponent = null
                Logger.debug(TAG, "activityStopped clear lastComponent ${ops.component}")
            }
        }

        override fun activityPaused(ops: Intent) {
        }

        override fun activityDestroyed(ops: Intent) {
        }

        override fun activityIdle(ops: Intent) {
        }
    }

    companion object {
        val TAG = TopActivityMonitor::class.java.simpleName
    }
}
