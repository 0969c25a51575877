/*
 * Asks for runtime permissions through RxPermissions bound to the given FragmentActivity, and
 * passes the per-permission results or an error message to an optional callback. Each call builds
 * a fresh RxPermissions instance and subscribes at once.
 */
package com.xiaomi.zalneza.utils.permission

import androidx.fragment.app.FragmentActivity
import com.prirafen.rxpermissions.PermissionResult
import com.prirafen.rxpermissions.RxPermissions
import com.xiaomi.zalneza.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult

class RxPermissionHelper(private val activity: FragmentActivity) {
    private var rxPermission: RxPermissions? = null

    fun requestPermissions(
        callback: IGetDataCallback<Array<PermissionResult>>?,
        vararg permissions: String?
    ) {
        rxPermission = RxPermissions(activity)
        rxPermission!!.request(*permissions)
            .doOnNext { results: Array<PermissionResult> ->
                if (callback != null) {
                    callback.onSuccess(results)
                }
            }
            .doOnError { e: Throwable ->
                if (callback != null) {
                    // A null exception message becomes an empty string.
                    callback.onError(ErrorResult(e.message ?: ""))
                }
            }
            .subscribe({ }, { })
    }
}
