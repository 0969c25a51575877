/*
 * Loads the travel data that the travel screens show, and exposes it through LiveData.
 * queryTravelData pairs a predicted-data request with a stored-data request. It posts the combined
 * wrapper to travelInfoData on success, or a status to statusData. requestData fetches changed
 * travel info from SoulmateEngine into changedResultData. The remaining methods delegate checks
 * and saving to TravelDataManager.
 */
package com.xiaomi.zalneza.function.feature.travel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import app.zalneza.util.getMainScope
import app.recommend2.SoulmateEngine
import app.repository.ZalneZaDataRepository
import com.xiaomi.ai.soulmate.common.model.TravelChangedResult
import com.xiaomi.zalneza.entity.TravelData
import com.xiaomi.zalneza.entity.TravelInfoWrapper
import com.xiaomi.zalneza.entity.TravelPredictedData
import com.xiaomi.aireco.entity.TravelResult
import com.xiaomi.zalneza.function.feature.comm.BaseDisposableViewModel
import io.reactivex.schedulers.Schedulers
import app.localdb.TravelDataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger

class TravelViewModel : BaseDisposableViewModel() {

    /**
     * Comma-separated source keys, sent as one string with the stored-data request.
     */
    private val travelSourceKeys = "family_address,company_address,trip_information,car"

    private val predictedSourceKeys = "common_commute_mode_server_predicted,frequent_location_address_local_predicted"

    val changedResultData = MutableLiveData<TravelChangedResult>()

    val travelInfoData = MutableLiveData<TravelInfoWrapper>()
    /**
     * Receives 0 both when either response is not 200 and when the stream fails, so observers
     * cannot tell these cases apart.
     */
    val statusData = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun queryTravelData() {

        val predictedTravelObservable = ZalneZaDataRepository.create()
            .getTravelPredictedData(
                AccountUtil.getXiaomiAccountName(ContextUtil.getContext()),
                DeviceUtils.getDeviceId(ContextUtil.getContext()), predictedSourceKeys
            )

        val travelObservable = ZalneZaDataRepository.create()
            .getTravelData(
                DeviceUtils.getDeviceId(
                    ContextUtil.getContext()
                ), travelSourceKeys
            )
        // Zip combines one emission from each request. Success needs both statuses to be 200, and
        // is marked by the message "success". Example: predicted 200 and stored 500 give
        // TravelResult(null, 0, "storedMsg,predictedMsg").
        Observable.zip(predictedTravelObservable, travelObservable) { predictedTravelData: TravelPredictedData,
                                                               travelData: TravelData ->
            if (predictedTravelData.status == 200 && travelData.status == 200) {
                TravelResult(
                    TravelInfoWrapper(
                        travelData.data, predictedTravelData.data
                    ), predictedTravelData.status, "success"
                )
            } else {
                TravelResult(null, 0, travelData.msg + "," + predictedTravelData.msg)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithComposite({
                // The "success" message string, not the status, decides which LiveData is updated.
                if ("success" == it.msg) travelInfoData.value = it.travelInfoWrapper else statusData.value =
                    it.status
            }, {
                statusData.value = 0
                Logger.info("queryTravelData", "onError " + it.message)
            })
    }

    /**
     * True when TravelDataManager reports company-address data.
     */
    fun isTravelOpen(): Boolean {
        return TravelDataManager.hasCompanyAddressBigData()
    }

    fun isTravelRemindOpen(): Boolean {
        return TravelDataManager.hasHomeAddressBigData()
    }

    /**
     * True when TravelDataManager finds a predicted company address in sourceData.
     */
    fun isAllValid(sourceData: Map<String, String>):Boolean {
        return TravelDataManager.hasPredictedTravelCompanyAddress(sourceData)
    }

    /**
     * True when TravelDataManager finds a predicted travel mode in sourceData.
     */
    fun isAnyValid(sourceData: Map<String, String>):Boolean {
        return TravelDataManager.hasPredictedTravelMode(sourceData)
    }

    /**
     * True when TravelDataManager finds a predicted home address in sourceData.
     */
    fun hasAllKeys(sourceData: Map<String, String>):Boolean {
        return TravelDataManager.hasPredictedTravelHomeAddress(sourceData)
    }

    fun requestData() {
        launchUI {
            // The engine call runs on Dispatchers.IO. withContext then resumes on launchUI's
            // dispatcher before the value is set.
            val result = withContext(Dispatchers.IO) {
                SoulmateEngine.getInstance().getTravelChangedInfo()
            }
            changedResultData.value = result
        }
    }

    fun saveTravelDataViewModel(travelInfoWrapper: TravelInfoWrapper) {
        // The save runs in a coroutine on the main scope, with no switch to another dispatcher
        // here.
        getMainScope().launch { TravelDataManager.saveTravelData(travelInfoWrapper) }
    }
}
