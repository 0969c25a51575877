package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

/**
 * 隐私状态实体类
 */
@Keep
@DataModelMarker
data class PrivacyStatusData(
    // 个性化
    var personalize: Boolean,
    // 连续对话
    var continuous_talk: Boolean,
    // 联系人
    var contact: Boolean,
    // 语音唤醒
    var voice_wakeup: Boolean,
    // 读取屏幕
    var read_screen: Boolean,
    // 上传日志
    var client_log_upload: Boolean,
    var simulation: Boolean,
    // 日程
    var schedule: Boolean,
    // 地址
    var address: Boolean,
    // 语音识别
    var speech_recognition: Boolean,
    // 个性化广告
    var personalized_ads: Boolean,
    // 智能出行
    var smart_travel: Boolean,
    var period: Boolean,
)
