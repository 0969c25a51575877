/*
 * Watches AccountManager for account changes and reacts to logins. addOnAccountsUpdatedListener
 * registers one listener, guarded by isRegister, and records the current Xiaomi account name in
 * miAccountId as a baseline; removeOnAccountsUpdatedListener clears the flag and unregisters. On
 * each callback the listener does nothing if the core process started five seconds ago or less.
 * Otherwise it picks one of three branches: a login-button login, a work-attendance login within
 * the last minute, or a plain account change, and each can force an engine pull. It ends by
 * refreshing miAccountId, so the next callback compares against the latest account.
 */
package com.xiaomi.zalneza.utils

import app.util.KvUtils
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import com.xiaomi.zalneza.access.EngineServiceProxy
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.util.ThreadUtil
import app.util.SyncTrigger as UnitePullType
import app.recommend3.HighScoreType as TempHighScoreTargetType
import app.recommend3.WidgetTempHighScoreUtil
import app.zalneza.util.AccountUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.xiaomi.aireco.utils.ContextUtil

/**
 * 账号列表帐号更新监听
 */
object AccountListerUtil {

    private const val TAG = "ZalneZaEngine_AccountListerUtil"
    private var miAccountId: String? = null
    /**
     * Milliseconds; compared against the time elapsed since start_core_process_time.
     */
    private const val fiveSeconds = 5000

    fun addOnAccountsUpdatedListener(context: Context) {
        // The flag is set only after the AccountManager call succeeds, so a failed attempt can be
        // retried.
        if (isRegister) {
            Logger.info(TAG, "already addOnAccountsUpdatedListener")
            return
        }
        try {
            val accountManager = AccountManager.get(context)
            // Takes the baseline before registering, because the immediate callback below already
            // compares against it.
            miAccountId = AccountUtil.getXiaomiAccountName(context)
            // A null handler delivers callbacks on the main thread, and true makes the listener
            // fire at once with the current accounts; that first call goes through the same
            // checks.
            accountManager.addOnAccountsUpdatedListener(updateListener, null, true)
            isRegister = true
            Logger.info(TAG, "addOnAccountsUpdatedListener")
        } catch (e: Exception) {
            isRegister = false
            Logger.errorWithThrowable(TAG, "addOnAccountsUpdatedListener error", e)
        }
    }

    /**
     * Clears the flag before unregistering, so a later add call registers again.
     */
    fun removeOnAccountsUpdatedListener(context: Context) {
        isRegister = false
        val accountManager = AccountManager.get(context)
        accountManager.removeOnAccountsUpdatedListener(updateListener)
        Logger.info(TAG, "removeOnAccountsUpdatedListener")
    }

    private var isRegister = false

