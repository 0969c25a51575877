package app.recordstatus

import app.util.KvUtils
import com.xiaomi.aireco.utils.ContextUtil

/**
 * Per-record status flags kept in the key-value store under the record's message id; the parking
 * card's "park ended" flag, which the park widgets read back with KvUtils.getBoolean3(messageId).
 */
object RecordStatusManager {

    fun updateRecordStatus(messageId: String, status: Boolean) {
        KvUtils.putBoolean(ContextUtil.getContext(), messageId, status)
    }
}
