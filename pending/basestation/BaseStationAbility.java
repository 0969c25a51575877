/*
 * Watches for changes of the serving cell while location permissions are granted, and turns each
 * change into a base station connection event for the event dispatcher. After every change it also
 * checks the stored home and company fences against the newest known location. updateState posts
 * refreshState to the UI thread, which either registers the telephony callback and starts
 * BaseStationScheduler, or undoes both. A cell location change triggers a fresh cell info request
 * on the work executor. The first cell becomes an EventMessage, which is dispatched only if it has
 * a network code. A fence check is then posted to a work thread.
 */
package basestation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.LocationUtil;
import app.bridge.EventDispatcher;
import app.callback.DataCallback;
import app.config.AbilityInterface;
import com.xiaomi.zalneza.core.comm.SoulmateKvManager;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.feature.config.AbilitySwitcher;
import app.feature.config.FeatureLists;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import app.util.CollectionUtils;
import app.util.KvUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import app.util.UuidGenerator;

import com.google.protobuf.Int32Value;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.Logger;

public class BaseStationAbility implements AbilityInterface {

    @NonNull
    private final CellLocationCallback cellLocationListener;
    @NonNull
    private final TelephonyManager telephonyManager;
    @NonNull
    private final Executor executor;

    /**
     * Written only by enable and disable, which run only from refreshState on the UI thread.
     * refreshState uses it to act only on a change of permission state.
     */
    private boolean enabled;
    /**
     * Set together with each register or unregister call, so the same callback is never registered
     * twice or unregistered when it is not registered.
     */
    private volatile boolean listenerRegistered;

    public BaseStationAbility() {
        // The telephony callback delivers on the work executor, so the cell info request and event
        // building start off the UI thread. Errors are only logged and produce no event.
        cellLocationListener = new CellLocationCallback(new DataCallback<CellLocation>() {
            @Override
            public void onSuccess(CellLocation result) {
                Logger.info("ZalneZaEngine_BaseStationAbility", "baseLocationListener onSuccess");
                handleBaseStationChanged(result);
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error("ZalneZaEngine_BaseStationAbility", "baseLocationListener onError");
            }
        });
        telephonyManager = (TelephonyManager) ContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        executor = ThreadUtil.getWorkExecutor();
    }

