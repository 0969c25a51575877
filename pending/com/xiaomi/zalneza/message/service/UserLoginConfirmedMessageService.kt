/*
 * Emits the login-confirmed guide message on a user-guide LOGIN event when an account id other
 * than "-1" is present. Otherwise it returns an empty result.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.login.LoginMessageHelper
import app.util.Logger
import com.xiaomi.zalneza.utils.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil

class UserLoginConfirmedMessageService : LocalMessageService {

    override fun getTopicNames(): List<String> {
        return listOf(USER_LOGIN_CONFIRMED_TOPIC)
    }

    override fun updateMessage(oldMessageRecords: List<LocalMessageRecord>,
                               eventMessage: EventMessage): MessageServiceResult {
        val isTriggerMessage = eventMessage.eventCase == EventMessage.EventCase.USER_GUIDE_EVENT
        // This is read regardless of event case and only matters together with isTriggerMessage.
        val isLogin = eventMessage.userGuideEvent.contentType == UserGuideEvent.ContentType.LOGIN
        val context = ContextUtil.getContext()
        val dataProvider = AccountUtil.getXiaomiAccountId(context)
        // An account id of exactly "-1" blocks the message.
        val accountUtil = dataProvider != "-1"

        Logger.info(LOG_TAG, "eventCase = ${eventMessage.eventCase} , contentType = ${eventMessage.userGuideEvent.contentType}")
        Logger.info(LOG_TAG, "isTriggerMessage = $isTriggerMessage , isLogin = $isLogin , accountUtil = $accountUtil")

        // All three conditions must hold. The message itself is built by LoginMessageHelper, and
        // the old records are not consulted.
        if (isTriggerMessage && isLogin && accountUtil) {
            val messageRecords = ArrayList<LocalMessageRecord>()
            messageRecords.add(LoginMessageHelper.triggerUserLoginConfirmedMessage())
            return MessageServiceResult(messageRecords)
        } else {
            return MessageServiceResult()
        }
    }

    companion object {
        private const val LOG_TAG = "ZalneZaEngine_UserLoginConfirmedMessageService"
        private const val USER_LOGIN_CONFIRMED_TOPIC = "user_education.fill_in_personalInfo.user_login_confirmed"
    }

}
