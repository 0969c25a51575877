package app.recommend2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.SoulmateCacheEvent

/**
 * Keeps each event the engine answered in the event history (soulmate_cache_event: type, time,
 * JSON), the rows the engine reads back through ClientProxy.querySoulmateCacheEvents; EventHandler's
 * saveEventRecord, for events that are only cached, writes its row here too.
 */
object EventRecorder {
    fun record(eventMessage: EventMessage) {
        val entity = SoulmateCacheEvent()
        entity.type = eventMessage.eventCase.number
        entity.time = System.currentTimeMillis()
        entity.event = ProtoUtils.toJson(eventMessage) ?: ""
        AppDatabase.getInstance().soulmateCacheEventDao.insert(entity)
    }
}
