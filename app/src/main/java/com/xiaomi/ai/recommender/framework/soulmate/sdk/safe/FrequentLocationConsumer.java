/*
 * Holds the arguments for one frequent-location check until a Boolean arrives through accept, then
 * passes all of them, with that Boolean, to FrequentLocationRecognizer.collectPrejudgeEvents. It
 * keeps only the references it was built with. Both lists are therefore the creator's own objects,
 * shared across every accept call, and any change collectPrejudgeEvents makes to them is seen by
 * the creator.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.safe;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;

import java.util.List;
import java.util.function.Consumer;

public final class FrequentLocationConsumer implements Consumer {
    public final List results;
    public final EventMessage eventMessage;
    public final LocalKvStore localKvStore;
    public final ClientProxy clientProxy;
    public final BaseStationConnectionEvent baseStationConnectionEvent;
    public final List items;
    public final WifiConnectionEvent wifiConnectionEvent;
    public final FrequentLocationApolloConfig.MTKFenceParams mtkFenceParams;

    /**
     * Arguments are stored in the order collectPrejudgeEvents takes them; list becomes results and
     * list2 becomes items.
     */
    public FrequentLocationConsumer(List list, EventMessage eventMessage, LocalKvStore localKvStore, ClientProxy clientProxy, BaseStationConnectionEvent baseStationConnectionEvent, List list2, WifiConnectionEvent wifiConnectionEvent, FrequentLocationApolloConfig.MTKFenceParams mTKFenceParams) {
        this.results = list;
        this.eventMessage = eventMessage;
        this.localKvStore = localKvStore;
        this.clientProxy = clientProxy;
        this.baseStationConnectionEvent = baseStationConnectionEvent;
        this.items = list2;
        this.wifiConnectionEvent = wifiConnectionEvent;
        this.mtkFenceParams = mTKFenceParams;
    }

    @Override
    public final void accept(Object obj) {
        FrequentLocationRecognizer.collectPrejudgeEvents(this.results, this.eventMessage, this.localKvStore, this.clientProxy, this.baseStationConnectionEvent, this.items, this.wifiConnectionEvent, this.mtkFenceParams, (Boolean) obj);
    }
}
