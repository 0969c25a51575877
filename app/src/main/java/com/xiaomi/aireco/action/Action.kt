/*
 * Sets the base for Intent-driven actions: subclasses implement executeAction, and startAction
 * runs one call of it on the RxJava io scheduler, emitting its Result and then completing.
 */
package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException

abstract class Action {
    companion object{
        const val CODE_SUCCESS = 0
        const val CODE_FAIL = -1
    }
    @Throws(JSONException::class)
    abstract fun executeAction(context: Context, intent: Intent): Result

    /**
     * Runs executeAction once per subscription; a thrown JSONException reaches subscribers as
     * onError instead of escaping.
     */
    fun startAction(context: Context, intent: Intent): Observable<Result> {
        return Observable.create<Action.Result> {
            it.onNext(executeAction(context, intent))
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    sealed class Result(open val extra: Extra? = null)

    class Extra

    data class Success(
        val code: Int,
        override val extra: Extra? = null
    ) : Result(extra)

    data class Failure(
        val code: Int,
        val msg: String,
        override val extra: Extra? = null
    ) : Result(extra)


}
