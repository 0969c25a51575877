/*
 * Collects nearby cell tower data for reporting: getCellInfoList fetches the platform's CellInfo
 * list behind a location-permission check, and getTrackCellData, once the privacyDialog flag is
 * set, converts each entry to a CellData through LocalCellInfo. Both return an empty list rather
 * than null on refusal, absence or failure.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.DataStoreUtils;
import app.util.CollectionUtils;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import com.xiaomi.zalneza.entity.CellData;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

/**
 * 基站信息
 */
public class CellInfoUtils {

    /**
     * 获取基站信息列表数据
     */
    @NonNull
    public static List<CellInfo> getCellInfoList(@NonNull Context context) {
        // The TelephonyManager comes from ContextUtil's application context, while the permission
        // check uses the caller's context.
        TelephonyManager telephonyManager = (TelephonyManager)
                ContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getAllCellInfo needs ACCESS_FINE_LOCATION; without it an empty list is returned and the
        // call is not made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.error("ZalneZaEngine_PhoneUtils", "getAllCellInfo failed:  Manifest.permission.ACCESS_FINE_LOCATION is not PERMISSION_GRANTED");
            return new ArrayList<>();
        }
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        // A null or empty result is replaced with a new empty list, keeping the @NonNull contract.
        if (CollectionUtils.isEmpty(allCellInfo)) {
            Logger.error("ZalneZaEngine_PhoneUtils", "getAllCellInfo failed:  allCellInfo is empty");
            allCellInfo = new ArrayList<>();
        }
        return allCellInfo;
    }

    /**
     * 获取上报基站数据
     */
    public static List<CellData> getTrackCellData(@NonNull Context context) {
        try {
            // privacyDialog defaults to false, so nothing is collected until that stored flag is
            // true.
            if (DataStoreUtils.INSTANCE.getData("privacyDialog", false)) {
                List<CellInfo> cellInfoList = getCellInfoList(context);
                if (ListUtils.isEmpty(cellInfoList)) {
                    return new ArrayList<>();
                } else {
                    ArrayList<CellData> cellData = new ArrayList<>();
                    // Each CellInfo becomes one CellData, in list order.
                    cellInfoList.stream().forEach(cellInfo -> addCellData(cellData, cellInfo));
                    Logger.debug("ZalneZaEngine_PhoneUtils", "cellData = " + cellData);
                    return cellData;
                }
            } else {
                Logger.debug("ZalneZaEngine_PhoneUtils", "did not agree to privacy location popover");
            }
        } catch (Exception e) {
            // Any failure, including one during conversion, is logged and yields an empty list.
            Logger.error("ZalneZaEngine_PhoneUtils", "getTrackCellData failed error = " + e);
        }
        return new ArrayList<>();
    }

    private static void addCellData(ArrayList cellData, CellInfo cellInfo) {
        LocalCellInfo localCellInfo = LocalCellInfo.Companion.newInstance(cellInfo);
        // CellData takes cid, signal strength, lac, mnc and mcc in that order; keep the order in
        // step with its constructor.
        cellData.add(new CellData(localCellInfo.getCid(), localCellInfo.getSignalStrength(), localCellInfo.getLac(),localCellInfo.getMnc(),
                localCellInfo.getMcc()));
    }

}
