/*
 * Collects the events sensed ahead of further judgement for one message. The frequent-location
 * check in FrequentLocationRecognizer is currently the only source, and its results are copied
 * into a new list that the caller receives.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.safe;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PrejudgeEvent;

import java.util.ArrayList;
import java.util.List;

public class CognitionEventController {

    /**
     * 预判断 返回感知到的事件
     */
    public List<PrejudgeEvent> prejudge(EventMessage eventMessage, LocalKvStore localKvStore, final ClientProxy proxy) {
        // A fresh list, so the caller can change the result without touching the recognizer's
        // list.
        List<PrejudgeEvent> events = new ArrayList<>();
        //常驻地判断
        List<PrejudgeEvent> prejudgeEvents = FrequentLocationRecognizer.getFrequentLocationPrejudgeEvent(eventMessage,
            localKvStore, proxy);
        events.addAll(prejudgeEvents);
        return events;
    }

}
