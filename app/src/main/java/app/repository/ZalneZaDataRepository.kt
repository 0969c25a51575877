/*
 * Thin pass-through layer over ZalneZaService for travel, attendance, medication and profile data:
 * each method forwards its arguments to exactly one service call and returns that call's
 * Observable unchanged, with no caching, retry or threading added here. As in IotButtonRepository,
 * instances are obtained through a Hilt entry point resolved from the ContextUtil context.
 */
package app.repository

import com.xiaomi.aireco.utils.ContextUtil
import app.api.ZalneZaService
import app.di2.ServiceLocator
import zalneza.card.RankConfig
import com.xiaomi.zalneza.entity.AttendanceData
import com.xiaomi.zalneza.entity.TravelData
import com.xiaomi.zalneza.entity.TravelPredictedData
import com.xiaomi.aireco.entity.UpdateAttendanceResponse
import com.xiaomi.aireco.entity.WorkAttendanceInfo
import com.xiaomi.zalneza.network.entity.TravelResponseEntity
import com.xiaomi.zalneza.network.entity.UpdateResponseEntity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable

/**
 * 出行、考勤、用药等数据仓库
 */
class ZalneZaDataRepository(private val service: ZalneZaService) {

    fun updateUserAddress(
        deviceId: String,
        userAddress: RankConfig
    ): Observable<UpdateResponseEntity> {
        // The config's name goes as a separate argument alongside the full object, so the service
        // receives it twice.
        return service.updateTravelAddress(deviceId, userAddress.name, userAddress)
    }

    fun updateMemory(
        accountId: String,
        memoryType: String,
        memoryUrl: Long
    ): Observable<UpdateResponseEntity> {
        // Routes to the service's deleteMemory call, with the Long memoryUrl passed straight
        // through.
        return service.deleteMemory(accountId, memoryType, memoryUrl)
    }

    /**
     * 获取 deviceId 对应的出行数据
     *
     * @param deviceId 需要获取数据的deviceId
     * @param keys 查询的 key
     * @return 出行数据
     */
    fun getTravelData(deviceId: String, keys: String): Observable<TravelData> {
        // Keys is a single String handed to getMultiTravelData untouched.
        return service.getMultiTravelData(deviceId, keys)
    }

    /**
     * 获取出行预测数据
     *
     * @param accountId 账号id
     * @param deviceId 设备id
     * @param keys 查询的 key
     * @return 出行预测数据
     */
    fun getTravelPredictedData(
        accountId: String,
        deviceId: String,
        keys: String
    ): Observable<TravelPredictedData> {
        // Backed by the service's querySoulmateData call; keys passes through unparsed.
        return service.querySoulmateData(accountId, deviceId, keys)
    }

    fun getTravelResponse(deviceId: String): Observable<TravelResponseEntity> {
        return service.getTravelInformation(deviceId)
    }

    fun getAttendanceData(): Observable<AttendanceData> {
        return service.getWorkAttendanceInfo()
    }

    fun updateAttendance(
        deviceId: String?,
        contentInfo: String?,
        data: WorkAttendanceInfo
    ): Observable<UpdateAttendanceResponse> {
        // Named arguments map deviceId to the service's userId and contentInfo to its did; nulls
        // are passed through unchanged.
        return service.recordWorkAttendance(
            userId = deviceId,
            did = contentInfo,
            info = data
        )
    }

    fun updateMedication(
        accountId: String,
        deviceId: String,
        status: Long,
        drugIds: String,
        timeFillInPeriod: Int
    ): Observable<UpdateResponseEntity> {
        // All five values are forwarded positionally in the same order they are declared here.
        return service.recordDrugIntake(accountId, deviceId, status, drugIds, timeFillInPeriod)
    }

    fun updateAttendanceFlags(
        deviceId: String?,
        contentInfo: String?,
        userVsInfo: String?,
        data: Map<String, Boolean>
    ): Observable<UpdateAttendanceResponse> {
        // The flag map goes to the service's updateSceneSetting; null ids are forwarded as they
        // are.
        return service.updateSceneSetting(deviceId, contentInfo, userVsInfo, data)
    }

    fun updateGender(deviceId: String, gender: String): Observable<UpdateResponseEntity> {
        return service.updateGender(deviceId, gender)
    }

    /**
     * Gives create() a Hilt-built repository, so the ZalneZaService dependency is supplied by the
     * singleton component's bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryFactory {
        fun create(): ZalneZaDataRepository
    }

    companion object {
        fun create(): ZalneZaDataRepository {
            val context = ContextUtil.getContext()
            return ServiceLocator.getEntryPoint(
                context,
                RepositoryFactory::class.java
            ).create()
        }
    }
}
