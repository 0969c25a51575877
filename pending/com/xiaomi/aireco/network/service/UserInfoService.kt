package com.xiaomi.aireco.network.service

import com.xiaomi.aireco.entity.AttendanceData
import com.xiaomi.aireco.entity.TravelData
import com.xiaomi.aireco.module.UserAddress
import com.xiaomi.aireco.network.entity.TravelResponseEntity
import com.xiaomi.aireco.network.entity.UpdateResponseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户数据相关接口
 */
interface UserInfoService {
    /**
     * 更新用户地址信息
     */
    @POST("/userPortrait/api/user/travel/address")
    @Headers("Authorization:AccountAuthentication")
    fun updateUserAddress(
        @Header("did") did: String,
        @Query("address_type") addressType: String,
        @Body data: UserAddress
    ): Observable<UpdateResponseEntity>

    /**
     * 更新用户性别
     */
    @POST("/userPortrait/api/user/gender")
    @Headers("Authorization:AccountAuthentication")
    fun updateUserGender(
        @Header("did") did: String,
        @Query("gender") gender: String
    ): Observable<UpdateResponseEntity>

    /**
     * 获取用户行程数据
     */
    @GET("/userPortrait/api/user/travel/information")
    @Headers("Authorization:AccountAuthentication")
    fun getUserTravel(@Header("did") did: String): Observable<TravelResponseEntity>

    /**
     * 根据Keys获取用户多数据信息
     */
    @GET("/userPortrait/api/user/multi")
    @Headers("Authorization:AccountAuthentication")
    fun getMultiUserInfo(@Header("did") did: String, @Query("keys") keys: String): Observable<TravelData>

    /**
     * 删除记忆
     */
    @DELETE("/userPortrait/api/user/memory/delete")
    @Headers("Authorization:AccountAuthentication")
    fun deleteMemory(
        @Header("userId") did: String,
        @Header("memoryType") type: String,
        @Header("id") id: Long
    ): Observable<UpdateResponseEntity>

    /**
     * 用药确认上报
     */
    @POST("/userPortrait/api/drug/record")
    @Headers("Authorization:AccountAuthentication")
    fun updateMedicineStatus(
        @Header("userId") did: String,
        @Header("did") deviceId: String,
        @Query("time") time: Long,
        @Query("drugIds") drugIds: String,
        @Query("status") status: Int
    ): Observable<UpdateResponseEntity>

    /**
     * 获取用户考勤数据接口
     */
    @GET("/userPortrait/api/work/attendance/info")
    @Headers("Authorization:AccountAuthentication")
    fun getWorkAttendanceInfo(): Observable<AttendanceData>
}
