/*
 * Keeps a session id in key-value storage and replaces it with a new UUID when updateSession runs
 * more than ten minutes after its previous call.
 */
package com.xiaomi.zalneza.widget

import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

/**
 * session管理
 */
object SessionUtil {
    /**
     * 更新session
     * 距上次会话超过10分钟会产生新的session
     */
    fun updateSession(): String {
        var session = KvUtils.getString3(ContextUtil.getContext(), "session_value", "")
        val last = KvUtils.getLong3(ContextUtil.getContext(), "session_time", 0)
        // The stored time defaults to 0, so the first call makes a new id; e.g. 660000 ms since
        // the last call exceeds 600000.
        if (System.currentTimeMillis() - last > 1000 * 60 * 10) {
            session = createSession()
            KvUtils.putString(ContextUtil.getContext(), "session_value", session)
        }
        // This is refreshed on every call, so the gap is measured from the latest call.
        KvUtils.putLong(
            ContextUtil.getContext(),
            "session_time",
            System.currentTimeMillis()
        )
        return session
    }

    /**
     * 获取当前session
     */
    fun getSession(): String {
        var session = KvUtils.getString3(ContextUtil.getContext(), "session_value", "")
        if (session == "") {
            session = updateSession()
        }
        return session
    }

    /**
     * 产生一个新的session
     */
    private fun createSession(): String {
        return CommonUtils.getUuid()
    }
}
