/*
 * Decides, before any message service runs, whether the user is supported, using a label from the
 * local key-value store. Supported users just get the stored login reminder attached as a
 * secondary record. Unsupported users get a freshly built reminder merged as the result, and the
 * services are skipped.
 */
package app.interceptor

import android.text.TextUtils
import app.message.MessageSession
import app.message.MessageServiceResult
import app.message2.LoginReminderMessage
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger

class NoSupportUserInterceptor : BeforeServiceInterceptor {
    override fun isIntercepted(messageBuildContext: MessageSession): Boolean {
        val internalLabelValue = SoulmateLocalKVStore().get("personalInfo.behavior_info.app_behavior.xiaoai_suggest_internal_test_user")
        Logger.info(TAG, "internalLabelValue = $internalLabelValue")
        // A null or empty label counts as supported; otherwise only the text "true", in any case,
        // does, so "false" or "1" intercept.
        val isSupportUser = if (TextUtils.isEmpty(internalLabelValue)) {
            true
        } else {
            internalLabelValue.toBoolean()
        }
        Logger.info(TAG, "isSupportUser = $isSupportUser")
        if (isSupportUser) {
            val loginReminderRecord = MessageRecordRepository.getInstance()
                .queryByTopicName("user_login_reminder")
            if (loginReminderRecord != null) {
                messageBuildContext.secondaryRecords.add(loginReminderRecord)
            }
        } else {
            // Unsupported users only get the login reminder; the services are skipped
            val loginReminderRecord = LoginReminderMessage().buildRecord()
            if (loginReminderRecord != null) {
                // The merged result pairs the new reminder with every record currently in the
                // repository.
                messageBuildContext.mergeResult(
                    MessageServiceResult(
                        listOf(loginReminderRecord),
                        MessageRecordRepository.getInstance().queryAll()
                    )
                )
            }
        }
        return !isSupportUser
    }

    companion object {
        private const val TAG = "NoSupportUserInterceptor"
    }

}
