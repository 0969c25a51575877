/*
 * Reports a fence registration attempt as a parameter map whose keys all come from OtConstants,
 * under the tip OtConstants.TIP_REGISTER_FENCE.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

import com.xiaomi.zalneza.support.onetrack.OtConstants

class EntityClassRegisteredFence(
        private val timestamp : Long = System.currentTimeMillis(),
        private val supportFence : Boolean = true,
        private val info : String = "" ,
        private val error : String = "" ,
        private val status : String = "" ,
        private val errorType : String = "" ,
        private val errorCode : String = "" ,
        private val operateType : String = ""
) : EntityClassInterface {
    override fun getOneTrackTip(): String {
        return OtConstants.TIP_REGISTER_FENCE
    }

    override fun getOneTrackParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        // The timestamp is a Long fixed when the object is constructed, by default
        // System.currentTimeMillis() at that moment, not when this map is built.
        params[OtConstants.KEY_TIMESTAMP] = timestamp
        // The flag is stored as OtConstants.VALUE_STATUS_TRUE or VALUE_STATUS_FALSE rather than as
        // a Boolean.
        params[OtConstants.KEY_IS_SUPPORT_FENCE] = if(supportFence) OtConstants.VALUE_STATUS_TRUE
        else OtConstants.VALUE_STATUS_FALSE
        params[OtConstants.KEY_FENCE_INFO] = info
        params[OtConstants.KEY_ERROR_CONTENT] = error
        params[OtConstants.KEY_STATUS] = status
        params[OtConstants.KEY_ERROR_TYPE] = errorType
        params[OtConstants.KEY_ERROR_CODE] = errorCode
        params[OtConstants.KEY_OPERATE_TYPE] = operateType
        return params
    }
}
