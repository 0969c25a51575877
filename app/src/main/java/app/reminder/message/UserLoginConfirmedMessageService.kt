/*
 * Emits one login-confirmed user-education record when a user-guide login event arrives and an
 * account is signed in. updateFromTrigger sets three flags from the event and the account lookup,
 * and logs them. Only when all three hold does it return a list with one record from
 * ReminderMessageFactory.createUserLoginMessage; otherwise the result is empty. Old records are
 * neither read nor deleted.
 */
package app.reminder.message

import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import app.reminder2.ReminderMessageFactory
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import app.util.Logger

class UserLoginConfirmedMessageService : TriggerMessageService {
    companion object {
        private const val TAG = "ZalneZaEngine_UserLoginConfirmedMessageService"
    }

    override val topics: List<String>
        get() = listOf("user_education.fill_in_personalInfo.user_login_confirmed")

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        var isLogin = false
        var isTriggerMessage = false
        if (eventMessage.eventCase == EventMessage.EventCase.USER_GUIDE_EVENT) {
            isTriggerMessage = true
        }

        // contentType is read whether or not the event is a user-guide event. isLogin alone never
        // produces output.
        if (eventMessage.userGuideEvent.contentType == UserGuideEvent.ContentType.LOGIN) {
            isLogin = true
        }
        // An account name of "-1" is treated as signed out; any other value counts as signed in.
        val accountUtil = AccountUtil.getXiaomiAccountName(
            ContextUtil.getContext()
        ) != "-1"
        Logger.info(
            TAG,
            "eventCase = " + eventMessage.eventCase + " , contentType = " + eventMessage.userGuideEvent.contentType
        )
        Logger.info(
            TAG,
            "isTriggerMessage = $isTriggerMessage , isLogin = $isLogin , accountUtil = $accountUtil"
        )
        // All three flags must be true. A login event with no signed-in account returns an empty
        // result.
        if (isTriggerMessage && isLogin && accountUtil) {
            val newMessageRecordEntities: MutableList<LocalMessageRecord> =
                ArrayList()
            newMessageRecordEntities.add(
                ReminderMessageFactory.createUserLoginMessage()
            )
            return MessageServiceResult(newMessageRecordEntities)
        }
        return MessageServiceResult()
    }
}
