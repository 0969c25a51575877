/*
 * Reads the device's visible cell towers through TelephonyManager and turns them into CellData
 * lists for tracking or BaseStationConnectionEvent protobuf messages for reporting. Every path
 * first checks ACCESS_FINE_LOCATION, and when it is missing returns an empty list or null, or
 * passes null to the callback. getTrackCellData also needs a stored consent flag and reuses
 * getAllCellInfo, while getListBaseStationConnection requests a fresh scan and answers later on
 * the main thread. The static lastBaseStationScanTime links consecutive scans, so each event
 * carries the seconds since the previous completed scan.
 */
package com.xiaomi.zalneza.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.google.protobuf.Int32Value;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.zalneza.entity.CellData;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import app.util.Logger;
import app.util.CollectionUtils;
import app.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.xiaomi.aireco.utils.ContextUtil;

public class PhoneUtils {
    private static final String TAG = "ZalneZaEngine_PhoneUtils";
    /**
     * Wall-clock millis when the last asynchronous scan finished delivering its events; it stays 0
     * until the first one completes.
     */
    private static long lastBaseStationScanTime;

    /**
     * 获取基站信息
     *
     * @param context 上下文
     * @return 获取所有基站信息列表
     */
    public static List<CellInfo> getAllCellInfo(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) ContextUtil.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without location permission an empty mutable list is returned, so callers can iterate
        // the result without a null check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.error(TAG, "getAllCellInfo failed:  Manifest.permission.ACCESS_FINE_LOCATION is not "
                    + "PERMISSION_GRANTED");
            return new ArrayList<>();
        }
        List<CellInfo> allCellInfo;
        allCellInfo = mTelephonyManager.getAllCellInfo();
        // When the platform reports no cells, the failure is logged and a fresh empty list
        // replaces the result.
        if (CollectionUtils.isEmpty(allCellInfo)) {
            Logger.error(TAG, "getAllCellInfo failed:  allCellInfo is empty");
            allCellInfo = new ArrayList<>();
        }
        return allCellInfo;
    }

    /**
     * @param context 上下文
     * @return 基站信息
     */
    public static CellInfo getCellInfo(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) ContextUtil.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.error(TAG, "getAllCellInfo failed:  Manifest.permission.ACCESS_FINE_LOCATION is not "
                    + "PERMISSION_GRANTED");
            return null;
        }
        List<CellInfo> allCellInfo = mTelephonyManager.getAllCellInfo();
        if (CollectionUtils.isEmpty(allCellInfo)) {
            return null;
        }
        // Only the first entry is returned, and the platform's list order decides which cell that
        // is. Null means either no permission or no cells.
        return allCellInfo.get(0);
    }

    /**
     * 获取基站的cellData信息
     *
     * @param context 上下文
     * @return 经过封装的CellData数据列表
     */
    public static List<CellData> getTrackCellData(Context context) {
        try {
            // Cells are read only after the stored "privacyDialog" flag is true. A missing key
            // defaults to false, so nothing is collected before consent is saved.
            boolean data = DataStoreUtils.INSTANCE.getData("privacyDialog", Boolean.valueOf(false));
            if (!data) {
                Logger.debug(TAG, "did not agree to privacy location popover");
                return new ArrayList<>();
            }
            List<CellInfo> allCellInfo = getAllCellInfo(context);
            if (CollectionUtils.isEmpty(allCellInfo)) {
                return new ArrayList<>();
            }
            List<CellData> cellData = new ArrayList<>();
            // Each CellInfo is converted through LocalCellInfo, and only cid, signal strength,
            // lac, mnc and mcc are kept, in that constructor order.
            allCellInfo.stream().forEach(info -> {
                LocalCellInfo convertCellInfo = LocalCellInfo.Companion.newInstance(info);
                cellData.add(new
                        CellData(convertCellInfo.getCid(), convertCellInfo.getSignalStrength(),
                        convertCellInfo.getLac(), convertCellInfo.getMnc(), convertCellInfo.getMcc()));
            });
            Logger.debug(TAG, "cellData = " + cellData);
            return cellData;
        } catch (Exception e) {
            Logger.error(TAG, "getTrackCellData failed error = " + e);
            return new ArrayList<>();
        }
    }

    /**
     * 请求刷新基站信息，并通过回调返回基站连接事件列表
     */
    public static void getListBaseStationConnection(DataCallback<List<BaseStationConnectionEvent>> callback) {
        TelephonyManager mTelephonyManager = (TelephonyManager) ContextUtil.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The executor posts each callback to the main looper, so onCellInfo and the timestamp
        // update both run on the main thread.
        Executor cellInfoUpdateExecutor = runnable -> new Handler(ContextUtil.getContext().getMainLooper())
                .post(runnable);
        // Missing permission is reported as onSuccess(null) rather than as an error, and no scan
        // is requested.
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                Logger.info(TAG, "getListBaseStationConnection not PackageManager.PERMISSION_GRANTED");
                callback.onSuccess(null);
            }
            return;
        }
        // requestCellInfoUpdate asks for a fresh scan, and the result arrives later through the
        // callback. This method returns before any event is built.
        mTelephonyManager.requestCellInfoUpdate(cellInfoUpdateExecutor, new TelephonyManager.CellInfoCallback() {
            @Override
            public void onCellInfo(List<CellInfo> allCellInfo) {
                // An empty scan is also delivered as null, so the caller cannot tell it apart from
                // missing permission.
                if (CollectionUtils.isEmpty(allCellInfo)) {
                    if (callback != null) {
                        Logger.info(TAG, "getListBaseStationConnection allCellInfo empty");
                        callback.onSuccess(null);
                    }
                    return;
                }
                List<BaseStationConnectionEvent> list = new ArrayList<>();
                allCellInfo.forEach(
                        cellInfo -> {
                            LocalCellInfo convertCellInfo = LocalCellInfo.Companion.newInstance(cellInfo);
                            Int32Value signal = Int32Value.newBuilder()
                                    .setValue(convertCellInfo.getSignalStrength()).build();
                            // Every cell is recorded as a CONNECT action. Lac and cid are sent as
                            // strings, and the signal is wrapped in Int32Value so the field has
                            // presence.
                            list.add(BaseStationConnectionEvent.newBuilder()
                                    .setTimestamp(convertCellInfo.getTime())
                                    .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                                    .setMobileCountryCode(convertCellInfo.getMcc())
                                    .setMobileNetworkCode(convertCellInfo.getMnc())
                                    .setLocationAreaCode(String.valueOf(convertCellInfo.getLac()))
                                    .setCellId(String.valueOf(convertCellInfo.getCid()))
                                    .setSignalStrength(signal)
                                    .setHasSeen(getHasSeenAboutBaseStation())
                                    .build());
                        }
                );
                if (callback != null) {
                    callback.onSuccess(list);
                }
                // The timestamp is updated only after the events are built, so each event's
                // hasSeen measures the time since the previous scan, not this one.
                lastBaseStationScanTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Returns whole seconds since the last completed scan, or 0 before any scan. For example, a
     * scan that finished 90,500 ms ago gives 90500 / 1000 = 90.
     */
    private static int getHasSeenAboutBaseStation() {
        if (lastBaseStationScanTime <= 0) {
            Logger.info(TAG, "getHasSeenAboutBaseStation lastBaseStationScanTime <= 0");
            return 0;
        }
        int hasSeen = (int) ((System.currentTimeMillis() - lastBaseStationScanTime) / 1000L);
        Logger.info(TAG, "getHasSeenAboutBaseStation hasSeen = " + hasSeen);
        return hasSeen;
    }
}
