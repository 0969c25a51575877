/*
 * Wraps account checks and login for callers. One method reports the current account state
 * asynchronously; the other continues an action or opens the login screen.
 */
package com.xiaomi.aireco.utils

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.xiaomi.aireco.action.ObjectAction

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

object MiAccountLoginUtils {
    fun checkMiAccountLoginState(onNext: Consumer<Boolean>, onError: Consumer<Throwable>): Disposable {
        // The check runs on the IO scheduler and its single result is delivered on the main
        // thread; the caller owns the returned Disposable.
        return Observable.create<Boolean> { emitter ->
            val valid: Boolean = AccountUtil.isValidMiAccount(ContextUtil.getContext())
            emitter.onNext(java.lang.Boolean.valueOf(valid))
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    fun startLoginMiAccount(launcher: ActivityResultLauncher<Intent>?, objectAction: ObjectAction<Boolean>) {
        // If the user is not logged in and launcher is null, nothing is launched and objectAction
        // is never run.
        AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com") { isLogin, intent ->
            if (isLogin) {
                objectAction.run(true)
            } else {
                //跳转小米账号登录页面
                launcher?.launch(intent)
            }
        }
    }
}
