/*
 * Maps the outcome of one network request to string tracking parameters, turning the status flag
 * into "success" or "error" and shortening long error text, under the tip
 * OtConstants.TIP_NETWORK_FLOW.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

import com.xiaomi.zalneza.support.onetrack.OtConstants

class EntityClassNetwork(
    private var url: String?,
    private var request_bodysize: String?,
    private var response_bodysize: String?,
    private var status: Boolean,
    private var error_content: String?,
    private var duration: String?
) : EntityClassInterface {
    override fun getOneTrackParams(): Map<String, String?> {
        val map: MutableMap<String, String?> = HashMap()
        map["url"] = url
        map["request_bodysize"] = request_bodysize
        map["response_bodysize"] = response_bodysize
        map["status"] = if (status) "success" else "error"
        // The error_content key is left out when the text is null or empty, and text of 20 or more
        // characters keeps only its first 19, so a 25-character message is reported as 19.
        if (!error_content.isNullOrEmpty()) {
            var tmpString: String = error_content.toString()
            if (tmpString.length < 20) {
                map["error_content"] = error_content
            } else {
                map["error_content"] = tmpString.subSequence(0, 19).toString()
            }
        }
        map["duration"] = duration
        return map
    }

    override fun getOneTrackTip(): String {
        return OtConstants.TIP_NETWORK_FLOW
    }
}
