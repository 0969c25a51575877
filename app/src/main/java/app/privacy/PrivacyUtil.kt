/*
 * Wraps the platform privacy-policy manager for one fixed policy name. It fetches the latest
 * policy update, reads the last agreed version, and records agreement or revocation. The fetch
 * path runs synchronously and checks the raw reply step by step. If every check passes, it caches
 * the version and change log in key-value storage before returning them. Agreement and revocation
 * run on RxJava's io scheduler. Each retry starts a fresh subscription with the retry count
 * lowered by one.
 */
package app.privacy

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.util.JsonHelper
import app.util.KvUtils
import app.util.NumberUtils
import com.xiaomi.zalneza.entity.PrivacyUpdateData
import com.miui.privacypolicy.PrivacyManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import app.util.Logger

object PrivacyUtil {
    private const val LOGTAG = "ZalneZaEngine_PrivacyUtil"

    /**
     * Blocks until the manager returns, hence the worker-thread annotation. The cached device id
     * is the token, and the last two arguments are empty strings.
     */
    @WorkerThread
    fun fetchPrivacyUpdate(): PrivacyUpdateData? {
        val context = ContextUtil.getContext()
        return requestPrivacyUpdate(
            context,
            "xiaoaisuggestion",
            DeviceUtils.getCachedDeviceId(ContextUtil.getContext()),
            "",
            ""
        )
    }

    /**
     * Null arguments become empty strings. Any failed check returns null, so a non-null result
     * always carries a non-empty version and change log.
     */
    @WorkerThread
    private fun requestPrivacyUpdate(
        context: Context,
        policyName: String,
        token: String?,
        poseE: String?,
        miuiVersion: String?
    ): PrivacyUpdateData? {
        val result = PrivacyManager.requestPrivacyUpdate(
            context,
            policyName,
            token ?: "",
            poseE ?: "",
            miuiVersion ?: ""
        )
        if (TextUtils.isEmpty(result)) {
            Logger.error(LOGTAG, "requestPrivacyUpdate failed: result is empty")
            return null
        }
        // A purely numeric reply is treated as a status code rather than content, so it is
        // rejected before the JSON format check.
        if (NumberUtils.isNumeric(result)) {
            Logger.error(LOGTAG, "requestPrivacyUpdate failed: result update resultCode is $result")
            return null
        }
        if (!JsonHelper.isJsonFormat(result)) {
            Logger.error(LOGTAG, "requestPrivacyUpdate failed: result content string is invalid")
            return null
        }
        Logger.info(LOGTAG, "requestPrivacyUpdate result=$result")
        val privacyUpdateData = com.xiaomi.zalneza.util.JsonHelper.fromJsonString(result, PrivacyUpdateData::class.java)
        if (privacyUpdateData?.translation == null) {
            Logger.error(LOGTAG, "requestPrivacyUpdate failed: result content data parse failed")
            return null
        }
        // Only the "zh_CN" entry of the translation is read. A reply without it ends in null, just
        // like one without a version.
        val changeLog = com.xiaomi.zalneza.util.JsonHelper.getString(privacyUpdateData.translation, "zh_CN")
        if (TextUtils.isEmpty(changeLog)
            || TextUtils.isEmpty(privacyUpdateData.version)
        ) {
            Logger.error(
                LOGTAG,
                "requestPrivacyUpdate failed: result changeLog is " + changeLog
                        + ", translation.version is " + privacyUpdateData.version
            )
            return null
        }
        // Both values are stored only after every check has passed, so this method never persists
        // part of a rejected reply.
        KvUtils.putString(
            ContextUtil.getContext(),
            "privacy_update_version",
            privacyUpdateData.version
        )
        KvUtils.putString(
            ContextUtil.getContext(),
            "privacy_update_change_log",
            changeLog
        )
        privacyUpdateData.changeLog = changeLog
        return privacyUpdateData
    }

    /**
     * A null or empty stored version comes back as "", so callers always get a non-null string.
     */
    fun getPrivacyVersion(context: Context): String {
        val version = PrivacyManager.getLastAgreedPrivacyVersion(context, "xiaoaisuggestion")
        return if (TextUtils.isEmpty(version)) "" else version
    }

