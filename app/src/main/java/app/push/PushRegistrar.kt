/*
 * Registers for push through MiPush and decides whether to tell a RegIdCallback that the pairing
 * of account and regId has changed. The callback is the one shared piece of state.
 * registerWithCallback sets it and unregister clears it. register starts push registration and
 * reads three things: the stored UserRegId JSON, the current account name and the current regId.
 * It then picks one of several branches and may call onRegIdChanged at most once. Every call ends
 * by starting push receipt and installing PushLogger, whichever branch ran.
 */
package app.push

import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.calremex.AivsEngine
import app.util.JsonHelper
import app.util.KvUtils
import com.xiaomi.zalneza.support.push.UserRegId
import com.xiaomi.mipush.sdk.MiPushClient
import app.util.Logger
import pushlog.PushLogInterface

object PushRegistrar {
    private var callback: RegIdCallback? = null

    /**
     * Nothing happens outside the main process or when CtaUtil.isCtaNeeded() is true; in those
     * cases any earlier callback is kept and register is not run.
     */
    fun registerWithCallback(c: RegIdCallback) {
        if (!app.zalneza.util.ProcessUtils.isMainProcess(ContextUtil.getContext())) {
            return
        }
        if (!CtaUtil.isCtaNeeded()) {
            callback = c
            register()
        }
    }

    fun register() {
        Logger.info("ZalneZaEngine_PushHelper", "register")
        //注册推送服务
        MiPushClient.registerPush(ContextUtil.getContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
        var userRegId: UserRegId? = null
        // The stored value is expected to be UserRegId JSON; when nothing is stored it falls back
        // to the empty default.
        val userIdAndRegId = KvUtils.getString3(ContextUtil.getContext(), "mi_push_reg_id", "")
        val userId = AccountUtil.getXiaomiAccountName(ContextUtil.getContext())
        val regId = MiPushClient.getRegId(ContextUtil.getContext())
        //本地存储的用户信息，解析失败时视为首次存入
        try {
            // A parse failure is caught and leaves userRegId null, so that case goes down the same
            // first-time path as a missing record.
            userRegId = JsonHelper.fromJson(userIdAndRegId, UserRegId::class.java)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_PushHelper", "parse json to UserRegId error ", e)
        }
        if (userRegId == null || userRegId.userId.isNullOrEmpty()) { //用户信息首次存入，注册regId
            if ("-1" != userId && !regId.isNullOrEmpty()) {
                Logger.info("ZalneZaEngine_PushHelper", "regId: $regId")
                if (callback != null) {
                    callback?.onRegIdChanged(userId, regId)
                }
            }
        } else { //原本存在用户信息
            // This is a substring test on the stored userId string, not an equality test.
            val containNewUserId: Boolean = userRegId.userId!!.contains(userId)
            if (!containNewUserId) { //新的userId不在原本存储的userId中
                // The account differs and a regId was already stored, so only the old user is
                // reported, with an empty regId. The new user is not reported in this call.
                if (!userRegId.regId.isNullOrEmpty()) {
                    val oldUserId = userRegId.userId
                    if (oldUserId != null && "-1" != oldUserId) {
                        if (callback != null) {
                            callback?.onRegIdChanged(oldUserId, "")
                        }
                    }
                } else {
                    //新的userId注册
                    if ("-1" != userId && !regId.isNullOrEmpty()) {
                        Logger.info("ZalneZaEngine_PushHelper", "regId: $regId")
                        if (callback != null) {
                            callback?.onRegIdChanged(userId, regId)
                        }
                    }
                }
            } else {
                //原本存储的regId为空或不包含新的regId时，注册新的regId
                val containRegId: Boolean =
                    !userRegId.regId.isNullOrEmpty() && !regId.isNullOrEmpty() && userRegId.regId!!.contains(regId)
                // The callback fires only when three things hold: the current regId is non-empty
                // and not contained in the stored regId, and userId is not "-1".
                if (!(containRegId || "-1" == userId || regId.isNullOrEmpty())) {
                    if (callback != null) {
                        callback?.onRegIdChanged(userId, regId)
                    }
                }
            }
        }
        AivsEngine.getInstance().startReceivePush()
        com.xiaomi.mipush.sdk.Logger.setLogger(ContextUtil.getContext(), PushLogger())
    }

    /**
     * With the callback cleared first, later register calls notify no one until
     * registerWithCallback runs again.
     */
    fun unregister() {
        //解注册推送服务
        callback = null
        MiPushClient.unregisterPush(ContextUtil.getContext())
    }

    fun refreshSubscription() {
        AivsEngine.getInstance().startReceivePush()
    }

    /**
     * Sends MiPush SDK log output to Logger under the same tag as this object.
     */
    class PushLogger : PushLogInterface {
        override fun info(message: String) {
            Logger.info("ZalneZaEngine_PushHelper", message)
        }

        override fun error(message: String, throwable: Throwable) {
            Logger.errorWithThrowable("ZalneZaEngine_PushHelper", message, throwable)
        }
    }

    interface RegIdCallback {
        /**
         * userId 或 regId发生变化时调用
         * @param userId 账号ID
         * @param regId  如果regId为空字符串，说明需要给userId解注册
         */
        fun onRegIdChanged(userId: String, regId: String)
    }
}
