/*
 * Runs the same permission request flow bound to a fragment: a fresh RxPermissions on each call,
 * results to onSuccess, and errors to onError as an ErrorResult with the message or an empty
 * string.
 */
package com.xiaomi.zalneza.utils.permission

import androidx.fragment.app.Fragment
import com.prirafen.rxpermissions.PermissionResult
import com.prirafen.rxpermissions.RxPermissions
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult

class RxPermissionFragmentHelper(private val fragment:Fragment) {
    private var rxPermission: RxPermissions? = null
   fun requestPermissions(callback: DataCallback<Array<PermissionResult>>?,vararg permissions: String){
       rxPermission = RxPermissions(fragment)
       rxPermission!!.request(*permissions)
           .doOnNext {callback?.onSuccess(it)}
           .doOnError {callback?.onError(ErrorResult(it.message?:""))}.subscribe()

   }
}
