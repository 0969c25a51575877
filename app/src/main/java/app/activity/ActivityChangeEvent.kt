/*
 * Holds two possibly null component names; isAppChanged is true when their package names differ,
 * so one null side against a non-null one counts as a change.
 */
package app.activity

import android.content.ComponentName

class ActivityChangeEvent(
    val previous: ComponentName?,
    val current: ComponentName?
) {

    val isAppChanged get() = previous?.packageName != current?.packageName

    override fun toString(): String {
        return "TopActivityChangeEvent(prev=$previous, current=$current," +
                "appChanged=$isAppChanged)"
    }
}
