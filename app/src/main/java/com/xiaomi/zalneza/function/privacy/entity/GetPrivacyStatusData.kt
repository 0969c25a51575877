package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

/**
 * 获取隐私状态的返回数据
 */
@Keep
@DataModelMarker
data class GetPrivacyStatusData(
    val status: Boolean,
    val watermark: Long,
    val privacy: PrivacyStatusData,
)
