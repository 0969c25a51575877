/*
 * Declares Retrofit endpoints under one user-profile path for reading and writing travel,
 * attendance, scene-setting, medication and memory data. Each method maps its arguments onto HTTP
 * headers, query parameters or a serialized body and returns an RxJava Observable, so the request
 * is sent only when a caller subscribes. Every method adds a static Authorization header whose
 * value is the AccountAuthentication marker.
 */
package app.api

import com.xiaomi.zalneza.entity.AttendanceData
import com.xiaomi.zalneza.entity.TravelData
import com.xiaomi.zalneza.entity.TravelPredictedData
import com.xiaomi.aireco.entity.UpdateAttendanceResponse
import com.xiaomi.aireco.entity.WorkAttendanceInfo
import com.xiaomi.zalneza.network.entity.TravelResponseEntity
import com.xiaomi.zalneza.network.entity.UpdateResponseEntity
import zalneza.card.RankConfig
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Identity travels per call in headers, not in the URL: did alone for some methods, userId and did
 * together for others.
 */
interface ZalneZaService {

    /**
     * Every call here carries the AccountAuthentication marker.
     */
    @Headers("Authorization:AccountAuthentication")
    @GET("/userPortrait/api/user/travel/information")
    fun getTravelInformation(@Header("did") access_token: String) : Observable<TravelResponseEntity>

    /**
     * keys is a single string; one call queries all requested keys.
     */
    @Headers("Authorization:AccountAuthentication")
    @GET("/userPortrait/api/soulmate/data/query")
    fun querySoulmateData(
        @Header("userId") userId: String,
        @Header("did") did: String,
        @Query("keys") keys:String
    ) : Observable<TravelPredictedData>

    /**
     * Unlike querySoulmateData, this multi-key read sends only the did header and no userId.
     */
    @Headers("Authorization:AccountAuthentication")
    @GET("/userPortrait/api/user/multi")
    fun getMultiTravelData(@Header("did") did: String,@Query("keys") keys:String) : Observable<TravelData>

    /**
     * Takes no arguments, so apart from the Authorization header the request carries nothing that
     * identifies the user or device.
     */
    @Headers("Authorization:AccountAuthentication")
    @GET("/userPortrait/api/work/attendance/info")
    fun getWorkAttendanceInfo() : Observable<AttendanceData>

    /**
     * The address type goes in the query string, while the address itself is serialized from
     * RankConfig into the request body.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/userPortrait/api/user/travel/address")
    fun updateTravelAddress(
        @Header("did") did: String,
        @Query("address_type") addressType: String,
        @Body info: RankConfig
    ) : Observable<UpdateResponseEntity>

    /**
     * Gender is sent as a query parameter on a POST that has no body.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/userPortrait/api/user/gender")
    fun updateGender(
        @Header("did") did: String,
        @Query("gender") gender: String) : Observable<UpdateResponseEntity>

    /**
     * userId and did are nullable here, and Retrofit leaves out a header whose value is null, so
     * the record can be sent without them.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/userPortrait/api/work/attendance/record")
    fun recordWorkAttendance(
        @Header("userId") userId:String?,
        @Header("did") did:String?,
        @Body info: WorkAttendanceInfo
    ) : Observable<UpdateAttendanceResponse>

    /**
     * Each map entry pairs a setting name with its on or off value.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/userPortrait/api/scene/setting/data")
    fun updateSceneSetting(
        @Header("userId")userId: String?,
        @Header("did")did: String?,
        @Header("appid")appid: String?,
        @Body settingData: Map<String, Boolean>
    ): Observable<UpdateAttendanceResponse>

    /**
     * drugIds is one string, so several ids share a single record call.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/userPortrait/api/drug/record")
    fun recordDrugIntake(
        @Header("userId") userId: String,
        @Header("did") did: String,
        @Query("time") time: Long,
        @Query("drugIds") drugIds: String,
        @Query("status") status: Int
    ): Observable<UpdateResponseEntity>

    /**
     * The deviceId argument is bound to the userId key, not a device key.
     */
    @Headers("Authorization:AccountAuthentication")
    @DELETE("/userPortrait/api/user/memory/delete")
    fun deleteMemory(
        @Header("userId")deviceId: String,
        @Header("memoryType")memoryType: String,
        @Header("id")id: Long
    ): Observable<UpdateResponseEntity>
}
