/*
 * Fetches the user's home, company, trip and car profile fields for this device from a remote
 * repository and reports whether home, company and trip mode are all known. queryTravelData
 * subscribes to the repository stream and converts each response into a success or error callback.
 * checkTravelData combines the fetched record with four local flags, answers with a Boolean and
 * saves the fetched record whether the answer is true or false. Fetch failures are reported as
 * false rather than as an error.
 */
package com.xiaomi.aireco.function.feature.travel

import com.xiaomi.aireco.entity.TravelInformation
import com.xiaomi.aireco.entity.saveTravelData
import com.xiaomi.aireco.entity.getHomeAddressBigData
import com.xiaomi.aireco.entity.getCompanyAddressBigData
import com.xiaomi.aireco.entity.getHomeAddressPredictedData
import com.xiaomi.aireco.entity.getCompanyAddressPredictedData
import com.xiaomi.aireco.network.repositories.UserInfoRepository
import app.util.Logger
import com.xiaomi.aireco.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils

object TravelHelper {

    internal val TAG = "ZalneZaEngine_TravelHelper"
    /**
     * All four keys are sent as one comma-separated string.
     */
    private val KEY_TRAVEL_INFOS = "family_address,company_address,trip_information,car"
    private fun queryTravelData(callback: IGetDataCallback<TravelInformation>) {
        UserInfoRepository.instance.getMultiUserInfo(
            DeviceUtils.getDeviceId(ContextUtil.getContext()),
            KEY_TRAVEL_INFOS
        ).map { travelData ->
            travelData?.let {
                // Only status 200 counts as success; any other status turns the response's msg
                // into the error.
                if (it.status == 200) {
                    callback.onSuccess(it.data)
                } else {
                    callback.onError(ErrorResult(it.msg))
                }
            } ?: run {
                Logger.error(TAG, "queryTravelData error travelData is null")
                callback.onError(ErrorResult("travelData is null"))
            }
        }.subscribe()
    }

    /**
     * A null callback is allowed: the fetch still runs and the record is still saved.
     */
    fun checkTravelData(callback: IGetDataCallback<Boolean>?) {
        queryTravelData(object : IGetDataCallback<TravelInformation> {
            override fun onSuccess(travelData: TravelInformation) {
                Logger.info(TAG, "checkTravelData success")

                val homeAddressBigData = getHomeAddressBigData()
                val companyAddressBigData = getCompanyAddressBigData()

                val homeAddressPredictedData =
                    getHomeAddressPredictedData()

                val companyAddressPredictedData =
                    getCompanyAddressPredictedData()

                Logger.debug(TAG, "checkTravelData travelData = $travelData")

                Logger.info(
                    TAG,
                    "\nhomeAddressPredictedData = $homeAddressPredictedData, \n" +
                            "companyAddressPredictedData = $companyAddressPredictedData, \n" +
                            "homeAddressBigData = $homeAddressBigData, \n" +
                            "companyAddressBigData = $companyAddressBigData"
                )
                // Home and company each pass if the server returned an address or either local
                // flag is true. For example, no family_address but homeAddressBigData true, a
                // company_address, and travelMode "drive" gives true; an empty travelMode gives
                // false.
                if ((travelData.family_address != null || homeAddressBigData || homeAddressPredictedData)
                    && (travelData.company_address != null || companyAddressBigData || companyAddressPredictedData)
                    && travelData.trip_information != null
                    && !travelData.trip_information?.travelMode.isNullOrEmpty()
                ) {
                    // The caller is told first, and the record is saved after in both branches.
                    callback?.onSuccess(true)
                    travelData.saveTravelData()
                } else {
                    callback?.onSuccess(false)
                    travelData.saveTravelData()
                }
            }

            override fun onError(err: ErrorResult) {
                Logger.error(TAG, "checkTravelData error = ${err.debugMsg}")
                // Nothing is saved on failure, and the caller sees false just as for incomplete
                // data.
                callback?.onSuccess(false)
            }
        })
    }
}
