/*
 * Decides whether the menstruation guide message in a batch is kept. Only the first message with
 * that topic is considered. It is dropped when all three checks pass: the stored
 * menstrualPrivacyDialog flag is true, the health app package is installed, and AppUtils reports
 * the health menstruation feature as used. Messages of any other topic are always dropped, and
 * message ids before and after filtering are logged.
 */
package app.interceptor

import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.utils.AppUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

class MenstrualEducationInterceptor : TopicMessageInterceptor() {
    override val topics: List<String>
         get() =listOf("user_education.menstruation_education.menstruation_guide")

    override fun filterMessages(newMessages: List<LocalMessageRecord>, message: EventMessage?
    ): List<LocalMessageRecord> {
        val result = ArrayList<LocalMessageRecord>()
        val filterMessages = newMessages.filter { it.topicName == "user_education.menstruation_education.menstruation_guide" }
        if (filterMessages.isNotEmpty()) {
            val messageRecord2 = filterMessages[0]
            val authorizeMenstrualSwitch = isMenstrualPrivacyAuthorized()
            // 判断是否安装健康APP
            val installMenstrualApp = isHealthAppInstalled()
            val healthMensUsed = AppUtils.isHealthMensUsed(ContextUtil.getContext())
            // 三个条件全部满足时不返回引导消息
            if (authorizeMenstrualSwitch && installMenstrualApp && healthMensUsed) {
                Logger.info(
                        TAG,
                        "menstrual Guide condition pass")
            } else {
                Logger.info(
                        TAG,
                        "authorizeMenstrualSwitch = $authorizeMenstrualSwitch , installMenstrualApp = $installMenstrualApp , healthMensUsed = $healthMensUsed")
                result.add(messageRecord2)
            }
        }
        Logger.info(
                TAG,
                "message before filter = ${newMessages.map(LocalMessageRecord::getId)}, message after filter = ${result.map(LocalMessageRecord::getId)}"
        )
        return result
    }

    private fun isMenstrualPrivacyAuthorized(): Boolean {
        // A missing key reads as false, which counts as not authorized.
        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "menstrualPrivacyDialog",
                false
        )
    }


    private fun isHealthAppInstalled(): Boolean {
        return AppUtils.isAppInstalled(ContextUtil.getContext(), "com.mi.health")
    }

    companion object {
        private const val TAG = "ZalneZaEngine_MenstrualEducationInterceptor"
    }
}
