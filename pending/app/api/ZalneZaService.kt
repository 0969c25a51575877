package app.api

import com.xiaomi.zalneza.entity.AttendanceData
import com.xiaomi.zalneza.entity.TravelData
import com.xiaomi.zalneza.entity.TravelPredictedData
import com.xiaomi.zalneza.entity.UpdateAttendanceResponse
import com.xiaomi.zalneza.entity.WorkAttendanceInfo
import com.xiaomi.zalneza.network.entity.TravelResponseEntity
import com.xiaomi.zalneza.network.entity.UpdateResponseEntity
import zalneza.card.RankConfig
import kd.j_2
import nj.a
import nj.b_2
import nj.f_2
import nj.i_2
import nj.k_2
import nj.o_2
import nj.t_2

interface ZalneZaService {

    /**
     * Every call here carries the AccountAuthentication marker.
     */
    @k_2("Authorization:AccountAuthentication")
    @f_2("/userPortrait/api/user/travel/information")
    fun getTravelInformation(@i_2("did") access_token: String) : j_2<TravelResponseEntity>

    /**
     * keys is a single string; one call queries all requested keys.
     */
    @k_2("Authorization:AccountAuthentication")
    @f_2("/userPortrait/api/soulmate/data/query")
    fun querySoulmateData(
        @i_2("userId") userId: String,
        @i_2("did") did: String,
        @t_2("keys") keys:String
    ) : j_2<TravelPredictedData>

    @k_2("Authorization:AccountAuthentication")
    @f_2("/userPortrait/api/user/multi")
    fun getMultiTravelData(@i_2("did") did: String,@t_2("keys") keys:String) : j_2<TravelData>

    @k_2("Authorization:AccountAuthentication")
    @f_2("/userPortrait/api/work/attendance/info")
    fun getWorkAttendanceInfo() : j_2<AttendanceData>

    @k_2("Authorization:AccountAuthentication")
    @o_2("/userPortrait/api/user/travel/address")
    fun updateTravelAddress(
        @i_2("did") did: String,
        @t_2("address_type") addressType: String,
        @a info: RankConfig
    ) : j_2<UpdateResponseEntity>

    @k_2("Authorization:AccountAuthentication")
    @o_2("/userPortrait/api/user/gender")
    fun updateGender(
        @i_2("did") did: String,
        @t_2("gender") gender: String) : j_2<UpdateResponseEntity>

    @k_2("Authorization:AccountAuthentication")
    @o_2("/userPortrait/api/work/attendance/record")
    fun recordWorkAttendance(
        @i_2("userId") userId:String,
        @i_2("did") did:String,
        @a info: WorkAttendanceInfo
    ) : j_2<UpdateAttendanceResponse>

    /**
     * Each map entry pairs a setting name with its on or off value.
     */
    @k_2("Authorization:AccountAuthentication")
    @o_2("/userPortrait/api/scene/setting/data")
    fun updateSceneSetting(
        @i_2("userId")userId: String,
        @i_2("did")did: String,
        @i_2("appid")appid: String,
        @a settingData: Map<String, Boolean>
    ): j_2<UpdateAttendanceResponse>

    /**
     * drugIds is one string, so several ids share a single record call.
     */
    @k_2("Authorization:AccountAuthentication")
    @o_2("/userPortrait/api/drug/record")
    fun recordDrugIntake(
        @i_2("userId") userId: String,
        @i_2("did") did: String,
        @t_2("time") time: Long,
        @t_2("drugIds") drugIds: String,
        @t_2("status") status: Int
    ): j_2<UpdateResponseEntity>

    /**
     * The deviceId argument is bound to the userId key, not a device key.
     */
    @k_2("Authorization:AccountAuthentication")
    @b_2("/userPortrait/api/user/memory/delete")
    fun deleteMemory(
        @i_2("userId")deviceId: String,
        @i_2("memoryType")memoryType: String,
        @i_2("id")id: Long
    ): j_2<UpdateResponseEntity>
}