    private var updateListener = OnAccountsUpdateListener { accounts ->
        val accParcelable = accounts as Array<Account>?
        Logger.info(
            TAG,
            "onAccountsUpdateListener: isNullOrEmpty = ${accParcelable.isNullOrEmpty()}"
        )

        // If the key is missing, the default is now, so the difference is about zero and the
        // callback is skipped. With a stored 10,000, now 14,000 gives 4,000 and is skipped; now
        // 15,001 passes.
        val timeStamp = KvUtils.getLong3(
            ContextUtil.getContext(), "start_core_process_time",
            System.currentTimeMillis()
        )

        val isTimePass = System.currentTimeMillis() - timeStamp > fiveSeconds

        // Returns before the final line, so miAccountId keeps its old value and the change is
        // still detected on a later callback.
        if (!isTimePass) {
            Logger.info(TAG, "isTimePass == false")
            return@OnAccountsUpdateListener
        }

        val isPullMessage: Boolean
        // For a non-empty list, only the first account's name is compared with the baseline. The
        // engine is flagged for an update even when the name is unchanged.
        if (accParcelable != null && accParcelable.isNotEmpty()) {
            isPullMessage = accParcelable[0].name != miAccountId
            KvUtils.putBoolean(
                ContextUtil.getContext(),
                "need_update_aivs_engine", true
            )
        } else {
            // For an empty or null list, a pull happens unless the baseline is the literal "-1".
            isPullMessage = "-1" != miAccountId
        }

        // Read fresh on each callback; the branch that uses each flag resets it to false after
        // handling.
        val isLoginButton = KvUtils.getBoolean3(
            ContextUtil.getContext(),
            "account_login", false
        )

        val isWorkAttendanceLogin = KvUtils.getBoolean3(
            ContextUtil.getContext(),
            "work_attendance_login", false
        )

        val loginTimeStamp = KvUtils.getLong3(
            ContextUtil.getContext(),
            "work_attendance_login_time", 0
        )

        Logger.info(
            TAG,
            "isLoginButton = $isLoginButton , isPull = $isPullMessage, " +
                "workAttendance = $isWorkAttendanceLogin , isTimePass = $isTimePass"
        )

        // The login-button branch runs first and needs a non-empty list. It clears stored user
        // actions for the login message, gives that message a temporary score of 100, forces a
        // pull and sends a LOGIN user-guide event.
        if (isLoginButton && accParcelable != null && accParcelable.isNotEmpty()) {
            // Runs on a worker thread, so the deletion is not ordered against the pull launched
            // below.
            ThreadUtil.postOnWorkThread {
                val loginDeleteCount =
                    AppDatabase.getInstance().messageUserActionDao
                        .deleteUserActionId(OtConstants.LOGIN_MESSAGE_ID)
                Logger.info(TAG, "account deleteCount = $loginDeleteCount")
            }
            WidgetTempHighScoreUtil.setTempHighScore(
                TempHighScoreTargetType.messageId,
                OtConstants.LOGIN_MESSAGE_ID, 100
            )
            CoroutineScope(Dispatchers.IO).launch {
                EngineServiceProxy.pull(UnitePullType.Force)
            }
            // Each event gets a new trace id from CommonUtils.
            val message = EventMessage.newBuilder()
                .setUserGuideEvent(
                    UserGuideEvent.newBuilder()
                        .setContentType(UserGuideEvent.ContentType.LOGIN)
                        .build()
                )
                .setTraceId(CommonUtils.getUuid())
                .setTimestamp(System.currentTimeMillis())
                .build()
            EngineServiceProxy.triggerEvent(message, 4)
            // Cleared so later callbacks do not repeat this branch.
            KvUtils.putBoolean(ContextUtil.getContext(), "account_login", false)
        } else if (isWorkAttendanceLogin && System.currentTimeMillis() - loginTimeStamp < 60 * 1000 &&
            accParcelable != null && accParcelable.isNotEmpty()
        ) {
            // Reached only if the login time is under 60,000 ms old: 30 s ago qualifies, 90 s ago
            // falls through to the isPullMessage check. A missing time defaults to 0, which never
            // qualifies.
            ThreadUtil.postOnWorkThread {
                val info = KvUtils.getString3(
                    ContextUtil.getContext(),
                    "attendance_info", ""
                )
                // The attendance update and forced pull happen only when no attendance info is
                // stored; otherwise this branch does not pull.
                if (info.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        Logger.info(TAG, "updateWorkAttendance")
                        EngineServiceProxy.updateWorkAttendance()
                        EngineServiceProxy.pull(UnitePullType.Force)
                    }
                }
                // Marks the login message finished as well, since the user is now signed in.
                Logger.info(TAG, "markFinishByLogin = ${MessageRecordRepository.getInstance().markFinishImmediately(OtConstants.LOGIN_MESSAGE_ID)}")
                val loginDeleteCount =
                    AppDatabase.getInstance().messageUserActionDao
                        .deleteUserActionId(OtConstants.WOEK_ATTENDANCE_GUIDE_MESSAGE_ID)
                Logger.info(
                    TAG,
                    "WOEK_ATTENDANCE_GUIDE_MESSAGE_ID deleteCount = $loginDeleteCount"
                )
            }
            // Cleared on the calling thread right away, before the worker task above has run.
            KvUtils.putBoolean(
                ContextUtil.getContext(),
                "work_attendance_login", false
            )
            WidgetServiceProxy.refreshCurrentMessage(OtConstants.WOEK_ATTENDANCE_GUIDE_MESSAGE_ID)
        } else if (isPullMessage) {
            Logger.info(TAG, "OnAccountsUpdateListener pullMessage")
            // A plain account change only forces a pull, with no stored state touched.
            CoroutineScope(Dispatchers.IO).launch {
                EngineServiceProxy.pull(UnitePullType.Force)
            }
        }

        // Refreshes the baseline after whichever branch ran, or none.
        miAccountId = AccountUtil.getXiaomiAccountName(ContextUtil.getContext())
    }
}
