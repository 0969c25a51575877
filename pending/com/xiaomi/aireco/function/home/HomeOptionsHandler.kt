/*
 * Turns a home-screen options menu selection into an activity launch: the privacy manager screen,
 * a view of the agreement page, the user-experience screen, or a bug-report intent for this
 * package. It returns true when one of those four ids was handled. For any other id it logs and
 * returns false, so the caller can pass the item on.
 */
package com.xiaomi.aireco.function.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.xiaomi.aireco.function.experience.UserExperienceActivity
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.aireco.ui.activity.PrivacyManagerActivity

object HomeOptionsHandler {
    fun handleOptionsItemSelected(activity: Activity, item: MenuItem): Boolean {
        Logger.info("ZalneZaEngine_HomeOptionsHandler", "handleOptionsItemSelected itemId = " + item.itemId)
        when (item.itemId) {
            R.id.privacy -> activity.startActivity(
                Intent(activity, PrivacyManagerActivity::class.java)
            )
            R.id.agreement -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/agreement.html")
                )
            )
            R.id.experience -> activity.startActivity(
                Intent(
                    activity, UserExperienceActivity::class.java
                )
            )
            R.id.feedback -> {
                // The bug-report action is implicit, so whichever app handles that action receives
                // it. The extras carry an index, this package name and the localized app title.
                val intentFeedback = Intent("miui.intent.action.BUGREPORT").apply {
                    putExtra("index", "1")
                    putExtra("packageName",
                        "com.xiaomi.aireco")
                    putExtra(
                        "appTitle ",
                        activity.getString(R.string.app_name)
                    )
                }
                activity.startActivity(intentFeedback)
            }
            else -> {
                Logger.error("ZalneZaEngine_HomeOptionsHandler",
                    "handleOptionsItemSelected failed unknown itemId = " + item.itemId)
                return false
            }
        }
        return true
    }
}
