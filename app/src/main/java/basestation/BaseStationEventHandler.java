/*
 * Lets a message through only if it is a base station connection event whose cell id is on the
 * configured allow list, and then at most once per 20-second window. handle checks the event kind,
 * reads the cell id and looks it up in the list from BaseStationAbility.getCidWhiteList.
 * checkFrequencyControl then does the throttling. It keeps the time of the last accepted event in
 * key-value storage under "last_cell_event_consume_time", so every instance shares one window.
 */
package basestation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config.EventHandler;
import com.xiaomi.zalneza.core.basestation.BaseStationAbility;
import app.util.KvUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

import java.util.List;

import app.util.Logger;

public class BaseStationEventHandler implements EventHandler {

    /**
     * Returns true only when at least 20000 ms have passed since the last accepted event, and
     * records the new time only then. The window therefore runs from the last accepted event, not
     * the last one seen. Example: stored 100000, now 115000, the gap of 15000 is below 20000, so
     * it returns false and the stored value stays 100000. The default of 0 lets the first event
     * through.
     */
    private boolean checkFrequencyControl(@NonNull EventMessage eventMessage) {
        Logger.info("ZalneZaEngine_BaseStationConnectionHandler", "cellInfoFreqControl");
        boolean handleRightNow = false;
        long currentTime = System.currentTimeMillis();
        long lastCellEventConsumeTime = KvUtils.getLong3(ContextUtil.getContext(), "last_cell_event_consume_time", 0L);
        if (currentTime - lastCellEventConsumeTime >= 20 * 1000L) {
            handleRightNow = true;
        }
        if (handleRightNow) {
            KvUtils.putLong(ContextUtil.getContext(), "last_cell_event_consume_time", currentTime);
        }
        Logger.info("ZalneZaEngine_BaseStationConnectionHandler", "cellInfoFreqControl handleRightNow = " + handleRightNow);
        return handleRightNow;
    }

    @Override
    public boolean handle(@NonNull EventMessage eventMessage) {
        boolean isBaseStationEvent = eventMessage.getEventCase() == EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT;
        if (!isBaseStationEvent) {
            Logger.info("ZalneZaEngine_BaseStationConnectionHandler", "needHandleEvent false not cell event");
            return false;
        }
        String cellId = eventMessage.getBaseStationConnectionEvent().getCellId();
        // A null or empty id becomes "", so the contains check never sees null. Such an id matches
        // only if the allow list itself holds an empty entry.
        if (TextUtils.isEmpty(cellId)) {
            cellId = "";
        }
        Logger.info("ZalneZaEngine_BaseStationConnectionHandler", "needHandleEvent cellId = " + cellId);
        List<String> cidWhiteList = BaseStationAbility.getCidWhiteList();
        // The list is read again on every event, so configuration changes apply to the next event
        // without any re-registration.
        if (cidWhiteList.contains(cellId)) {
            return checkFrequencyControl(eventMessage);
        } else {
            Logger.info("ZalneZaEngine_BaseStationConnectionHandler", "needHandleEvent cellInfoCidWhiteList not contains cellId = " + cellId);
            return false;
        }
    }
}
