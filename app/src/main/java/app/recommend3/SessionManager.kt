/*
 * Keeps a session id and its last-touched time in key-value storage. refreshSession replaces the
 * id after a gap of more than ten minutes and restamps the time on every call. getSession only
 * reads, unless the stored id is empty.
 */
package app.recommend3

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.util.KvUtils

object SessionManager {
    /**
     * 获取session，如果session不存在则刷新
     */
    fun getSession(): String {
        val session = KvUtils.getString3(ContextUtil.getContext(), "session_value", "")

        if (session == "") {
            // 如果session为空，则重新刷新session
            return refreshSession()
        }

        return session
    }

    /**
     * 刷新session，超时则重置
     */
    fun refreshSession(): String {
        var session = KvUtils.getString3(ContextUtil.getContext(), "session_value", "")
        // session更新时间
        val sessionTime = KvUtils.getLong3(ContextUtil.getContext(), "session_time", 0L)
        // For example, an id last touched 11 minutes ago is replaced, while one touched 9 minutes
        // ago is kept and its time renewed.
        if (System.currentTimeMillis() - sessionTime > 10 * 60 * 1000){
            // 超过10分钟，重置session
            session = createSessionValue()
            KvUtils.putString(ContextUtil.getContext(), "session_value", session)
            // 更新session时间
        }
        KvUtils.putLong(ContextUtil.getContext(), "session_time", System.currentTimeMillis())

        return session
    }

    // 重新创建session
    private fun createSessionValue(): String {
        return IdGenerator.generateId()
    }
}
