/*
 * Filters events for handling. It accepts only base-station connection events whose cell id
 * appears in BaseStationAbility.getCidWhiteList, then lets through at most one every 20 seconds.
 * The throttle time is kept in the key-value store under last_cell_event_consume_time, and a
 * positive answer from needHandleEvent writes it as a side effect.
 */
package com.xiaomi.zalneza.core.basestation;

import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.core.comm.CommHelper;
import com.xiaomi.zalneza.core.comm.IEventHandler;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;

import java.util.List;

public class BaseStationConnectionHandler implements IEventHandler {
    private static final String TAG = "ZalneZaEngine_BaseStationConnectionHandler";

    @Override
    public boolean needHandleEvent(EventMessage eventMsg) {
        boolean isCellEvent = eventMsg.getEventCase() == EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT;
        if (!isCellEvent) {
            Logger.info(TAG, "needHandleEvent false not cell event");
            return false;
        }

        BaseStationConnectionEvent cell = eventMsg.getBaseStationConnectionEvent();
        String cellId = cell.getCellId();
        // A missing id becomes "" so it can be logged and looked up; it matches only an empty
        // entry in the list.
        cellId = TextUtils.isEmpty(cellId) ? "" : cellId;
        Logger.info(TAG, "needHandleEvent cellId = " + cellId);
        List<String> cellInfoCidWhiteList = BaseStationAbility.getCidWhiteList();
        Logger.info(TAG, "needHandleEvent cellInfoCidWhiteList = " + CommHelper.INSTANCE.getPrintLog(cellInfoCidWhiteList));
        boolean needHandleEvent = cellInfoCidWhiteList.contains(cellId);
        if (!needHandleEvent) {
            Logger.info(TAG, "needHandleEvent cellInfoCidWhiteList not contains cellId = " + cellId);
            return false;
        }
        // The list check comes first, so events from unlisted cells never use up the throttle
        // window.
        boolean isPass = cellInfoFreqControl(eventMsg);
        return isPass;
    }

    private boolean cellInfoFreqControl(EventMessage eventMsg) {
        Logger.info(TAG, "cellInfoFreqControl");
        boolean handleRightNow = false;

        long currentTimeMillis = System.currentTimeMillis();
        long lastCellEventConsumeTimeMillis =
                KvUtils.getLong3(
                                ContextUtil.getContext(), "last_cell_event_consume_time", 0L);
        // at most one cell event every 20 seconds
        if (currentTimeMillis - lastCellEventConsumeTimeMillis
                >= 20000L) {
            handleRightNow = true;
        }

        // The stored time moves only on a pass, so the window counts from the last accepted event.
        // For example, with a stored 10000 and a current 25000, the gap is 15000, so the event is
        // dropped and the stored time stays at 10000. The default of 0 lets the first event
        // through.
        if (handleRightNow) {
            KvUtils.putLong(
                    ContextUtil.getContext(),
                    "last_cell_event_consume_time",
                    currentTimeMillis);
        }
        Logger.info(TAG, "cellInfoFreqControl handleRightNow = " + handleRightNow);
        return handleRightNow;
    }
}
