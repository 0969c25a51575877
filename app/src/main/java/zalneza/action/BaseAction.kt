/*
 * Defines the base for actions: each subclass implements perform, and execute wraps one perform
 * call in an Observable that runs on the io scheduler, emits its single Result2, then completes.
 */
package zalneza.action

import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 执行aireco 推荐的action抽象对象
 */
abstract class BaseAction {

    /**
     * 统一的执行结果， 子方法应该重写这个返回值
     */
    sealed class Result2(open val extra: Extra?)

    /**
     * 成功
     */
    data class Success(
        val code: Int,
        override val extra: Extra? = null,
    ) : Result2(extra)

    /**
     * 失败
     */
    data class Failure(
        val code: Int,
        val msg: String,
        override val extra: Extra? = null,
    ) : Result2(extra)

    class Extra

    /**
     * Nothing runs until subscription, and an exception thrown by perform reaches the subscriber
     * through onError instead of onNext.
     */
    fun execute(context: Context, intent: Intent): Observable<Result2> {
        return Observable.create<Result2> { emitter ->
            emitter.onNext(perform(context, intent))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 执行结果
     */
    abstract fun perform(context: Context, intent: Intent): Result2

    companion object {

    }
}
