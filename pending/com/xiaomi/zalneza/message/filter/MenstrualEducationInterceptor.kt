/*
 * Decides whether to keep the menstruation guide message from a batch. The guide is dropped once
 * the privacy switch is authorized, the health package is installed and menstrual tracking has
 * been used. If any of the three checks fails, the first guide message is kept. Every other topic
 * is left out of the returned list.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.utils.AppUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class MenstrualEducationInterceptor : MessageInterceptorByTopics() {
    override fun getTopics(): List<String> = listOf(
        "user_education.menstruation_education.menstruation_guide"
    )

    override fun filterMessage(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): MutableList<LocalMessageRecord> {
        val messages: MutableList<LocalMessageRecord> = ArrayList()

        val filterGuideList = newMessages.filter {
            it.topicName == "user_education.menstruation_education.menstruation_guide"
        }
        if (filterGuideList.isNotEmpty()) {
            // Only the first guide message is considered, so duplicates never reach the result.
            val record = filterGuideList[0]

            val privacyAuthority = isAuthorizeMenstrualSwitch()
            val installPackage = isInstallMenstrualApp()
            val mContext = ContextUtil.getContext()
            val usedMens = AppUtils.isHealthMensUsed(mContext)

            // If all three conditions hold, the guide is not added, so the result is empty.
            if (privacyAuthority && installPackage && usedMens) {
                Logger.info(TAG, "menstrual Guide condition pass")
            } else {
                Logger.info(TAG, "authorizeMenstrualSwitch = $privacyAuthority , installMenstrualApp = $installPackage , healthMensUsed = $usedMens")
                // Any single failing condition keeps the guide, and the log records which checks
                // failed.
                messages.add(record)
            }
        }

        Logger.info(TAG, "message before filter = ${newMessages.map { it.id }}, message after filter = ${messages.map { it.id }}")
        return messages
    }

    /**
     * 是否安装健康应用
     */
    private fun isInstallMenstrualApp(): Boolean{
        val mContext = ContextUtil.getContext()
        return AppUtils.isAppInstalled(mContext, MENSTRUAL_PACKAGE)
    }

    /**
     * 经期规划是否隐私授权
     */
    private fun isAuthorizeMenstrualSwitch(): Boolean{
        val mContext = ContextUtil.getContext()
        // An unset key counts as not authorized, so the guide is kept by default.
        return KvUtils.getBoolean3(mContext, KEY_MENSTRUAL_AUTHORIZE_SP, false)
    }

    companion object {
        private const val TAG = "ZalneZaEngine_MenstrualEducationInterceptor"
        private const val MENSTRUAL_PACKAGE = "com.mi.health"
        private const val KEY_MENSTRUAL_AUTHORIZE_SP = "menstrualPrivacyDialog"
    }
}
