/*
 * Checks account consent and asks for it. subscribeStatus reads, on an IO thread, whether the
 * current account is valid and delivers that single result on the main thread. requestPermission
 * starts the account login-or-confirm flow from AccountUtil. It then sends the outcome either to
 * the caller's callback or to a launcher that shows the returned intent. The two paths share no
 * state, and each reads the global context from ContextUtil when it is called.
 */
package app.zalneza.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import zalneza.action.Callback
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.xiaomi.aireco.utils.ContextUtil

object ConsentHelper {

    /**
     * Returns the Disposable so the caller can cancel delivery. onNext gets one value and then
     * completion, unless the validity check throws.
     */
    fun subscribeStatus(onNext: Consumer<Boolean?>, onError: Consumer<Throwable?>): Disposable {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            emitStatus(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Runs on the io scheduler. An exception thrown by isValidMiAccount reaches the subscriber's
     * onError through Observable.create, so onNext is not called.
     */
    private fun emitStatus(emitter: ObservableEmitter<Boolean>) {
        val context: Context? = ContextUtil.getContext()
        emitter.onNext(AccountUtil.isValidMiAccount(context))
        emitter.onComplete()
    }

    /**
     * launcher may be null. In that case a failed attempt is dropped, and objectAction is never
     * told.
     */
    fun requestPermission(
        launcher: ActivityResultLauncher<Intent?>?,
        objectAction: Callback<Boolean?>
    ) {
        val context: Context? = ContextUtil.getContext()
        AccountUtil.startMiLoginOrConfirmPwd(
            context,
            "i.ai.mi.com"
        ) { aBoolean: Boolean, intent: Intent? ->
            this.dispatchResult(
                objectAction,
                launcher,
                aBoolean,
                intent
            )
        }
    }

    /**
     * On success, only objectAction is called, with true. On failure, the returned intent is
     * launched instead, so this path never passes false to the callback.
     */
    private fun dispatchResult(
        objectAction: Callback<Boolean?>,
        launcher: ActivityResultLauncher<Intent?>?,
        isSuccess: Boolean,
        intent: Intent?
    ) {
        if (isSuccess) {
            objectAction.onResult(true)
        } else if (launcher != null) {
            launcher.launch(intent)
        }
    }
}
