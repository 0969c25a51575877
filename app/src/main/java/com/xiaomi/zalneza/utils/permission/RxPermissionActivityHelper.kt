/*
 * Requests runtime permissions through an RxPermissions bound to the activity, made anew on every
 * call. Each result array goes to onSuccess, and an error goes to onError as an ErrorResult
 * carrying its message, or an empty string when it has none.
 */
package com.xiaomi.zalneza.utils.permission

import androidx.fragment.app.FragmentActivity
import com.prirafen.rxpermissions.PermissionResult
import com.prirafen.rxpermissions.RxPermissions
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult

class RxPermissionActivityHelper(private val activity: FragmentActivity) {
    private var rxPermission: RxPermissions? = null
    fun requestPermissions(callback: DataCallback<Array<PermissionResult>>?, vararg permissions: String){
        rxPermission = RxPermissions(activity)
        rxPermission!!.request(*permissions)
            .doOnNext {callback?.onSuccess(it)}
            .doOnError {callback?.onError(ErrorResult(it.message?:""))}.subscribe({ }, { })

    }
}
