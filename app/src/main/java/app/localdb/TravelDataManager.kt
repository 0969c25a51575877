/*
 * Stores and checks a user's commute profile: home and company addresses, trip information with
 * travel modes, car data and three prediction flags, all kept as strings or booleans in the
 * KvUtils store. saveTravelData is the main entry point. It reads big-data address strings from
 * SoulmateLocalKVStore and derives three booleans from the wrapper's travelMode map, then hands
 * each piece to a dedicated saver. The address, car and trip savers also stamp TRAVEL_DATA_TIME;
 * the big-data and flag savers do not. Readers reload the stored strings and parse them with
 * org.json or Gson, treating any parse failure as absent data. Saving trip information also copies
 * it into a Room table and may post a worker-thread task that finishes pending "user_info_fill"
 * messages.
 */
package app.localdb

import android.text.TextUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.config2.TrackKeys
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.google.gson.Gson
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.entity.AddressData
import com.xiaomi.zalneza.entity.TravelInfoWrapper
import com.xiaomi.zalneza.entity.TravelInformation
import com.xiaomi.aireco.entity.TripInformation
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger
import org.json.JSONArray
import org.json.JSONObject

object TravelDataManager {
    /**
     * The count returned by markFinishImmediately decides whether to refresh: when no record was
     * affected (num is 0), no widget refresh is requested.
     */
    private fun onTravelModeNotDrive(tag: String) {
        val num = MessageRecordRepository.getInstance().markFinishImmediately("user_info_fill")
        if (num > 0) {
            WidgetServiceProxy.refreshWidget("force_refresh_list")
        }
        Logger.info(tag, "travel mode not drive,set user_info_fill status 115, num = $num")
    }

