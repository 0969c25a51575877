package com.xiaomi.zalneza.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.config2.TrackKeys
import app.util.Logger

/**
 * Opened for an app that is not installed (LaunchUtils.startJumpInstallApp): sends the user to the
 * app store page of the package named by the "package_name" extra, then closes.
 */
class JumpInstallAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pkg = intent.getStringExtra(TrackKeys.packageName)
        if (!pkg.isNullOrEmpty()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: Exception) {
                Logger.error("JumpInstallAppActivity", "no app store for $pkg: ${e.message}")
            }
        }
        finish()
    }
}
