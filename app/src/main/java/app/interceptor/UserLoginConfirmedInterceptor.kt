/*
 * Keeps the login confirmed education message only when the triggering event fits. Otherwise
 * TopicMessageInterceptor removes every record of that topic from the primary list.
 */
package app.interceptor

import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import app.util.Logger

class UserLoginConfirmedInterceptor : TopicMessageInterceptor() {
    companion object {
        private const val TAG = "ZalneZaEngine_UserLoginConfirmedInterceptor"
    }

    override val topics: List<String>
        get() = listOf("user_education.fill_in_personalInfo.user_login_confirmed")

    override fun filterMessages(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): List<LocalMessageRecord> {
        val newMsg = mutableListOf<LocalMessageRecord>()
        val userLoginConfirmed = mutableListOf<LocalMessageRecord>()

        // intercept passes only records of the single topic, so this collects all of them; at most
        // the first is returned.
        newMessages.forEach {
            if (it.topicName == "user_education.fill_in_personalInfo.user_login_confirmed") {
                userLoginConfirmed.add(it)
            }
        }

        // Keep the message only for a login guide event with a logged-in account
        if (userLoginConfirmed.isNotEmpty()
            && message?.eventCase == EventMessage.EventCase.USER_GUIDE_EVENT
            && AccountUtil.getXiaomiAccountName(ContextUtil.getContext()) != "-1"
            && message?.userGuideEvent?.getContentType() == UserGuideEvent.ContentType.LOGIN
        ) {
            // A null message fails the event-case check, and the account name is looked up only
            // after the first two checks pass; any other content type or an account name equal to
            // "-1" drops the record.
            newMsg.add(userLoginConfirmed[0])
        }

        Logger.info(
            TAG,
            "message before filter = ${newMessages.map { it.id }}, message" +
                " after filter = ${newMsg.map { it.id }}"
        )
        return newMsg
    }

}
