/*
 * Shows the user's account ID and a bind button on a menstrual health authorization screen.
 * onCreate sets the title and asks AsyncRunner for the account ID. It does this through a
 * DataCallback wrapped in UiDataCallback and registered with accountHelper. On success the ID goes
 * into userIdTv, and on error the failure is only logged. Pressing the bind button stores false
 * under menstrualPrivacyDialog and closes the screen.
 */
package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.callback.DataCallback
import app.callback.RequestManager
import app.callback.UiDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.feature2.AsyncRunner
import app.util.Logger
import miuix.appcompat.app.AppCompatActivity
import app.resources.LayoutRes
import resources.StringIds
import resources.ViewIds
import app.util.KvUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ResourceUtils

class HealthAuthorizeMenstrualActivity : AppCompatActivity() {
    private val tag = HealthAuthorizeMenstrualActivity::class.java.simpleName
    private lateinit var userIdTv: TextView
    private lateinit var menstrualBindBtn: TextView
    private val accountHelper = RequestManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_health_authorize_menstrual)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(ResourceUtils.getStringById(StringIds.health_authorize_menstrual_title))
        }
        userIdTv = findViewById<View?>(ViewIds.health_id_tv) as TextView
        AsyncRunner.getAccountId(
            accountHelper.register(
                UiDataCallback(object : DataCallback<String> {
                    override fun onSuccess(accountId: String) {
                        Logger.info(this@HealthAuthorizeMenstrualActivity.tag, "getXiaoAccountId success")
                        // The text is the literal ID, a space and the account ID, so an accountId
                        // of 123 shows "ID 123".
                        userIdTv.setText("ID" + " " + accountId)
                    }

                    override fun onError(errorInfo: ErrorResult) {
                        Logger.error(this@HealthAuthorizeMenstrualActivity.tag, "getXiaoAccountId failed " + errorInfo.debugMsg)
                    }
                })
            )
        )
        menstrualBindBtn = findViewById<View?>(ViewIds.menstrual_health_bind_tv) as TextView
        menstrualBindBtn.setOnClickListener { view: View? -> this.onBindClick(view) }
    }

    /**
     * Writes the flag through KvUtils with the context from ContextUtil before finishing, so the
     * value is stored beyond this activity's lifetime.
     */
    private fun onBindClick(view: View?) {
        KvUtils.putBoolean(
            ContextUtil.getContext(), "menstrualPrivacyDialog", false
        )
        finish()
    }
}
