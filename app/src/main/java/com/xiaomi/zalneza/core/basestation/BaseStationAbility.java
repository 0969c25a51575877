/*
 * Watches cell-location changes while location permissions are held and turns each change into a
 * base-station event plus a check of the saved home and company fences. updateState switches
 * between enable, which registers the telephony listener and starts the record collector, and
 * disable, which undoes both. On a change, handleBaseStationChanged asks the platform for fresh
 * cell info. buildEventMessage converts the first cell into an EventMessage, and handleEvent
 * forwards it to EventHandler when a network code is present and then runs handleFenceEvent on the
 * newest last-known location. getCidWhiteList is a static helper that reads the configured list of
 * cell ids.
 */
package com.xiaomi.zalneza.core.basestation;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.protobuf.Int32Value;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import app.bridge.EventHandler;
import basestation.BaseStationRecordCollector;
import com.xiaomi.zalneza.core.comm.IAbility;
import com.xiaomi.zalneza.core.comm.SoulmateKvManager;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import app.util.Logger;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.CommonUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import app.callback.DataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.LocationUtil;
import app.util.KvUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BaseStationAbility implements IAbility {
    private static final String TAG = "ZalneZaEngine_BaseStationAbility";

    /**
     * Built once and reused, so the instance that is unregistered is the one that was registered;
     * its callbacks run on the work executor given at registration.
     */
    private final BaseLocationListener baseLocationListener = new BaseLocationListener(new DataCallback<CellLocation>() {
        @Override
        public void onSuccess(CellLocation cellLocation) {
            Logger.info(TAG, "baseLocationListener onSuccess");
            handleBaseStationChanged(cellLocation);
        }

        @Override
        public void onError(ErrorResult errorMsg) {
            Logger.error(TAG, "baseLocationListener onError");
        }
    });
    private final TelephonyManager telephonyManager =
            (TelephonyManager) ContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    private final Executor executor = ThreadUtil.getWorkExecutor();
    /**
     * Records whether baseLocationListener is registered, so a repeated enable does not register
     * it twice and disable does not unregister it when it is absent.
     */
    private volatile boolean hasRegisterListener = false;
    /**
     * Written only by enable and disable, which are called only from the task that updateState
     * posts to the UI thread.
     */
    private boolean enabled;

    /**
     * The decision runs on the UI thread, so enable and disable are serialized there. Only a
     * mismatch acts: permissions granted while off enables, permissions lost while on disables,
     * and a matching state does nothing.
     */
    @Override
    public synchronized void updateState() {
        Logger.info(TAG, "updateState");
        ThreadUtil.postOnUiThread(() -> {
            boolean canAccess = BaseStationHelper.requirementReached();
            Logger.info(TAG, "updateState canAccess = " + canAccess);
            if (!canAccess && enabled) {
                Logger.info(TAG, "updateState disable()");
                disable();
            } else if (canAccess && !enabled) {
                Logger.info(TAG, "updateState enable()");
                enable();
            }
        });
    }

    private void disable() {
        Logger.info(TAG, "disable");
        Logger.info(TAG, "disable hasRegisterListener = " + hasRegisterListener);
        if (hasRegisterListener) {
            Logger.info(TAG, "disable unregisterTelephonyCallback");
            telephonyManager.unregisterTelephonyCallback(baseLocationListener);
            hasRegisterListener = false;
        }
        BaseStationRecordCollector.INSTANCE.stopCollecting();
        enabled = false;
    }

    /**
     * Registers with the work executor only when not yet registered, then starts the collector;
     * the collector start and the flag update run even when the listener was already registered.
     */
    private void enable() {
        Logger.info(TAG, "enable");
        Logger.info(TAG, "enable hasRegisterListener = " + hasRegisterListener);
        if (!hasRegisterListener) {
            Logger.info(TAG, "disable registerTelephonyCallback");
            telephonyManager.registerTelephonyCallback(executor, baseLocationListener);
            hasRegisterListener = true;
        }
        BaseStationRecordCollector.INSTANCE.startCollecting();
        enabled = true;
    }

    /**
     * The passed CellLocation is never read and serves only as a trigger for a fresh cell-info
     * request. requestCellInfoUpdate requires ACCESS_FINE_LOCATION, so without that grant the
     * change is dropped after a log line.
     */
    private void handleBaseStationChanged(CellLocation cellLocation) {
        Logger.info(TAG, "handleBaseStationChanged");
        int result = ContextCompat.checkSelfPermission(
                ContextUtil.getContext(), permission.ACCESS_FINE_LOCATION);

        if (result != PackageManager.PERMISSION_GRANTED) {
            Logger.info(TAG, "handleBaseStationChanged need ACCESS_FINE_LOCATION");
            return;
        }
        Logger.info(TAG, "handleBaseStationChanged requestCellInfoUpdate");

        // The callback runs on the work executor. A null from buildEventMessage, which happens for
        // an empty list, ends the chain before any event is forwarded or any fence is checked.
        telephonyManager.requestCellInfoUpdate(executor, new TelephonyManager.CellInfoCallback() {
            @Override
            public void onCellInfo(List<CellInfo> list) {
                Logger.info(TAG, "handleBaseStationChanged onCellInfo size = " + list.size());
                EventMessage quanDaoEventMsg = buildEventMessage(list);
                if (null == quanDaoEventMsg) {
                    Logger.info(TAG, "handleBaseStationChanged onCellInfo eventMsg is null");
                    return;
                }
                handleEvent(quanDaoEventMsg);
            }
        });
    }

    private void handleEvent(EventMessage eventMsg) {
        Logger.info(TAG, "handleEvent");
        actualHandleEvent(eventMsg);
        // Runs after forwarding whether or not actualHandleEvent dropped the event for a missing
        // network code.
        handleFenceEvent();
    }

    private void actualHandleEvent(EventMessage eventMsg) {
        Logger.info(TAG, "actualHandleEvent");
        BaseStationConnectionEvent cell = eventMsg.getBaseStationConnectionEvent();
        String mnc = cell.getMobileNetworkCode();
        // An event without a mobile network code is not passed to EventHandler.
        if (TextUtils.isEmpty(mnc)) {
            Logger.info(TAG, "actualHandleEvent mnc is empty");
            return;
        }
        EventHandler.INSTANCE.handleEvent(eventMsg);
    }


    /**
     * HOME and COMPANY hold JSON fence states that BaseStationHelper.traceFence parses. If both
     * are empty, or no last-known location exists, nothing is traced.
     */
    private void handleFenceEvent() {
        Logger.info(TAG, "handleFenceEvent");
        String home = KvUtils.getString3(ContextUtil.getContext(), "HOME", "");
        String company = KvUtils.getString3(ContextUtil.getContext(), "COMPANY", "");
        Logger.info(TAG, "handleFenceEvent home = " + home + " company = " + company);
        if (TextUtils.isEmpty(home) && TextUtils.isEmpty(company)) {
            Logger.info(TAG, "handleFenceEvent home is empty and company is empty");
            return;
        }
        List<Location> lastLocationList = LocationUtil.getLastKnownLocations(ContextUtil.getContext());
        if (CollectionUtils.isEmpty(lastLocationList)) {
            Logger.info(TAG, "handleFenceEvent lastLocationList is empty");
            return;
        }

        // get() cannot fail because the list was checked to be non-empty. The location with the
        // largest getTime is used for both fences; for example, locations at 1000 and 5000 ms
        // yield the one at 5000.
        Location lastLocation = lastLocationList.stream().max(Comparator.comparing(Location::getTime)).get();
        if (!TextUtils.isEmpty(home)) {
            BaseStationHelper.traceFence(home, lastLocation, true);
            Logger.info(TAG, "handleFenceEvent traceFence(home, lastLocation, true)");
        }
        if (!TextUtils.isEmpty(company)) {
            BaseStationHelper.traceFence(company, lastLocation, false);
            Logger.info(TAG, "handleFenceEvent traceFence(company, lastLocation, false)");
        }
    }

    /**
     * Only the first CellInfo in the list is converted, and the remaining entries are ignored.
     */
    private EventMessage buildEventMessage(List<CellInfo> cellInfoList) {
        if (CollectionUtils.isEmpty(cellInfoList)) {
            Logger.info(TAG, "buildEventMessage cellInfos is empty");
            return null;
        }
        CellInfo cellInfo = cellInfoList.get(0);
        String traceId = CommonUtils.INSTANCE.getUuid();
        LocalCellInfo localCellInfo = LocalCellInfo.Companion.newInstance(cellInfo);

        // The Int32Value wrapper makes the field's presence explicit in the message, even when the
        // strength is zero.
        final Int32Value signalStrength =
                Int32Value.newBuilder().setValue(localCellInfo.getSignalStrength()).build();
        // The event timestamp comes from the cell info, while the outer message uses the current
        // time; the cell id and area code are stored as decimal strings.
        BaseStationConnectionEvent cell =
                BaseStationConnectionEvent.newBuilder()
                        .setTimestamp(localCellInfo.getTime())
                        .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                        .setCellId(String.valueOf(localCellInfo.getCid()))
                        .setMobileCountryCode(localCellInfo.getMcc())
                        .setMobileNetworkCode(localCellInfo.getMnc())
                        .setLocationAreaCode(String.valueOf(localCellInfo.getLac()))
                        .setSignalStrength(signalStrength)
                        .build();
        return EventMessage.newBuilder()
                .setBaseStationConnectionEvent(cell)
                .putDebug("timeStr", DateUtils.toTimestampStr(System.currentTimeMillis()))
                .setTraceId(traceId)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    /**
     * Reads NEED_LISTENED_BASE_STATIONS as a comma-separated list and returns the entries exactly
     * as written, spaces included: "11,22" gives 11 and 22, while "11, 22" gives "11" and " 22". A
     * missing or empty value gives an empty list.
     */
    public static List<String> getCidWhiteList() {
        String cidWhiteContent =
                SoulmateKvManager.getInstance()
                        .get("NEED_LISTENED_BASE_STATIONS");
        if (TextUtils.isEmpty(cidWhiteContent)) {
            Logger.info(TAG, "getCidWhiteList cidWhiteContent is empty");
            return new ArrayList<>();
        }
        // String.split drops trailing empty entries, so "11,22," yields two entries.
        String[] cidWhiteListArray = cidWhiteContent.split(",");
        if (cidWhiteContent.isEmpty()) {
            Logger.info(TAG, "getCidWhiteList cidWhiteListArray is empty");
            return new ArrayList<>();
        }
        List<String> cidWhiteBanList = Stream.of(cidWhiteListArray).collect(Collectors.toList());
        return cidWhiteBanList;
    }
}
