package com.xiaomi.zalneza.network.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker
import java.io.Serializable

/**
 * 旅途通勤数据。
*/
@Keep
@DataModelMarker
data class TravelCommuting(
    val travelMode: List<String>,
    // 上班时间
    val workingHours: Long,
    // 下班时间
    val offHours: Long,
    // 出门时间
    val leavingHomeHours: Long,
    // 上班时间是否是大数据推荐
    val workingHoursByBigData: Boolean,
    // 下班时间是否是大数据推荐
    val offHoursByBigData: Boolean,
    // 出门时间是否是大数据推荐
    val leavingHomeHoursByBigData: Boolean
) : Serializable