    /**
     * The emitter sends the result before choosing complete or error, so doOnNext stores every
     * attempt's code under "privacy_result". With retry 3 and constant failure, attempts run with
     * 3, 2 and 1, and the last one completes anyway. A retry of 0 or less makes exactly one
     * attempt.
     */
    fun agreePrivacy(retry: Int) {
        Observable.create<Int> { observableEmitter ->
            val context = ContextUtil.getContext()
            val agreeResult = PrivacyManager.privacyAgree(
                context,
                "xiaoaisuggestion",
                DeviceUtils.getCachedDeviceId(context)
            )
            Logger.info(LOGTAG, "privacy agree start:$retry")
            observableEmitter.onNext(agreeResult)
            if (agreeResult == 1 || retry <= 1) {
                observableEmitter.onComplete()
            } else {
                observableEmitter.onError(RuntimeException("upload error"))
            }
        }
            .doOnNext { integer ->
                Logger.info(LOGTAG, "privacy agree result$integer")
                val context = ContextUtil.getContext()
                KvUtils.putInt(context, "privacy_result", integer)
            }
            // On failure, try again with one retry less
            .onErrorReturn {
                // onErrorReturn sits below doOnNext, so its placeholder 1 is never stored. It only
                // ends this chain while the next attempt runs on its own.
                agreePrivacy(retry - 1)
                1
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Uses the same retry pattern as agreePrivacy, but reports to the optional callback.
     * onSuccess(true) fires as soon as an attempt returns 1, and onError fires when an attempt
     * with retry at 1 or below fails. There is no observeOn, so the callback runs on an io thread.
     */
    fun uploadPrivacyAgree(
        context: Context,
        policyName: String,
        retry: Int,
        callback: DataCallback<Boolean>?
    ) {
        // The empty subscribe handlers keep the emitted error from reaching RxJava's global error
        // handler.
        Observable.create<Int> { observableEmitter ->
            val agreeResult = PrivacyManager.privacyAgree(
                context,
                policyName,
                DeviceUtils.getCachedDeviceId(ContextUtil.getContext())
            )
            Logger.info(LOGTAG, "uploadPrivacyAgree start:$retry")
            observableEmitter.onNext(agreeResult)
            // Errors are raised only while retry is above 1. The last attempt completes normally
            // and reports failure through doOnNext instead.
            if (agreeResult == 1 || retry <= 1) {
                observableEmitter.onComplete()
            } else {
                observableEmitter.onError(RuntimeException("uploadPrivacyAgree error"))
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnNext { integer ->
                Logger.info(LOGTAG, "uploadPrivacyAgree result$integer")
                val context1 = ContextUtil.getContext()
                KvUtils.putInt(context1, "privacy_result", integer)
                if (integer == 1) {
                    callback?.onSuccess(true)
                } else if (retry <= 1) {
                    callback?.onError(ErrorResult("uploadPrivacyAgree error"))
                }
            }
            .doOnError { throwable ->
                if (retry > 0) {
                    // The nested call subscribes anew, so the callback hears from a later attempt
                    // rather than from this one.
                    uploadPrivacyAgree(context, policyName, retry - 1, callback)
                } else {
                    callback?.onError(ErrorResult(throwable.message ?: ""))
                }
            }
            .subscribe({ }, { })
    }

    /**
     * func runs on the io thread inside the emitter. It runs after a successful attempt, or after
     * the final attempt with retry at 1 or below whatever its result, so it runs once per chain of
     * attempts.
     */
    fun revokePrivacy(retry: Int, func: Action) {
        Observable.create<Int> { observableEmitter ->
            val context = ContextUtil.getContext()
            val agreeResult = PrivacyManager.privacyRevoke(
                context,
                "xiaoaisuggestion",
                DeviceUtils.getCachedDeviceId(context)
            )
            Logger.info(LOGTAG, "privacy revoke start:$retry")
            observableEmitter.onNext(agreeResult)
            if (agreeResult == 1 || retry <= 1) {
                func.run()
                observableEmitter.onComplete()
            } else {
                observableEmitter.onError(RuntimeException("upload error"))
            }
        }
            .doOnNext { integer -> Logger.info(LOGTAG, "privacy revoke result$integer") }
            // On failure, try again with one retry less
            .onErrorReturn {
                // The returned 1 only ends this chain after the next attempt has been started, as
                // in agreePrivacy.
                revokePrivacy(retry - 1, func)
                1
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Makes a single attempt: with retry 1, the callback gets onSuccess(true) if the manager
     * returns 1 and onError otherwise.
     */
    fun uploadDefaultPrivacyAgree(callback: DataCallback<Boolean>?) {
        val context = ContextUtil.getContext()
        uploadPrivacyAgree(context, "xiaoaisuggestion", 1, callback)
    }
}
