/*
 * Thin repository over UserInfoService. Each method forwards its arguments to one Retrofit call
 * and returns that call's cold Observable unchanged, with no caching or retries. getInstance
 * resolves the instance through a Hilt entry point on the singleton component, so code that Hilt
 * cannot inject directly can still obtain it.
 */
package com.xiaomi.aireco.network.repositories

import com.xiaomi.aireco.entity.AttendanceData
import com.xiaomi.aireco.entity.TravelData
import com.xiaomi.aireco.module.UserAddress
import com.xiaomi.aireco.network.entity.TravelResponseEntity
import com.xiaomi.aireco.network.entity.UpdateResponseEntity
import com.xiaomi.aireco.network.service.UserInfoService
import com.xiaomi.aireco.utils.ContextUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.rxjava3.core.Observable

/**
 * 用户信息相关的仓库
 */
class UserInfoRepository(private val service: UserInfoService) {

    /**
     * 更新用户的地址信息
     *
     * @param deviceId
     * @param userAddress
     */
    fun updateUserAddress(
        deviceId: String,
        userAddress: UserAddress
    ): Observable<UpdateResponseEntity> {
        // The address's own name is sent as the address_type query value, and the whole
        // UserAddress object is sent as the JSON body.
        return service.updateUserAddress(
            deviceId,
            userAddress.name,
            userAddress
        )
    }

    /**
     * 更新用户的性别
     *
     * @param deviceId
     * @param gender
     */
    fun updateUserGender(deviceId: String, gender: String): Observable<UpdateResponseEntity> {
        return service.updateUserGender(deviceId, gender)
    }

    fun getUserTravel(deviceId: String): Observable<TravelResponseEntity> {
        return service.getUserTravel(deviceId)
    }

    fun getMultiUserInfo(deviceId: String, keys: String): Observable<TravelData> {
        return service.getMultiUserInfo(deviceId, keys)
    }

    /**
     * All three values travel as headers of a DELETE request: accountId in userId, memoryType in
     * memoryType, and id in id.
     */
    fun deleteMemory(accountId: String, memoryType: String, id: Long): Observable<UpdateResponseEntity> {
        return service.deleteMemory(accountId, memoryType, id)
    }

    fun updateMedicineStatus(
        accountId: String,
        deviceId: String,
        time: Long,
        drugIds: String,
        status: Int
    ): Observable<UpdateResponseEntity> {
        // accountId goes in the userId header and deviceId in the did header. time, drugIds and
        // status go as query parameters; drugIds is a single string, so joining several ids is the
        // caller's job.
        return service.updateMedicineStatus(accountId, deviceId, time, drugIds, status)
    }

    /**
     * Unlike the other calls, this one sends no device or user header of its own.
     */
    fun getWorkAttendanceInfo(): Observable<AttendanceData> {
        return service.getWorkAttendanceInfo()
    }

    companion object {
        /**
         * 创建UserInfoRepository与服务器端数据交互。
         */
        fun getInstance(): UserInfoRepository {
            // Performs a fresh entry point lookup each time it is called.
            return EntryPointAccessors.fromApplication(
                ContextUtil.getContext(),
                UserInfoRepositoryEntryPoint::class.java
            ).provideUserInfoRepository()
        }
    }

    /**
     * 依赖注入的入口函数，并不实现具体的注入，仅仅描述注入的项。
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserInfoRepositoryEntryPoint {
        fun provideUserInfoRepository(): UserInfoRepository
    }
}