    /**
     * Returns true only when the stored value is a JSON array with at least one object entry whose
     * lat and lng are both above zero. Null, empty, the literal text "null", non-array text and
     * non-object entries all lead to false; parse exceptions are logged rather than thrown.
     */
    fun hasCompanyAddressBigData(): Boolean {
        val companyAddressBigData = KvUtils.getString3(
            ContextUtil.getContext(),
            COMPANY_ADDRESS_BIG_DATA,
            null
        )
        if (companyAddressBigData != null && companyAddressBigData.isNotEmpty() && companyAddressBigData != "null") {
            try {
                val jsonArray = JSONArray(companyAddressBigData)
                if (jsonArray.length() <= 0) {
                    Logger.info(
                        "ZalneZaEngine_TravelData",
                        "getCompanyAddressBigData length <= 0"
                    )
                    return false
                }
                // The first qualifying entry ends the search. For example,
                // [{"lat":0,"lng":1},{"lat":30.5,"lng":114.3}] skips the first entry because lat
                // is 0 and returns true on the second.
                for (i in 0 until jsonArray.length()) {
                    val jSONObject = jsonArray.getJSONObject(i)
                    val lat: Double = jSONObject.optDouble("lat")
                    val lng: Double = jSONObject.optDouble("lng")
                    if (lat <= 0.0 || lng <= 0.0) {
                        continue
                    } else {
                        Logger.debug(
                            "ZalneZaEngine_TravelData",
                            "getCompanyAddressBigData = $jSONObject"
                        )
                        return true
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable(
                    "ZalneZaEngine_TravelData",
                    "getCompanyAddressBigData error",
                    e
                )
            }
        }
        return false
    }

    /**
     * Applies the same rules as hasCompanyAddressBigData, but reads the HOME_ADDRESS_BIG_DATA key.
     */
    fun hasHomeAddressBigData(): Boolean {
        val homeAddressBigData = KvUtils.getString3(
            ContextUtil.getContext(),
            HOME_ADDRESS_BIG_DATA,
            null
        )
        if (homeAddressBigData != null && homeAddressBigData.isNotEmpty() && homeAddressBigData != "null") {
            try {
                val jsonArray = JSONArray(homeAddressBigData)
                if (jsonArray.length() <= 0) {
                    Logger.info(
                        "ZalneZaEngine_TravelData",
                        "getHomeAddressBigData length <= 0"
                    )
                    return false
                }
                for (i in 0 until jsonArray.length()) {
                    val jSONObject = jsonArray.getJSONObject(i)
                    val lat: Double = jSONObject.optDouble("lat")
                    val lng: Double = jSONObject.optDouble("lng")
                    if (lat <= 0.0 || lng <= 0.0) {
                        continue
                    } else {
                        Logger.debug(
                            "ZalneZaEngine_TravelData",
                            "homeAddressBigData = $jSONObject"
                        )
                        return true
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable(
                    "ZalneZaEngine_TravelData",
                    "homeAddressBigData error",
                    e
                )
            }
        }
        return false
    }

    /**
     * Expects the map entry to hold a JSON object whose "localPredictAddress" is itself JSON,
     * either nested or as a string, since optString returns a nested object as its JSON text.
     * Returns true only when the inner "company" value is non-empty, for example
     * {"localPredictAddress":"{\"company\":\"A\"}"}.
     */
    fun hasPredictedTravelCompanyAddress(travelData: Map<String, String>?): Boolean {
        if (travelData.isNullOrEmpty()) {
            return false
        }

        return try {
            val jsonString = travelData["frequent_location_address_local_predicted"]
            // TextUtils.isEmpty also covers a missing key (null), so absent data returns false
            // before any parsing.
            if (TextUtils.isEmpty(jsonString)) {
                return false
            }

            val jsonObject = JSONObject(jsonString)

            // optString returns "" for a missing key instead of throwing.
            val predictAddress = jsonObject.optString("localPredictAddress")

            if (TextUtils.isEmpty(predictAddress)) {
                return false
            }

            val company = JSONObject(predictAddress).optString("company")

            !TextUtils.isEmpty(company)

        } catch (e: Exception) {
            Logger.errorWithThrowable(
                "ZalneZaEngine_TravelData",
                "getPredictedTravelCompanyAddress error ",
                e
            )
            false
        }
    }

    /**
     * Reads the server-predicted commute JSON and accepts every mode except the two excluded
     * values. For example, {"mode":"PUBLIC_TRANSPORT_LITTLE_USE"} gives false, and any other named
     * mode gives true.
     */
    fun hasPredictedTravelMode(map: Map<String, String>?): Boolean {
        if (map.isNullOrEmpty()) {
            return false
        }
        try {
            val commonCommuteModeServerPredictedJsonString =
                map["common_commute_mode_server_predicted"] ?: return false
            if (TextUtils.isEmpty(commonCommuteModeServerPredictedJsonString)) {
                return false
            }
            val commonCommuteModeServerPredictedJsonObj = JSONObject(commonCommuteModeServerPredictedJsonString)
            val mode = commonCommuteModeServerPredictedJsonObj.optString( "mode")
            Logger.info(
                TAG,
                "getPredictedTravelData = $mode"
            )
            return "PUBLIC_TRANSPORT_LITTLE_USE" != mode && "UNKNOWN" != mode

        } catch (e: Exception) {
            Logger.errorWithThrowable(
                TAG,
                "getPredictedTravelData error ",
                e
            )
        }
        return false

    }

    /**
     * Mirrors hasPredictedTravelCompanyAddress, but checks the inner "home" field instead of
     * "company".
     */
    fun hasPredictedTravelHomeAddress(travelData: Map<String, String>?): Boolean {
        if (travelData.isNullOrEmpty()) {
            return false
        }
        try {
            val jsonString = travelData["frequent_location_address_local_predicted"]
            if (TextUtils.isEmpty(jsonString)) {
                return false
            }

            // 使用安全的 opt 系列方法来解析 JSON，避免缺少 key 时抛异常
            val predictAddress = org.json.JSONObject(jsonString!!).optString("localPredictAddress")
            if (TextUtils.isEmpty(predictAddress)) {
                return false
            }

            val homeAddress = org.json.JSONObject(predictAddress).optString("home")

            // 进一步校验 predictAddress 中的 home 字段是否有值
            return !TextUtils.isEmpty(homeAddress)

        } catch (e: Exception) {
            Logger.errorWithThrowable(
                "ZalneZaEngine_TravelData",
                "getPredictedTravelHomeAddress error ",
                e
            )
            return false
        }
    }

    /**
     * Decodes the string stored under the given key into AddressData with Gson. An empty value or
     * a decode exception yields null, so the empty string written by the address savers for a null
     * input reads back as "no address".
     */
    fun loadAddressData(keys: String): AddressData? {
        val addressData = KvUtils.getString3(
            ContextUtil.getContext(),
            keys, ""
        )
        if (addressData.isNotEmpty()) {
            try {
                return Gson().fromJson(
                    addressData,
                    AddressData::class.java
                )
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Returns the first entry of the stored trip's travelMode list. It returns null when no trip
     * is stored, the list is null or empty, or reading it throws.
     */
    fun getFirstTravelMode(): String? {
        val tripInformation = this.loadTripInformation()
        try {
            if (tripInformation?.travelMode != null) {
                if (!tripInformation.travelMode
                        .isNullOrEmpty()
                ) {
                    return tripInformation.travelMode.get(
                        0
                    )
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(
                "ZalneZaEngine_TravelData",
                "getTravelData error ",
                e
            )
        }
        return null
    }

    /**
     * Decodes WORK_TIME_TRAVEL_MODE_DATA with Gson. It returns null when the value is empty or
     * cannot be decoded, because the exception is swallowed.
     */
    fun loadTripInformation(): TripInformation? {
        val tripInformationStr = KvUtils.getString3(
            ContextUtil.getContext(),
            WORK_TIME_TRAVEL_MODE_DATA, ""
        )
        if (tripInformationStr.isNotEmpty()) {
            try {
                return Gson().fromJson(
                    tripInformationStr,
                    TripInformation::class.java
                )
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Each of the three categories (home, company, travel mode) can be satisfied by any one of
     * three sources, and the profile counts as complete only when all three are. For example, a
     * stored home AddressData plus valid company big data plus a true predicted-mode flag returns
     * true, even with no stored company address or trip.
     */
    fun isCompleteTravelData(): Boolean {
        val gaodeHomeAddressData = this.getHomeAddressData()
        val gaodeCompanyAddressData = this.getCompanyAddressData()
        val workTimeTravelModeData = this.loadTripInformation()
        val homeAddressBigData = hasHomeAddressBigData()
        val companyAddressBigData = hasCompanyAddressBigData()
        val travelModePredictedData = isPredictedTravelModeData()
        val companyAddressHasData = isPredictedTravelCompanyData()
        val homeAddressPredictedData = isPredictedTravelHomeData()
        Logger.debug(
            "isCompleteTravelData",
            "workTimeTravelModeData = $workTimeTravelModeData"
        )
        Logger.debug(
            "ZalneZaEngine_TravelData",
            "homeAddressData = $gaodeHomeAddressData " +
                    ",homeAddressBigData = $homeAddressBigData " +
                    ", ,travelHomePredictedData=$homeAddressPredictedData" +
                    "companyAddressData = $gaodeCompanyAddressData" +
                    "companyAddressBigData = $companyAddressBigData " +
                    ", travelCompanyPredictedData = $companyAddressHasData"
        )
        val hasHomeAddress: Boolean =
            (gaodeHomeAddressData != null || homeAddressBigData || homeAddressPredictedData)
        val hasCompanyAddress: Boolean =
            (gaodeCompanyAddressData != null || companyAddressBigData || companyAddressHasData)
        // Because && binds tighter than ||, this reads as (stored travelMode non-null and
        // non-empty) || travelModePredictedData.
        val hasTravelMode: Boolean =
            (workTimeTravelModeData?.travelMode != null && !(workTimeTravelModeData.travelMode!!.isEmpty()) || travelModePredictedData)
        return hasHomeAddress && hasCompanyAddress && hasTravelMode
    }

    /**
     * Saves null as an empty string and updates the shared travel-data timestamp with the current
     * wall-clock time in milliseconds.
     */
    fun saveCarData(car: String?) {
        KvUtils.putString(
            ContextUtil.getContext(), CAR_DATA,
            car ?: ""
        )
        KvUtils.putLong(
            ContextUtil.getContext(), TRAVEL_DATA_TIME,
            System.currentTimeMillis()
        )
    }

    /**
     * Saves null as "", which loadAddressData later reports as null; the shared timestamp is
     * refreshed as well.
     */
    fun saveCompanyAddressData(companyAddress: String?) {
        KvUtils.putString(
            ContextUtil.getContext(), COMPANY_ADDRESS_DATA,
            companyAddress ?: ""
        )
        KvUtils.putLong(
            ContextUtil.getContext(), TRAVEL_DATA_TIME,
            System.currentTimeMillis()
        )
    }

    /**
     * Uses the same storage rules as saveCompanyAddressData, but writes HOME_ADDRESS_DATA.
     */
    fun saveHomeAddressData(homeAddress: String?) {
        KvUtils.putString(
            ContextUtil.getContext(), HOME_ADDRESS_DATA,
            homeAddress ?: ""
        )
        KvUtils.putLong(
            ContextUtil.getContext(), TRAVEL_DATA_TIME,
            System.currentTimeMillis()
        )
    }

    /**
     * The three prediction flags and both big-data strings are overwritten on every call, even
     * with false or null. Address, trip and car values are written only when the wrapper carries
     * them, so older stored values survive when a field is absent.
     */
    fun saveTravelData(travelInfoWrapper: TravelInfoWrapper) {
        Logger.debug("ZalneZaEngine_TravelData", "saveTravelData")

        val soulmateLocalKvStore = SoulmateLocalKVStore()
        val familyAddressBigData =
            soulmateLocalKvStore.get("personalInfo.location.common_address.family_address_big_data")
        val companyAddressBigData =
            soulmateLocalKvStore.get("personalInfo.location.common_address.company_address_big_data")
        Logger.debug(
            TAG,
            "home = $familyAddressBigData , company = $companyAddressBigData"
        )

        val travelData = travelInfoWrapper.travelMode
        val predictedTravelData = hasPredictedTravelMode(travelData)
        val predictedTravelCompany = hasPredictedTravelCompanyAddress(travelData)
        val predictedTravelHome = hasPredictedTravelHomeAddress(travelData)
        Logger.info(
            TAG,
            "predictedTravelData = $predictedTravelData , predictedTravelCompany = $predictedTravelCompany , predictedTravelHome = $predictedTravelHome"
        )

        // 预测的数据
        savePredictedTravelModeData(predictedTravelData)
        // 家和公司的大数据
        saveHomeAddressBigData(familyAddressBigData)
        saveCompanyAddressBigData(companyAddressBigData)
        // 公司地址预测数据
        savePredictedTravelCompanyData(predictedTravelCompany)
        // Home地址预测数据
        savePredictedTravelHomeData(predictedTravelHome)
        // 家和公司的地址数据

        val information: TravelInformation? = travelInfoWrapper.travelInformation
        // Only the first element of each address list is kept, stored as its toString() text,
        // which loadAddressData later decodes with Gson.
        if (information?.family_address != null && (!information.family_address
                .isNullOrEmpty())
        ) {
            saveHomeAddressData(information.family_address!!.get(0).toString())
        }
        if (information?.company_address != null && (!information.company_address
                .isNullOrEmpty())
        ) {
            saveCompanyAddressData(information.company_address!!.get(0).toString())
        }
        // The trip object's toString() text is parsed as JSON by saveWorkTimeTravelModeData, so it
        // must serialize as a JSON object for the travel-mode check to run.
        if (information?.trip_information != null) {
            saveWorkTimeTravelModeData(information.trip_information.toString())
        }
        if (information?.car != null && (!information.car.isNullOrEmpty())) {
            saveCarData(information.car.toString())
        }
    }

    /**
     * Reads "travelMode" as the text of a JSON array. If its first label equals neither
     * TrackKeys.drivingLabel nor TrackKeys.busLabel, onTravelModeNotDrive is posted to a worker
     * thread. A missing or non-array travelMode makes JSONArray throw; the exception is logged,
     * and the saving below still happens.
     */
    fun saveWorkTimeTravelModeData(tripInformation: String?) {
        try {
            if (!tripInformation.isNullOrEmpty()) {
                val travelMode = JSONObject(tripInformation).optString("travelMode")
                Logger.info(
                    TAG,
                    "travelMode = $travelMode"
                )
                val jsonArray = JSONArray(travelMode)
                if (jsonArray.length() > 0) {
                    if (TrackKeys.drivingLabel != jsonArray[0].toString() && TrackKeys.busLabel != jsonArray[0].toString()) {
                        ThreadUtil.postOnWorkThread(Runnable {
                            onTravelModeNotDrive(
                                TAG
                            )
                        })
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.info(
                TAG,
                "handleTravelModeDataUpdateEvent error = $e"
            )
        }

        // These writes sit outside the try, so they run whether or not the travel-mode check
        // parsed. Null is stored as "".
        KvUtils.putString(
            ContextUtil.getContext(), WORK_TIME_TRAVEL_MODE_DATA,
            tripInformation ?: ""
        )
        KvUtils.putLong(
            ContextUtil.getContext(), TRAVEL_DATA_TIME,
            System.currentTimeMillis()
        )
        // Copies the raw trip string into Room under PERSONAL_INFO_WORK_TIME, alongside the
        // key-value copy.
        val soulmateKvEntity =
            SoulmateKvEntity(PERSONAL_INFO_WORK_TIME, tripInformation, 0L)
        AppDatabase.getInstanceLazy().soulmateKvDao.insertAll(soulmateKvEntity)
        Logger.info(
            TAG,
            "save personal_info_work_time data"
        )
    }

    /**
     * Wraps loadAddressData for the company key; it returns null when nothing has been saved or
     * the value cannot be decoded.
     */
    fun getCompanyAddressData(): AddressData? {
        return this.loadAddressData(COMPANY_ADDRESS_DATA)
    }

    fun getHomeAddressData(): AddressData? {
        return this.loadAddressData(HOME_ADDRESS_DATA)
    }

    /**
     * Each prediction flag reads false until the matching saver has run.
     */
    fun isPredictedTravelCompanyData(): Boolean {
        return KvUtils.getBoolean3(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_COMPANY_DATA, false
        )
    }

    fun isPredictedTravelHomeData(): Boolean {
        return KvUtils.getBoolean3(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_HOME_DATA, false
        )
    }

    fun isPredictedTravelModeData(): Boolean {
        return KvUtils.getBoolean3(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_MODE_DATA, false
        )
    }

    /**
     * Returns the last save time in epoch milliseconds, or 0 when no timestamped saver has run
     * yet.
     */
    fun getTravelDataTime(): Long {
        return KvUtils.getLong3(
            ContextUtil.getContext(),
            TRAVEL_DATA_TIME, 0L
        )
    }

    /**
     * Unlike the other address savers, this passes null through unchanged and leaves
     * TRAVEL_DATA_TIME untouched.
     */
    fun saveCompanyAddressBigData(companyAddress: String?) {
        KvUtils.putString(
            ContextUtil.getContext(), COMPANY_ADDRESS_BIG_DATA,
            companyAddress
        )
    }

    fun saveHomeAddressBigData(homeAddress: String?) {
        KvUtils.putString(
            ContextUtil.getContext(), HOME_ADDRESS_BIG_DATA,
            homeAddress
        )
    }

    /**
     * saveTravelData calls this and the two other flag savers on every save, so each flag reflects
     * only the latest wrapper.
     */
    fun savePredictedTravelCompanyData(predictedTravelCompanyData: Boolean) {
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_COMPANY_DATA, predictedTravelCompanyData
        )
    }

    fun savePredictedTravelModeData(predictedTravelModeData: Boolean) {
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_MODE_DATA, predictedTravelModeData
        )
    }

    fun savePredictedTravelHomeData(predictedTravelHomeData: Boolean) {
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            KEY_PREDICTED_TRAVEL_HOME_DATA, predictedTravelHomeData
        )
    }

    /**
     * Every key below names an entry in the KvUtils store that the methods above read and write.
     */
    private const val TAG = "ZalneZaEngine_TravelData"

    private const val TRAVEL_DATA_TIME = "travel_data_time"
    private const val HOME_ADDRESS_DATA = "home_address_data"
    private const val COMPANY_ADDRESS_DATA = "company_address_data"
    private const val WORK_TIME_TRAVEL_MODE_DATA = "work_time_travel_mode_data"
    private const val CAR_DATA = "car_data"

    // 大数据推测的地址
    private const val HOME_ADDRESS_BIG_DATA = "home_address_big_data"
    private const val COMPANY_ADDRESS_BIG_DATA = "company_address_big_data"

    // 预测的数据
    private const val KEY_PREDICTED_TRAVEL_COMPANY_DATA =
        "key_predicted_travel_company_data"
    private const val KEY_PREDICTED_TRAVEL_MODE_DATA = "key_predicted_travel_mode_data"
    private const val KEY_PREDICTED_TRAVEL_HOME_DATA = "key_predicted_travel_home_data"

    // soulmate key
    const val PERSONAL_INFO_WORK_TIME = "personal_info_work_time"
}
