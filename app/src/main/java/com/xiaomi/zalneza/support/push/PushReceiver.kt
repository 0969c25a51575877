/*
 * Receives MiPush callbacks. Notification arrivals, notification clicks and pass-through messages
 * all go to handleMessage, which logs the message and then either runs login handling or reports a
 * statistic string. A register result with command "register" and result code 0 stores the first
 * command argument as regId and starts push reception on the engine. Login handling depends on
 * CtaUtil: when CTA is needed it unregisters from push, otherwise it refreshes the subscription.
 */
package com.xiaomi.zalneza.support.push

import android.content.Context
import app.zalneza.util.CtaUtil
import app.calremex.AivsEngine
import app.onetrack3.StatisticsReporter
import app.push.PushRegistrar
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import app.util.Logger

class PushReceiver : PushMessageReceiver() {
    /**
     * Set only by a successful register result, and left null there when the command carries no
     * arguments; it is held per receiver instance.
     */
    private var regId: String? = null

    private fun handlePushLogin(context: Context) {
        // Returning right after unregister means that while CTA is needed a "Login" push never
        // reaches refreshSubscription.
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "handlePushLogin, cta not allowed!")
            PushRegistrar.unregister()
            return
        }
        Logger.info(TAG,"handlePushLogin, start engine")
        PushRegistrar.refreshSubscription()
    }

    fun handleMessage(context: Context, miPushMessage: MiPushMessage, isPassThrough: Boolean, isClicked: Boolean) {
        val content: String = miPushMessage.content
        Logger.info(TAG,
            "NotificationReceiver  " +
                    "message: $content " +
                    "isPassThrough: $isPassThrough " +
                    "isClicked: $isClicked")
        Logger.debug(TAG, miPushMessage.toString())
        // A "Login" push triggers the login handling; any other push is only reported
        if ("Login" == content) {
            // Only the bare content is reported for a login push, not the message fields sent for
            // other pushes.
            StatisticsReporter.send(content)
            handlePushLogin(context)
        } else {
            // Fields are joined as "messageId=…,title=…,description=…,content=…", and a null field
            // appears as the text "null" through Kotlin string templates.
            val statistic = "messageId=${miPushMessage.messageId}," +
                    "title=${miPushMessage.title}," +
                    "description=${miPushMessage.description}," +
                    "content=${miPushMessage.content}"
            Logger.info(TAG, "statistic=$statistic")
            StatisticsReporter.send(statistic)
        }
    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        Logger.info(TAG, "onReceiveRegisterResult message=$message")
        val command: String? = message.command
        val arguments: List<String>? = message.commandArguments
        // cmdArg1 is null when the argument list is null or empty.
        val cmdArg1 = if ((arguments != null) && arguments.isNotEmpty()) {
            arguments[0]
        } else {
            null
        }
        // Other commands and non-zero result codes are only logged above; regId keeps its previous
        // value.
        if ("register" == command && message.resultCode == 0L) {
            regId = cmdArg1
            Logger.info(TAG, "onReceiveRegisterResult register success")
            Logger.debug(TAG, "onReceiveRegisterResult mRegId=$regId")
            // Push reception on the engine starts only after registration has succeeded.
            AivsEngine.getInstance().startReceivePushNow()
        }
    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Logger.info(TAG, "onCommandResult message=$message")
    }

    override fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage) {
        // The three message callbacks differ only in the two flags, which handleMessage uses only
        // in its log line.
        handleMessage(context, miPushMessage, isPassThrough = false, isClicked = false)
    }

    override fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage) {
        handleMessage(context, miPushMessage, isPassThrough = false, isClicked = true)
    }

    override fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage) {
        handleMessage(context, miPushMessage, isPassThrough = true, isClicked = false)
    }

    companion object {
        private const val TAG = "PushReceiver"
    }
}
