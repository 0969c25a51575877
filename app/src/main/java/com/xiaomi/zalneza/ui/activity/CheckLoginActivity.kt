package com.xiaomi.zalneza.ui.activity

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.util.Logger
import app.zalneza.util.AccountUtil
import miuix.appcompat.app.AppCompatActivity
import res.R

/**
 * Base of the pages whose content needs the Xiaomi account: checkLogin confirms the account or
 * opens the account's login page, and the outcome reaches onLogin.
 */
open class CheckLoginActivity : AppCompatActivity() {

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val loggedIn = result.resultCode == Activity.RESULT_OK &&
            AccountUtil.isValidMiAccount(applicationContext)
        Logger.info(TAG, "login page result = ${result.resultCode}, loggedIn = $loggedIn")
        onLogin(loggedIn)
    }

    /**
     * Confirms the account, opening the login page when there is none or it needs its password;
     * needToast shows a toast when the login cannot be started.
     */
    fun checkLogin(needToast: Boolean) {
        Logger.info(TAG, "checkLogin needToast = $needToast")
        AccountUtil.startMiLoginOrConfirmPwd(this, "i.ai.mi.com") { success, loginIntent ->
            runOnUiThread {
                if (isFinishing || isDestroyed) {
                    return@runOnUiThread
                }
                when {
                    success -> onLogin(true)
                    loginIntent != null -> loginLauncher.launch(loginIntent)
                    else -> {
                        if (needToast) {
                            Toast.makeText(this, R.string.network_request_failure, Toast.LENGTH_SHORT).show()
                        }
                        onLogin(false)
                    }
                }
            }
        }
    }

    open fun onLogin(isLogined: Boolean) {
        Logger.info(TAG, "onLogin isLogined = $isLogined")
    }

    companion object {
        private const val TAG = "ZalneZaEngine_CheckLoginActivity"
    }
}
