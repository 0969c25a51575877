/*
 * Keeps a user_login_confirmed record only when the incoming event is a user-guide event with
 * LOGIN content type and AccountUtil's account id is not "-1". In every other case the result is
 * empty, so the base class removes all such records from the context.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.utils.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil

/**
 * 召回拦截器-user_login_confirmed主题，仅在登录引导事件且帐号已登录时保留user_login_confirmed
 */
class UserLoginConfirmedInterceptor : MessageInterceptorByTopics() {

    companion object {
        private const val TAG = "ZalneZaEngine_UserLoginConfirmedInterceptor"
    }

    override fun getTopics() = listOf("user_education.fill_in_personalInfo.user_login_confirmed")

    override fun filterMessage(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): List<LocalMessageRecord> {
        val messageRecords = ArrayList<LocalMessageRecord>()
        val filterMessageRecords = ArrayList<LocalMessageRecord>()
        // The base class already passes only this topic, so this check repeats its filter.
        newMessages.forEach{record ->
            if (record.topicName == "user_education.fill_in_personalInfo.user_login_confirmed"){
                filterMessageRecords.add(record)
            }
        }

        // 登录引导事件且当前帐号已登录时，保留user_login_confirmed
        if (filterMessageRecords.isNotEmpty() && message?.eventCase == EventMessage.EventCase.USER_GUIDE_EVENT
            && AccountUtil.getXiaomiAccountId(ContextUtil.getContext()) != "-1"
            && message.userGuideEvent.contentType == UserGuideEvent.ContentType.LOGIN){
            // A null message fails the eventCase comparison first, so message is non-null when
            // userGuideEvent is read; with several matching records only the first is kept.
            messageRecords.add(filterMessageRecords[0])
        }

        // Logs the ids of all records passed in against the ids of the records returned.
        Logger.info(TAG, "message before filter = ${newMessages.map { it.id }}, " +
                "message after filter = ${messageRecords.map { it.id }}")
        return messageRecords
    }
}
