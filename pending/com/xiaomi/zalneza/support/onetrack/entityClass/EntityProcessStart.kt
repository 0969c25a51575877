/*
 * Reports a process start with a single, possibly null "process_name" parameter under a fixed tip
 * string.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

class EntityProcessStart(private val processName: String?) : EntityClassInterface {
    override fun getOneTrackTip(): String {
        return "939.1.0.1.26060"
    }

    override fun getOneTrackParams(): Map<String, String?> {
        val params = HashMap<String, String?>()
        params["process_name"] = processName
        return params
    }
}
