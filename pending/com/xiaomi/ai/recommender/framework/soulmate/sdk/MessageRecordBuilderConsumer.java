/*
 * Adapts a MessageRecord.Builder callback into a call to
 * SoulmateNativeEngine.addTriggeredRecordContext. The engine, message context, trace id, scene,
 * event and record list are fixed at construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.utils.MessageContext;

import java.util.List;
import java.util.function.Consumer;

public final class MessageRecordBuilderConsumer implements Consumer {
    public final SoulmateNativeEngine engine;
    public final MessageContext messageContext;
    public final String traceId;
    public final String scene;
    public final EventMessage eventMessage;
    public final List records;

    public MessageRecordBuilderConsumer(SoulmateNativeEngine engine, MessageContext messageContext, String traceId, String scene, EventMessage eventMessage, List records) {
        this.engine = engine;
        this.messageContext = messageContext;
        this.traceId = traceId;
        this.scene = scene;
        this.eventMessage = eventMessage;
        this.records = records;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to MessageRecord.Builder, so passing any other type throws
        // ClassCastException. The same captured list is passed on every call.
        SoulmateNativeEngine.addTriggeredRecordContext(
                this.engine,
                this.messageContext,
                this.traceId, this.scene,
                this.eventMessage,
                this.records,
                (MessageRecord.Builder) obj);
    }
}
