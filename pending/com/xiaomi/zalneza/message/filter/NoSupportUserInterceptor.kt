/*
 * Runs before the recall service and decides from a KV label whether the current user is
 * supported. For a supported user, any stored user_login_reminder record is queued for deletion.
 * For an unsupported user, a service result is built from NotSupportUserMessageRule's record plus
 * all stored records. The return value tells the manager whether to skip the service.
 */
package com.xiaomi.zalneza.message.filter

import android.text.TextUtils
import com.xiaomi.zalneza.message.MessageBuildContext
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.NotSupportUserMessageRule
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger

/**
 * 不支持用户本轮服务前拦截器，用于判断当前用户是否被支持，不支持则下发不支持用户卡片并本轮不执行召回服务，否则删除登录提醒并继续执行召回服务
 */
class NoSupportUserInterceptor : MessageServiceInterceptor {

    companion object {
        private const val TAG = "NoSupportUserInterceptor"
    }

    override fun intercept(messageBuildContext: MessageBuildContext): Boolean {
        // 读取 xiaoai_suggest 内部测试用户标签，未设置时视为支持，
        // 以此判断当前用户是否被支持
        val internalLabelValue = SoulmateLocalKVStore().get(
            "personalInfo.behavior_info.app_behavior.xiaoai_suggest_internal_test_user")
        Logger.info(TAG,"internalLabelValue = $internalLabelValue")
        // A missing or empty label means supported. Otherwise Kotlin's toBoolean is true only for
        // "true" in any letter case, so a value such as "1" or "yes" marks the user as not
        // supported.
        val isSupportUser = if (TextUtils.isEmpty(internalLabelValue)) {
            true
        } else {
            internalLabelValue.toBoolean()
        }

        Logger.info(TAG, "isSupportUser = $isSupportUser")
        if (isSupportUser) {
            val loginExpireMsgRecord = MessageRecordRepository.getInstance().queryByTopicName(
                "user_login_reminder"
            )
            if (loginExpireMsgRecord != null) {
                messageBuildContext.deleteMessageRecords.add(loginExpireMsgRecord)
            }
        } else {
            // If the rule builds no record, no result is added, but the method still returns true
            // and the service is skipped.
            NotSupportUserMessageRule().build()?.let{ record ->
                messageBuildContext.addServiceResult(
                    MessageServiceResult(
                    listOf(record), MessageRecordRepository.getInstance().queryAll()
                ))
            }
        }
        // Returning true makes MessageInterceptorManager skip the recall service for this round.
        return !isSupportUser
    }
}
