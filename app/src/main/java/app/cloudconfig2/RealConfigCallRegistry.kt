/*
 * Keeps a deque of ConfigCall objects; add and remove are synchronized on the object, so
 * concurrent callers take turns.
 */
package app.cloudconfig2

import configcall.ConfigCall

object RealConfigCallRegistry {

    private var realConfigCalls = ArrayDeque<ConfigCall>()

    @Synchronized
    fun addCall(realConfigCall: ConfigCall) {
        realConfigCalls.add(realConfigCall)
    }

    @Synchronized
    fun removeCall(callApi: ConfigCall) {
        realConfigCalls.remove(callApi)
    }

}
