/*
 * Sends requests to a service in another package by binding to its fixed component and calling one
 * interface method on the returned binder. Each request builds an explicit Intent, hands it to
 * bindServiceAndRun, and turns the binder into a CoreServiceStub interface before calling query,
 * store or setEnabled. Failures do not propagate: they are logged, and the query path also returns
 * a DataResult with code -1. The two non-suspending entry points start the suspending calls on a
 * new IO coroutine scope, so their callers do not wait.
 */
package com.xiaomi.zalneza.access

import android.content.ComponentName
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.zalneza.entity.DataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.bindServiceAndRun
import com.xiaomi.zalneza.access.CoreServiceInterface.CoreServiceStub

object CoreServiceProxy {

    /**
     * The result is the Gson-parsed JSON string from query. It is a -1 DataResult when the binding
     * or interface lookup yields null, or when any exception is thrown.
     */
    suspend fun notifyMainUpdateSingleTopic(topic: String): DataResult<List<String>> {
        return try {
            bindServiceAndRun(
                ContextUtil.getContext(),
                Intent().apply {
                    // Setting the component makes the Intent explicit, so it can resolve only to
                    // this one service class.
                    component = ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService")
                }
            ) { iBinder ->
                val coreService = CoreServiceStub.asInterface(iBinder)
                if (coreService != null) {
                    val resultstr = coreService.query(topic)
                    // The anonymous TypeToken keeps the full generic type, so Gson builds the
                    // nested List<String>. If parsing yields null, the elvis after the bind call
                    // maps that to the same -1 result as a bind failure.
                    Gson().fromJson<DataResult<List<String>>?>(resultstr, object : TypeToken<DataResult<List<String>>>() {}.type)
                } else {
                    Logger.warn(
                        "ZalneZaEngine_CoreServiceProxy",
                        "notifyMainUpdateSingleTopic:bind core process failed"
                    )
                    DataResult(-1, "bind core failed", null)
                }
            } ?: DataResult(-1, "bind core failed", null)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_CoreServiceProxy", "notifyMainUpdateSingleTopic:failed", e)
            // An exception's message may be null, so the class name is used as the message
            // instead.
            DataResult(-1, e.message ?: e.javaClass.name, null)
        }
    }

    /**
     * The value returned by store is discarded, so callers only ever see warnings in the log.
     */
    suspend fun triggerGeekCommand(commandName: String, commandParam: String) {
        try {
            bindServiceAndRun(
                ContextUtil.getContext(),
                Intent().apply { component = ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService") }
            ) { iBinder ->
                CoreServiceStub.asInterface(iBinder)?.store(commandName, commandParam) ?: run {
                    Logger.warn(
                        "ZalneZaEngine_CoreServiceProxy",
                        "triggerGeekCommand bind core process failed"
                    )
                }
            } ?: run {
                Logger.warn(
                    "ZalneZaEngine_CoreServiceProxy",
                    "triggerGeekCommand bind core process failed"
                )
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_CoreServiceProxy", "triggerGeekCommand error", e)
        }
    }

    /**
     * This follows the same bind, lookup and log pattern as triggerGeekCommand. It is private and
     * is reached only through newDoAccelCollect.
     */
    private suspend fun bindAndTriggerDoAccelCollect(enabled: Boolean) {
        try {
            bindServiceAndRun(
                ContextUtil.getContext(),
                Intent().apply { component = ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService") }
            ) { iBinder ->
                CoreServiceStub.asInterface(iBinder)?.setEnabled(enabled) ?: run {
                    Logger.warn(
                        "ZalneZaEngine_CoreServiceProxy",
                        "triggerDoAccelCollect bind core process failed"
                    )
                }
            } ?: run {
                Logger.warn(
                    "ZalneZaEngine_CoreServiceProxy",
                    "triggerDoAccelCollect bind core process failed"
                )
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_CoreServiceProxy", "triggerDoAccelCollect error", e)
        }
    }

    fun newDoAccelCollect(enabled: Boolean) {
        // The scope is neither kept nor cancelled, so the job outlives the caller. Separate calls
        // may run concurrently, with no guaranteed order.
        CoroutineScope(Dispatchers.IO).launch {
            bindAndTriggerDoAccelCollect(enabled)
        }
    }

    /**
     * The call returns immediately, and errors surface only through the logging inside
     * triggerGeekCommand.
     */
    fun newTriggerGeekCommand(commandName: String, commandParam: String) {
        CoroutineScope(Dispatchers.IO).launch {
            triggerGeekCommand(commandName, commandParam)
        }
    }
}
