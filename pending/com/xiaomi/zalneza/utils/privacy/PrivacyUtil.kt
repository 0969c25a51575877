/*
 * Reports privacy-policy agreement and revocation for a fixed policy name and this device's id
 * through PrivacyManager, fetches policy update details and reads back the last agreed version.
 * The upload methods run each attempt inside an RxJava Observable on the io scheduler and treat
 * result code 1 as success. On failure they start a fresh call with retryTime reduced by one,
 * until the count reaches 1, at which point the attempt completes whatever its code. Agreement
 * results are written to the key-value store under privacy_result, and a valid update reply has
 * its version and change log saved there too.
 */
package com.xiaomi.zalneza.utils.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.miui.privacypolicy.PrivacyManager
import com.xiaomi.zalneza.entity.PrivacyUpdateData
import app.util.Logger
import com.xiaomi.zalneza.util.JsonHelper
import com.xiaomi.zalneza.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.JSONUtils
import com.xiaomi.zalneza.utils.NumberUtils
import app.util.KvUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

object PrivacyUtil {

    /**
     * 上报隐私撤销接口
     */
    fun uploadPrivacyRevoke(retryTime: Int, revokeFinishAction: Action) {
        Observable.create { emitter: ObservableEmitter<Int> ->
            val resultCode: Int = PrivacyManager.privacyRevoke(
                ContextUtil.getContext(), "xiaoaisuggestion",
                DeviceUtils.getDeviceId(ContextUtil.getContext())
            )
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "privacy revoke start:$retryTime"
            )
            emitter.onNext(resultCode)
            // Fails only while retries remain: retryTime 3 with failing codes errors at 3 and 2,
            // then the attempt at 1 completes, so revokeFinishAction runs only on the completing
            // attempt, after success or after the last try.
            if (resultCode != 1 && retryTime > 1) {
                emitter.onError(RuntimeException("upload error"))
            } else {
                revokeFinishAction.run()
                emitter.onComplete()
            }
        }.doOnNext { revokeResult: Int ->
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "privacy revoke result$revokeResult"
            )
        }.onErrorReturn {
            // The retry runs as a separate subscription; returning 1 only ends this chain without
            // an error, and since that 1 comes after doOnNext it is not logged.
            uploadPrivacyRevoke(retryTime - 1, revokeFinishAction)
            1
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * 上报隐私同意接口
     */
    fun uploadPrivacyAgree(retryTime: Int) {
        Observable.create { emitter: ObservableEmitter<Int> ->
            val resultCode: Int = PrivacyManager.privacyAgree(
                ContextUtil.getContext(), "xiaoaisuggestion",
                DeviceUtils.getDeviceId(ContextUtil.getContext())
            )
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "privacy agree start:$retryTime"
            )
            emitter.onNext(resultCode)
            if (resultCode != 1 && retryTime > 1) {
                emitter.onError(RuntimeException("upload error"))
            } else {
                emitter.onComplete()
            }
        }.doOnNext { agreeResult: Int ->
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "privacy agree result$agreeResult"
            )
            // Every attempt stores its real code, so the value left is the one from the latest
            // attempt.
            KvUtils.putInt(
                ContextUtil.getContext(), "privacy_result",
                agreeResult
            )
        }.onErrorReturn {
            uploadPrivacyAgree(retryTime - 1)
            1
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun uploadPrivacyAgree(callback: IGetDataCallback<Boolean>?){
        // A single attempt: retryTime 1 never errors, so the callback gets onSuccess or onError
        // from its result.
        uploadPrivacyAgree(ContextUtil.getContext(),"xiaoaisuggestion",1,callback)
    }
    /**
     * 上报隐私同意接口
     */
    @SuppressLint("CheckResult")
    fun uploadPrivacyAgree(
        context: Context,
        policyName: String,
        retryTime: Int,
        callback: IGetDataCallback<Boolean>?
    ) {
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Int> ->
            val resultCode: Int = PrivacyManager.privacyAgree(
                context, policyName,
                DeviceUtils.getDeviceId(ContextUtil.getContext())
            )
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "uploadPrivacyAgree start:$retryTime"
            )
            emitter.onNext(resultCode)
            if (resultCode != 1 && retryTime > 1) {
                emitter.onError(RuntimeException("uploadPrivacyAgree error"))
            } else {
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io()).doOnNext{agreeResult: Int ->
            Logger.info(
                "ZalneZaEngine_PrivacyUtil",
                "uploadPrivacyAgree result$agreeResult"
            )
            KvUtils.putInt(
                ContextUtil.getContext(), "privacy_result",
                agreeResult
            )
            // While retries remain, a failing code calls nothing here and leaves the retry to
            // doOnError. With retryTime 2 and two failures, the first attempt stays silent and the
            // retry at 1 reports onError.
            if (agreeResult == 1) {
                callback?.onSuccess(true)
            } else if (retryTime <= 1) {
                callback?.onError(ErrorResult("uploadPrivacyAgree error"))
            }
        }.doOnError{
            // Retry continues down to 0; the failing branch only runs while retryTime > 1, so
            // onError is reached only if the nested call itself errors in doOnError.
            if(retryTime>0){
                uploadPrivacyAgree(context,policyName,retryTime-1,callback)
            }else{
                callback?.onError(ErrorResult(it.message?:""))
            }

        }.subscribe({ }, { })
    }

    /**
     * 请求更新隐私接口
     */
    fun requestPrivacyUpdate(): PrivacyUpdateData? {
        return requestPrivacyUpdate(
            ContextUtil.getContext(),
            "xiaoaisuggestion",
            DeviceUtils.getDeviceId(ContextUtil.getContext())
        )
    }

    /**
     * 请求更新隐私接口
     */
    private fun requestPrivacyUpdate(
        context: Context,
        policyName: String,
        imei: String?,
        countryCode: String? = "",
        chance: String? = ""
    ): PrivacyUpdateData? {
        var result: String? = null
        // A null imei, countryCode or chance is passed as an empty string; the public overload
        // sends only the policy name and device id.
        result = PrivacyManager.requestPrivacyUpdate(
            context, policyName, imei ?: "", countryCode ?: "",
            chance ?: ""
        )
        if (TextUtils.isEmpty(result)) {
            Logger.error(
                "ZalneZaEngine_PrivacyUtil",
                "requestPrivacyUpdate failed: result is empty"
            )
            return null
        }
        // A purely numeric reply is treated as a result code, not content, and yields null.
        if (NumberUtils.isNumber(result)) {
            Logger.error(
                "ZalneZaEngine_PrivacyUtil", "requestPrivacyUpdate failed: " +
                        "result update resultCode is $result"
            )
            return null
        }
        if (!JsonHelper.isJsonFormat(result)) {
            Logger.error(
                "ZalneZaEngine_PrivacyUtil", "requestPrivacyUpdate failed: " +
                        "result content string is invalid"
            )
            return null
        }
        val updateData: PrivacyUpdateData? =
            JSONUtils.fromJsonString(
                PrivacyUpdateData::class.java, result
            )
        val map = updateData?.translation

        // Parsing must yield both the object and its translation map; if either is missing the
        // result is null.
        if (updateData == null || map == null) {
            Logger.error(
                "ZalneZaEngine_PrivacyUtil", "requestPrivacyUpdate failed: " +
                        "result content data parse failed"
            )
            return null
        }
        val changeLog: String? = JSONUtils.getString(map, "zh_CN")
        // The change log is the zh_CN entry of the translation map, and it and the version must
        // both be non-empty before anything is saved.
        if (TextUtils.isEmpty(changeLog) || TextUtils.isEmpty(updateData.version)) {
            Logger.error(
                "ZalneZaEngine_PrivacyUtil", "requestPrivacyUpdate failed: " +
                        "result changeLog is $changeLog, translation.version is ${updateData.version}"
            )
            return null
        }
        // Version and change log are saved only on this fully valid path, and the change log is
        // also copied onto the returned object.
        KvUtils.putString(
            ContextUtil.getContext(),
            "privacy_update_version", updateData.version
        )
        KvUtils.putString(
            ContextUtil.getContext(),
            "privacy_update_change_log", changeLog
        )
        updateData.changeLog = changeLog
        return updateData
    }


    /**
     * 获取上次用户同意的隐私版本号
     */
    fun getLastAgreedPrivacyVersion(context: Context): String {
        val ret = PrivacyManager.getLastAgreedPrivacyVersion(
            context,
            "xiaoaisuggestion"
        )
        // A null or empty result becomes an empty string, so callers always receive a non-null
        // String.
        return if (TextUtils.isEmpty(ret)) "" else ret
    }

}