    private void actualHandleEvent(@NonNull EventMessage eventMessage) {
        Logger.info("ZalneZaEngine_BaseStationAbility", "actualHandleEvent");
        // Events without a network code stop here and never reach EventDispatcher. handleEvent
        // still schedules the fence check for them.
        if (TextUtils.isEmpty(eventMessage.getBaseStationConnectionEvent().getMobileNetworkCode())) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "actualHandleEvent mnc is empty");
            return;
        }
        EventDispatcher.INSTANCE.handleEvent(eventMessage);
    }

    @Nullable
    private EventMessage buildEventMessage(@NonNull List<CellInfo> cellInfoList) {
        if (CollectionUtils.isEmpty(cellInfoList)) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "buildEventMessage cellInfos is empty");
            return null;
        }

        CellInfo cellInfo = cellInfoList.get(0);
        String currentTraceId = UuidGenerator.INSTANCE.randomId();
        LocalCellInfo cellInfoModel = LocalCellInfo.Companion.newInstance(cellInfo);
        // The signal strength is wrapped in an Int32Value so the message carries it as an
        // explicit, present field.
        Int32Value signalStrength = Int32Value.newBuilder().setValue(cellInfoModel.getSignalStrength()).build();

        // Cell id and area code are turned into decimal strings with String.valueOf. The cell id
        // string is what BaseStationEventHandler compares with the allow list, so list entries
        // must use the same decimal form.
        BaseStationConnectionEvent connectionEvent = BaseStationConnectionEvent.newBuilder()
                .setTimestamp(cellInfoModel.getTime())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setCellId(String.valueOf(cellInfoModel.getCid()))
                .setMobileCountryCode(cellInfoModel.getMcc())
                .setMobileNetworkCode(cellInfoModel.getMnc())
                .setLocationAreaCode(String.valueOf(cellInfoModel.getLac()))
                .setSignalStrength(signalStrength).build();

        // The connection event keeps the cell's own timestamp, while the outer message is stamped
        // with the build time and a new random trace id. timeStr is a readable copy of that build
        // time for debugging.
        EventMessage eventMessage = EventMessage.newBuilder()
                .setBaseStationConnectionEvent(connectionEvent)
                .putDebug("timeStr", DateUtils.toTimestampStr(System.currentTimeMillis()))
                .setTraceId(currentTraceId)
                .setTimestamp(System.currentTimeMillis()).build();
        return eventMessage;
    }

    @UiThread
    private void disable() {
        Logger.info("ZalneZaEngine_BaseStationAbility", "disable");
        Logger.info("ZalneZaEngine_BaseStationAbility", "disable hasRegisterListener = " + listenerRegistered);

        // Unregisters only when registered, so calling disable twice is harmless. The scheduler is
        // stopped either way.
        if (listenerRegistered) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "disable unregisterTelephonyCallback");
            telephonyManager.unregisterTelephonyCallback(cellLocationListener);
            listenerRegistered = false;
        }
        BaseStationScheduler.INSTANCE.stop();

        enabled = false;
    }

    @UiThread
    private void enable() {
        Logger.info("ZalneZaEngine_BaseStationAbility", "enable");
        Logger.info("ZalneZaEngine_BaseStationAbility", "enable hasRegisterListener = " + listenerRegistered);

        // Registers on the work executor, so onCellLocationChanged runs there rather than on the
        // UI thread.
        if (!listenerRegistered) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "disable registerTelephonyCallback");
            telephonyManager.registerTelephonyCallback(executor, cellLocationListener);
            listenerRegistered = true;
        }
        BaseStationScheduler.INSTANCE.start();

        enabled = true;
    }

    @NonNull
    public static List<String> getCidWhiteList() {
        String cidWhiteContent = SoulmateKvManager.getInstance().get("NEED_LISTENED_BASE_STATIONS");
        if (TextUtils.isEmpty(cidWhiteContent)) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "getCidWhiteList cidWhiteContent is empty");
            return new ArrayList<>();
        }
        String[] cidWhiteListArray = cidWhiteContent.split(",");
        if (cidWhiteContent.isEmpty()) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "getCidWhiteList cidWhiteListArray is empty");
            return new ArrayList<>();
        }
        return Stream.of(cidWhiteListArray).collect(Collectors.toList());
    }

    private void handleBaseStationChanged(@Nullable CellLocation cellLocation) {
        Logger.info("ZalneZaEngine_BaseStationAbility", "handleBaseStationChanged");
        // Checks fine location permission on each change. Without it the change is ignored and no
        // cell info is requested.
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleBaseStationChanged need ACCESS_FINE_LOCATION");
            return;
        }
        Logger.info("ZalneZaEngine_BaseStationAbility", "handleBaseStationChanged requestCellInfoUpdate");
        // Asks the platform for fresh cell info instead of using the CellLocation passed in. The
        // answer arrives on the work executor.
        telephonyManager.requestCellInfoUpdate(executor, new TelephonyManager.CellInfoCallback() {
            @Override
            public void onCellInfo(@NonNull List<CellInfo> cellInfos) {
                Logger.info("ZalneZaEngine_BaseStationAbility", "handleBaseStationChanged onCellInfo size = " + cellInfos.size());
                EventMessage eventMsg = buildEventMessage(cellInfos);
                if (eventMsg == null) {
                    Logger.info("ZalneZaEngine_BaseStationAbility", "handleBaseStationChanged onCellInfo eventMsg is null");
                    return;
                }
                handleEvent(eventMsg);
            }
        });
    }

    /**
     * Dispatch runs right away on the callback thread. The fence check is posted as a separate
     * work-thread task, so a slow fence check does not delay dispatch.
     */
    private void handleEvent(@NonNull EventMessage eventMessage) {
        Logger.info("ZalneZaEngine_BaseStationAbility", "handleEvent");
        actualHandleEvent(eventMessage);
        ThreadUtil.postOnWorkThread(() -> runFenceEvent());
    }

    private void handleFenceEvent() {
        Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent");
        // Both values are JSON strings that trackFence parses as fence status. When both are empty
        // there is nothing to check.
        String home = KvUtils.getString3(ContextUtil.getContext(), "HOME", "");
        String company = KvUtils.getString3(ContextUtil.getContext(), "COMPANY", "");
        Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent home = " + home + " company = " + company);
        if (TextUtils.isEmpty(home) && TextUtils.isEmpty(company)) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent home is empty and company is empty");
            return;
        }

        List<Location> lastLocationList = new ArrayList<>();
        // Last known locations are read only when the main features are available. Otherwise the
        // list stays empty and the method returns.
        if (AbilitySwitcher.Companion.isAbilityAvailable(ContextUtil.getContext(), FeatureLists.Companion.getMainFeatures())) {
            lastLocationList = LocationUtil.getLastKnownLocations(ContextUtil.getContext());
        }
        if (CollectionUtils.isEmpty(lastLocationList)) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent lastLocationList is empty");
            return;
        }
        // Picks the location with the largest getTime, which is the most recent fix.
        Optional<Location> lastLocationOptional = lastLocationList.stream().max(Comparator.comparing(Location::getTime));
        if (!lastLocationOptional.isPresent()) {
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent lastLocationOptional is empty");
            return;
        }
        Location lastLocation = lastLocationOptional.get();

        // Home and company are checked independently against the same location, and the flag tells
        // the tracer which fence it is.
        if (!TextUtils.isEmpty(home)) {
            BaseStationHelper.trackFence(home, lastLocation, true);
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent traceFence(home, lastLocation, true)");
        }

        if (!TextUtils.isEmpty(company)) {
            BaseStationHelper.trackFence(company, lastLocation, false);
            Logger.info("ZalneZaEngine_BaseStationAbility", "handleFenceEvent traceFence(company, lastLocation, false)");
        }
    }

    /**
     * Acts only on a transition. With unchanged permissions, repeated calls do nothing. Example:
     * permission granted and enabled false gives enable; granted again on the next call does
     * nothing; revoked then gives disable.
     */
    private void refreshState() {
        boolean canAccess = BaseStationHelper.canAccessLocation();
        Logger.info("ZalneZaEngine_BaseStationAbility", "updateState canAccess = " + canAccess);
        if (!canAccess) {
            if (enabled) {
                Logger.info("ZalneZaEngine_BaseStationAbility", "updateState disable()");
                disable();
            }
        } else {
            if (!enabled) {
                Logger.info("ZalneZaEngine_BaseStationAbility", "updateState enable()");
                enable();
            }
        }
    }

    @Override
    synchronized public void updateState() {
        Logger.info("ZalneZaEngine_BaseStationAbility", "updateState");
        ThreadUtil.postOnUiThread(() -> refreshState());
    }

    private void runFenceEvent() {
        handleFenceEvent();
    }
}
