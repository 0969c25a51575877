/*
 * Forwards requests from this process to the engine service. Each method binds to one fixed
 * component in the com.xiaomi.zalneza package, turns the returned binder into an interface with
 * EngineStub.asInterface and calls one method on it. A null interface is only logged. Exceptions
 * raised while binding or calling are caught and logged instead of rethrown. updateSingTopic is
 * the only method that returns a value, a JSON string, and blockUpdateSingTopic wraps it for
 * callers outside coroutines; no state is kept between calls.
 */
package com.xiaomi.zalneza.access

import android.content.ComponentName
import android.content.Intent
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.bindServiceAndRun
import app.zalneza.util.getMainScope
import app.util.SyncTrigger
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.entity.DataResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.util.Logger

object EngineServiceProxy {

    suspend fun pull(type: SyncTrigger) {
        // Only the trigger's enum name crosses the binder, so renaming a SyncTrigger constant
        // changes the string the service receives.
        Logger.debug("ZalneZaEngine_EngineServiceProxy", "pull type=$type")
        try {
            // The explicit component fixes the bind target exactly; the same package and class
            // pair is repeated in every method and has to be changed in all of them together.
            val intent = Intent().apply {
                component = ComponentName(
                    "com.xiaomi.zalneza",
                    "com.xiaomi.zalneza.access.ZalneZaEngineService"
                )
            }
            bindServiceAndRun(ContextUtil.getContext(), intent) { binder ->
                ZalneZaEngineInterface.EngineStub.asInterface(binder)?.let {
                    it.dismiss(type.name)
                } ?: run {
                    Logger.warn("ZalneZaEngine_EngineServiceProxy", "pull result error:bind failed")
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_EngineServiceProxy", "pull result error:binder call failed", e)
        }
    }

    /**
     * 请求数据
     */
    suspend fun pullMessage() {
        Logger.debug("ZalneZaEngine_EngineServiceProxy", "pullMessage")
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    "com.xiaomi.zalneza",
                    "com.xiaomi.zalneza.access.ZalneZaEngineService"
                )
            }
            bindServiceAndRun(ContextUtil.getContext(), intent) { binder ->
                ZalneZaEngineInterface.EngineStub.asInterface(binder)?.let {
                    // Any value returned by refresh is discarded; the caller only learns of
                    // failure through the logs.
                    it.refresh()
                } ?: run {
                    Logger.warn("ZalneZaEngine_EngineServiceProxy", "pull result error:bind failed")
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_EngineServiceProxy", "pull result error:binder call failed", e)
        }
    }

    /**
     * This method is not suspend: the work is launched on the main scope and the call returns at
     * once, so the caller cannot tell whether the event was dispatched.
     */
    fun triggerEvent(event: EventMessage, code: Int) {
        Logger.debug("ZalneZaEngine_EngineServiceProxy", "triggerEvent ${event.eventCase}")
        getMainScope().launch {
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        "com.xiaomi.zalneza",
                        "com.xiaomi.zalneza.access.ZalneZaEngineService"
                    )
                }
                bindServiceAndRun(ContextUtil.getContext(), intent) { binder ->
                    ZalneZaEngineInterface.EngineStub.asInterface(binder)?.let {
                        // ProtoUtils turns the event into JSON, so only a String and the integer
                        // code cross the process boundary.
                        it.dispatchEvent(ProtoUtils.toJson(event), code)
                    } ?: run {
                        Logger.warn("ZalneZaEngine_EngineServiceProxy", "triggerEvent error:bind failed")
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable("ZalneZaEngine_EngineServiceProxy", "triggerEvent error:binder call failed", e)
            }
        }
    }

    /**
     * 修改歌单
     */
    suspend fun updateSingTopic(topicName: String): String = try {
        val intent = Intent().apply {
            component = ComponentName(
                "com.xiaomi.zalneza",
                "com.xiaomi.zalneza.access.ZalneZaEngineService"
            )
        }
        // There are three outcomes. If the interface is available, the reply from process is
        // returned as is. If asInterface or bindServiceAndRun yields null, a DataResult with -1
        // and "bind main failed" is returned. If an exception is thrown, a DataResult with -1 and
        // the exception's message is returned.
        bindServiceAndRun(ContextUtil.getContext(), intent) { binder ->
            val service = ZalneZaEngineInterface.EngineStub.asInterface(binder)
            if (service != null) {
                service.process(topicName)
            } else {
                Logger.warn("ZalneZaEngine_EngineServiceProxy", "updateSingTopic:bind main process failed")
                Gson().toJson(DataResult(-1, "bind main failed", null))
            }
        } ?: Gson().toJson(DataResult(-1, "bind main failed", null))
    } catch (e: Exception) {
        Logger.errorWithThrowable("ZalneZaEngine_EngineServiceProxy", "updateSingTopic:failed", e)
        // When the message is null, the class name is used instead; for example, a bare
        // IllegalStateException yields "java.lang.IllegalStateException".
        Gson().toJson(DataResult(-1, e.message ?: e.javaClass.name, null))
    }

    /**
     * 更新上下班记录
     */
    suspend fun updateWorkAttendance() {
        Logger.debug("ZalneZaEngine_EngineServiceProxy", "updateWorkAttendance")
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    "com.xiaomi.zalneza",
                    "com.xiaomi.zalneza.access.ZalneZaEngineService"
                )
            }
            bindServiceAndRun(ContextUtil.getContext(), intent) { binder ->
                ZalneZaEngineInterface.EngineStub.asInterface(binder)?.let {
                    // release is the remote call used for the attendance update, and its result is
                    // ignored here.
                    it.release()
                } ?: run {
                    Logger.warn("ZalneZaEngine_EngineServiceProxy", "updateWorkAttendance result error:bind failed")
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_EngineServiceProxy", "updateWorkAttendance result error:binder call failed", e)
        }
    }

    /**
     * 阻塞调用 updateSingTopic
     */
    fun blockUpdateSingTopic(topicName: String): String = runBlocking {
        // The calling thread stays blocked until the bind and the remote process call finish and
        // the JSON string comes back.
        updateSingTopic(topicName)
    }
}
