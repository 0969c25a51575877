/*
 * Reads the device's registered cell towers, turns each into a CellInfo2 keyed as
 * country-network-area-cell, and drives scene recognition from those lists. Cell data arrives
 * three ways: the cell-location listener registered by getVersion, a per-SIM refresh through
 * scanAllSims that waits for every requested slot to answer, and locate, which a caller drives
 * with optional coordinates; all of them read the platform through getCellList or parseCellInfo.
 * Lists are then cut by blocked ids, the timed blockedUntil map and a minimum signal, and passed
 * to recognizeScene, which posts two delayed tasks on handler 6 to confirm that a cached cell is
 * still visible before DataCollector acts on it. One shared singleton holds cellHistory,
 * currentCell, pendingCell and the block maps; lock guards currentCell and cellHistory, and reset2
 * tears the singleton down.
 */
package com.lorleza.geek.sdk.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CellInfo2;
import com.lorleza.geek.sdk.data.CosineMotionDetector;
import com.lorleza.geek.sdk.data.DeviceReport;
import com.lorleza.geek.sdk.data.LocationResult;
import com.lorleza.geek.sdk.data.NetworkEntry;
import com.lorleza.geek.sdk.data.SampleWindow;
import com.lorleza.geek.sdk.data.ScanSnapshot;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.location.LocationHelper;
import com.lorleza.geek.sdk.sensor.EventThrottler;
import com.lorleza.geek.sdk.util.CellListComparator;
import com.lorleza.geek.sdk.util.CoordinateConverter;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.LogBuffer;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executor;

import org.json.JSONArray;

public class CellScanner
{
    /**
     * Lazily created singleton, built by getInstance and set back to null by reset2; volatile so
     * the double-checked lock in getInstance never hands out a half-built object.
     */
    private static volatile CellScanner instance2;
    private CosineMotionDetector matcher;
    /**
     * Cells captured at the start of a recognition round; CellRecheckTask compares them with a
     * fresh scan two seconds later, and hasRecentCell checks new lists against them.
     */
    private List<CellInfo2> cellHistory;
    private List<NetworkEntry> locationStates;
    /**
     * Cell code mapped to an epoch-millisecond deadline before which getCellList drops that cell;
     * PendingCheckTask adds entries five minutes ahead and getCellList purges the ones that have
     * passed.
     */
    private Map<String, Long> blockedUntil;
    /**
     * Last cell that handleFavoriteCell found in the report's bssids; PendingCheckTask reads its
     * code to block it.
     */
    private CellInfo2 matchedCell;
    /**
     * Cached cell waiting for PendingCheckTask to confirm it five seconds later; cleared by
     * clearPendingCell, by recognizeScene when the cell leaves the scan, or by the task itself.
     */
    private CellInfo2 pendingCell;
    /**
     * Created once and reused, so removeCallbacks in recognizeScene cancels the same instance that
     * was posted earlier.
     */
    private CellRecheckTask scanTask;
    /**
     * Reused for the same reason as scanTask: clearPendingCell can only cancel queued runs of this
     * exact instance.
     */
    private PendingCheckTask pendingCheckTask;
    /**
     * True once the phone listener is registered; getVersion returns early while it is set and
     * reset clears it.
     */
    private boolean listening;
    /**
     * CDMA serving cell built by the listener, guarded by lock; getCellList puts it first in every
     * list it returns.
     */
    private CellInfo2 currentCell;
    /**
     * Obtained lazily from the application context by whichever of getCellList, scanAllSims or
     * getVersion runs first.
     */
    TelephonyManager telephonyManager = null;
    private PhoneStateListener phoneListener = null;
    Map<String, Integer> failCounts;
    Map<String, List<ApInfo>> apsByCell;
    /**
     * First part of CDMA cell codes, since CdmaCellLocation carries no country code of its own;
     * reset2 restores the same starting value.
     */
    private int mcc = 460;
    /**
     * When true, recognizeScene debounces lists through cellHistory and CellRecheckTask; when
     * false it hands them straight to DataCollector.handleCells.
     */
    boolean enabled = true;
    /**
     * Guards currentCell and cellHistory, which are touched from the main executor, handler
     * threads and listener callbacks.
     */
    private final Object lock = new Object();
    /**
     * Written only by refreshSceneEnabled.
     */
    boolean sceneEnabled = false;
    /**
     * Codes of cells dropped as belonging to the non-data SIM, so later scans that report such a
     * cell alone can still drop it; created in parseCellInfo the first time dualSimMode is above
     * zero.
     */
    private List<String> excludedIds;
    long lastScanTime;
    long lastLocateTime;

    /**
     * Creates the history and block collections; excludedIds stays null until parseCellInfo needs
     * it.
     */
    public CellScanner() {
        this.cellHistory = new ArrayList<CellInfo2>();
        this.locationStates = new ArrayList<NetworkEntry>();
        this.blockedUntil = new ArrayMap<String, Long>();
        this.failCounts = new ArrayMap<String, Integer>();
        this.apsByCell = new ArrayMap<String, List<ApInfo>>();
    }

    /**
     * Returns the first subscription id on a SIM slot, or -1 when the slot has none; callers only
     * act on ids above zero, so -1 marks the slot as absent.
     */
    @SuppressLint("NewApi")
    private static int getSubscriptionId(final SubscriptionManager subscriptionManager, final int slotIndex) {
        final int[] subscriptionIds = subscriptionManager.getSubscriptionIds(slotIndex);
        if (subscriptionIds != null && subscriptionIds.length > 0) {
            return subscriptionIds[0];
        }
        return -1;
    }

    /**
     * Double-checked locking: the unsynchronized read serves the common case, and the second check
     * inside the class lock stops two threads from each creating an instance.
     */
    public static CellScanner getInstance() {
        if (CellScanner.instance2 == null) {
            synchronized (CellScanner.class) {
                if (CellScanner.instance2 == null) {
                    CellScanner.instance2 = new CellScanner();
                }
            }
        }
        return CellScanner.instance2;
    }

    /**
     * Asks the platform for a fresh scan on one subscription and delivers the answer to the
     * callback on executor, reporting a SCAN_CELL event first. Ids of zero or below send no
     * request, so that slot's callback never fires; scanAllSims only waits on slots with a
     * positive id, which keeps the two in step.
     */
    @SuppressLint({ "MissingPermission", "NewApi" })
    private static void requestCellInfo(final TelephonyManager telephonyManager, final int subscriptionId, final Executor executor, final TelephonyManager.CellInfoCallback cellInfoCallback) {
        if (subscriptionId > 0) {
            // createForSubscriptionId binds the manager to that SIM, so the update is requested
            // for it rather than for the default subscription.
            final TelephonyManager telephonyManager2 = telephonyManager.createForSubscriptionId(subscriptionId);
            GeekCore.getInstance();
            GeekCore.reportEvent(EventType.SCAN_CELL);
            telephonyManager2.requestCellInfoUpdate(executor, cellInfoCallback);
        }
    }

    // Values the platform reports when a cell identity field is unknown
    private static boolean clearFenceState(final int value) {
        // A true result makes parseCellInfo skip an LTE, WCDMA or GSM cell and makes the CDMA
        // listener clear currentCell; zero is in the set too, so an identity field that reads 0 is
        // handled as missing.
        return value == Integer.MAX_VALUE || value == 0 || value == 65535 || value == -1;
    }

    /**
     * Returns true on the first cell that is in the cache and either is CDMA, which bypasses the
     * signal check, or has dbm of at least ConfigStore.minDbm. Weak cached cells are logged and
     * skipped; uncached cells are ignored. A null or empty list, or an exception, gives false.
     * Example: if minDbm were -110, a cached LTE cell at -115 is skipped and a following cached
     * GSM cell at -90 makes the result true.
     */
    public static boolean hasUsableCell(final List<CellInfo2> list) {
        try {
            if (list != null && !list.isEmpty()) {
                for (final CellInfo2 cellInfo2 : list) {
                    if (cellInfo2 != null && cellInfo2.inCache) {
                        if ("CDMA".equals(cellInfo2.type)) {
                            return true;
                        }
                        final int dbm = cellInfo2.dbm;
                        if (dbm < ConfigStore.minDbm) {
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_537, new Object[] { cellInfo2.code, dbm });
                            continue;
                        }
                        return true;
                    }
                }
            }
        }
        catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
        }
        return false;
    }

    /**
     * Looks for the first cell whose code appears in the current DeviceReport's bssids. On a hit
     * it resets the report's pendingCount to zero and saves it, records the cell in matchedCell,
     * flushes the reports and returns true; with no report, no match or an exception it returns
     * false.
     */
    private boolean handleFavoriteCell(final List<CellInfo2> list) {
        try {
            final DeviceReport report = DataCollector.getInstance().getReport();
            if (report != null) {
                for (final CellInfo2 matchedCell : list) {
                    if (report.bssids != null && !report.bssids.isEmpty() && report.bssids.contains(matchedCell.code)) {
                        final DataCollector collector = DataCollector.getInstance();
                        // The report is read again here, and it is this second copy that gets its
                        // count reset and is saved.
                        final DeviceReport latestReport = collector.getReport();
                        if (latestReport != null) {
                            latestReport.pendingCount = 0;
                            collector.saveReport(latestReport);
                        }
                        this.matchedCell = matchedCell;
                        DataCollector.getInstance().flushReports();
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_413, new Object[] { this.matchedCell.code });
                        return true;
                    }
                }
            }
            return false;
        }
        catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
            return false;
        }
    }

    /**
     * Removes, in place, cells whose code is in DataCollector's blockedIds. A blocked code with a
     * stored access-point mapping is kept only when CosineMotionDetector, comparing that mapping
     * with the current Wi-Fi scan, reports motion; a blocked code with no mapping is removed. The
     * list must be mutable because iterator.remove is used.
     */
    static void filterBlockedCells(final List<CellInfo2> list) {
        final List<String> blockedIds = DataCollector.getInstance().blockedIds;
        if (blockedIds != null) {
            if (!blockedIds.isEmpty()) {
                final Iterator<CellInfo2> iterator = list.iterator();
                while (iterator.hasNext()) {
                    final CellInfo2 cellInfo2 = iterator.next();
                    if (blockedIds.contains(cellInfo2.code)) {
                        final Map<String, List<ApInfo>> apMappings = DataCollector.getInstance().apMapping;
                        if (apMappings != null && apMappings.containsKey(cellInfo2.code)) {
                            final List<ApInfo> apMapping = DataCollector.getInstance().apMapping.get(cellInfo2.code);
                            // A fresh detector for each blocked cell, so no state carries from one
                            // cell's comparison to the next.
                            final CosineMotionDetector matcher = new CosineMotionDetector();
                            final List<ApInfo> scanResults = WifiScanner.getInstance().getScanResults();
                            matcher.configure(ConfigStore.blockerAlpha, ConfigStore.blockerThreshold, apMapping, scanResults);
                            final boolean detectMotion = matcher.detectMotion();
                            LogBuffer.logResource(R.string.geek_sdk_log_522, new Object[] { detectMotion });
                            // Motion detected means the blocked cell stays in the list.
                            if (detectMotion) {
                                continue;
                            }
                            LogBuffer.logResource(R.string.geek_sdk_log_523, new Object[] { cellInfo2.code });
                        }
                        else {
                            LogBuffer.logResource(R.string.geek_sdk_log_524, new Object[] { cellInfo2.code });
                        }
                        // Reached both for a blocked cell with no mapping and for a mapped one
                        // where no motion was found.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * True when any cached cell in cellHistory also appears in list, by CellInfo2.equals; it
     * iterates over a copy of the history so changes made elsewhere do not disturb the loop. Null
     * inputs give false.
     */
    private boolean hasRecentCell(final List<CellInfo2> list) {
        if (list != null && this.cellHistory != null) {
            final ArrayList<CellInfo2> history = new ArrayList<CellInfo2>(this.cellHistory);
            final Iterator<CellInfo2> iterator = history.iterator();
            while (iterator.hasNext()) {
                final CellInfo2 cellInfo2 = iterator.next();
                if (cellInfo2 != null) {
                    if (cellInfo2.inCache) {
                        if (list.contains(cellInfo2)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Converts the platform's registered cells into CellInfo2 records coded as
     * country-network-area-cell; for example an LTE cell with MCC 111, MNC 22, TAC 3333 and CI
     * 44444 becomes "111-22-3333-44444". Each record takes inCache and poiId from a ConfigLoader2
     * lookup of its code. Dual-SIM rules may then drop one entry. On an exception the error is
     * reported and the cells parsed so far are returned.
     */
    final List<CellInfo2> parseCellInfo(@NonNull final List<CellInfo> list) {
        final ArrayList<CellInfo2> cells = new ArrayList<CellInfo2>();
        try {
            for (final CellInfo cellInfo : list) {
                // Only registered (serving) cells pass, so a dual-SIM phone can yield one entry
                // per SIM, which the dual-SIM step below depends on.
                if (cellInfo.isRegistered()) {
                    if (cellInfo instanceof CellInfoLte) {
                        final CellIdentityLte cellIdentity = ((CellInfoLte)cellInfo).getCellIdentity();
                        // LTE cells need both a known CI and a known TAC; otherwise the code would
                        // contain a sentinel and could not match any cache entry.
                        if (!clearFenceState(cellIdentity.getCi())) {
                            if (!clearFenceState(cellIdentity.getTac())) {
                                final String key = cellIdentity.getMcc() + "-" + cellIdentity.getMnc() + "-" + cellIdentity.getTac() + "-" + cellIdentity.getCi();
                                final CellInfo2 cell = new CellInfo2("LTE", key);
                                final CellSignalStrengthLte signalStrength = ((CellInfoLte)cellInfo).getCellSignalStrength();
                                cell.dbm = signalStrength.getDbm();
                                ConfigLoader2.getInstance();
                                final String value = ConfigLoader2.fetchValue(cell.code);
                                // A non-empty lookup result marks the cell as known; the same
                                // value is kept as poiId.
                                cell.inCache = !TextUtils.isEmpty(value);
                                cell.poiId = value;
                                cell.pci = cellIdentity.getPci();
                                // The extra LTE radio metrics are copied only for reporting and
                                // are not checked, so they can hold the platform's unavailable
                                // value.
                                final int bandwidth = cellIdentity.getBandwidth();
                                final int earfcn = cellIdentity.getEarfcn();
                                final int rssnr = signalStrength.getRssnr();
                                final int rsrq = signalStrength.getRsrq();
                                final int rsrp = signalStrength.getRsrp();
                                final int cqi = signalStrength.getCqi();
                                cell.bandwidth = bandwidth;
                                cell.earfcn = earfcn;
                                cell.rssnr = rssnr;
                                cell.rsrq = rsrq;
                                cell.rsrp = rsrp;
                                cell.cqi = cqi;
                                cells.add(cell);
                            }
                        }
                    }
                    else {
                        if (cellInfo instanceof CellInfoWcdma) {
                            final CellIdentityWcdma cellIdentity = ((CellInfoWcdma)cellInfo).getCellIdentity();
                            if (!clearFenceState(cellIdentity.getCid()) && !clearFenceState(cellIdentity.getLac())) {
                                final String key = cellIdentity.getMcc() + "-" + cellIdentity.getMnc() + "-" + cellIdentity.getLac() + "-" + cellIdentity.getCid();
                                final CellInfo2 cell = new CellInfo2("WCDMA", key);
                                cell.dbm = ((CellInfoWcdma)cellInfo).getCellSignalStrength().getDbm();
                                ConfigLoader2.getInstance();
                                final String value = ConfigLoader2.fetchValue(cell.code);
                                cell.inCache = !TextUtils.isEmpty(value);
                                cell.poiId = value;
                                cells.add(cell);
                            }
                        }
                        else if (cellInfo instanceof CellInfoGsm) {
                            final CellIdentityGsm cellIdentity = ((CellInfoGsm)cellInfo).getCellIdentity();
                            if (!clearFenceState(cellIdentity.getCid()) && !clearFenceState(cellIdentity.getLac())) {
                                final String key = cellIdentity.getMcc() + "-" + cellIdentity.getMnc() + "-" + cellIdentity.getLac() + "-" + cellIdentity.getCid();
                                final CellInfo2 cell = new CellInfo2("GSM", key);
                                cell.dbm = ((CellInfoGsm)cellInfo).getCellSignalStrength().getDbm();
                                ConfigLoader2.getInstance();
                                final String value = ConfigLoader2.fetchValue(cell.code);
                                cell.inCache = !TextUtils.isEmpty(value);
                                cell.poiId = value;
                                cells.add(cell);
                            }
                        }
                    }
                    // This NR and TD-SCDMA chain is separate from the LTE, WCDMA and GSM chain
                    // above; since a cell has one subtype, only one branch adds it. These two
                    // types use the string country and network codes and are not checked against
                    // the sentinels, and a null string becomes the text null inside the code.
                    if (cellInfo instanceof CellInfoNr) {
                        // getCellIdentity on CellInfoNr is declared with the base identity type,
                        // hence the cast.
                        final CellIdentityNr cellIdentity = (CellIdentityNr)((CellInfoNr)cellInfo).getCellIdentity();
                        final String mccString = cellIdentity.getMccString();
                        final String mncString = cellIdentity.getMncString();
                        final int tac = cellIdentity.getTac();
                        final long nci = cellIdentity.getNci();
                        final int nrarfcn = cellIdentity.getNrarfcn();
                        final String key = mccString + "-" + mncString + "-" + tac + "-" + nci;
                        final CellInfo2 cell = new CellInfo2("NR", key);
                        cell.dbm = ((CellInfoNr)cellInfo).getCellSignalStrength().getDbm();
                        ConfigLoader2.getInstance();
                        final String value = ConfigLoader2.fetchValue(cell.code);
                        cell.inCache = !TextUtils.isEmpty(value);
                        cell.poiId = value;
                        // The signal object needs the same cast; both the CSI and SS measurements
                        // are kept.
                        final CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr)((CellInfoNr)cellInfo).getCellSignalStrength();
                        final int csiRsrp = cellSignalStrengthNr.getCsiRsrp();
                        final int csiRsrq = cellSignalStrengthNr.getCsiRsrq();
                        final int csiSinr = cellSignalStrengthNr.getCsiSinr();
                        final int ssRsrp = cellSignalStrengthNr.getSsRsrp();
                        final int ssRsrq = cellSignalStrengthNr.getSsRsrq();
                        final int ssSinr = cellSignalStrengthNr.getSsSinr();
                        cell.nrarfcn = nrarfcn;
                        cell.csiRsrp = csiRsrp;
                        cell.csiRsrq = csiRsrq;
                        cell.csiSinr = csiSinr;
                        cell.ssRsrp = ssRsrp;
                        cell.ssRsrq = ssRsrq;
                        cell.ssSinr = ssSinr;
                        cells.add(cell);
                    }
                    else if (cellInfo instanceof CellInfoTdscdma) {
                        final CellIdentityTdscdma cellIdentity = ((CellInfoTdscdma)cellInfo).getCellIdentity();
                        final String key = cellIdentity.getMccString() + "-" + cellIdentity.getMncString() + "-" + cellIdentity.getLac() + "-" + cellIdentity.getCid();
                        final CellInfo2 cell = new CellInfo2("TDSCDMA", key);
                        cell.dbm = ((CellInfoTdscdma)cellInfo).getCellSignalStrength().getDbm();
                        ConfigLoader2.getInstance();
                        final String value = ConfigLoader2.fetchValue(cell.code);
                        cell.inCache = !TextUtils.isEmpty(value);
                        cell.poiId = value;
                        cells.add(cell);
                    }
                }
            }
            // When dualSimMode is above zero and two or more cells were parsed, mode 1 drops the
            // entry at index 1 and mode 2 drops the entry not on the data SIM's slot; dropped
            // codes go into excludedIds. If the first two cells share a code nothing is removed.
            // With fewer than two cells, codes excluded earlier are removed instead. Values above
            // 2 remove nothing.
            if (ConfigStore.dualSimMode > 0) {
                if (this.excludedIds == null) {
                    this.excludedIds = new ArrayList<String>();
                }
                if (cells.size() >= 2) {
                    final CellInfo2 first = cells.get(0);
                    final CellInfo2 second = cells.get(1);
                    if (first != null && first.code.equals(second.code)) {
                        SdkLogger.logResource(R.string.geek_sdk_log_806);
                        DataCollector.getInstance();
                    }
                    else {
                        CellInfo2 removed = null;
                        if (ConfigStore.dualSimMode == 1) {
                            removed = cells.remove(1);
                        }
                        else if (ConfigStore.dualSimMode == 2) {
                            // A negative slot index means the data SIM could not be found; the
                            // code then only removes codes excluded in earlier scans.
                            final int simSlotIndex = DeviceUtils.getSimSlotIndex();
                            if (simSlotIndex < 0) {
                                SdkLogger.logMessage("此时判断流量卡方法可能出现异常：" + simSlotIndex);
                                if (this.excludedIds.size() > 0) {
                                    final Iterator<CellInfo2> iterator = cells.iterator();
                                    while (iterator.hasNext()) {
                                        final CellInfo2 cell = iterator.next();
                                        if (cell != null) {
                                            final String id = cell.code;
                                            if (this.excludedIds.contains(id)) {
                                                iterator.remove();
                                                SdkLogger.logMessage("根据之前的记录移除基站：" + id);
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                // Relies on list order matching slot order: data slot 1 gives
                                // otherIndex 0, so the first cell is removed and the second kept.
                                final int otherIndex = simSlotIndex == 0 ? 1 : 0;
                                SdkLogger.logMessage("当前使用的数据流量卡为 ： " + simSlotIndex + " , 屏蔽另一张卡的基站");
                                removed = cells.remove(otherIndex);
                            }
                        }
                        // Each code is recorded once, so repeated scans do not grow excludedIds
                        // with duplicates.
                        if (removed != null) {
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_807, new Object[] { removed.code });
                            DataCollector.getInstance();
                            final String removedId = removed.code;
                            if (!this.excludedIds.contains(removedId)) {
                                this.excludedIds.add(removed.code);
                            }
                        }
                    }
                }
                else if (this.excludedIds.size() > 0) {
                    final Iterator<CellInfo2> iterator2 = cells.iterator();
                    while (iterator2.hasNext()) {
                        final CellInfo2 cell = iterator2.next();
                        if (cell != null) {
                            final String id = cell.code;
                            if (this.excludedIds.contains(id)) {
                                iterator2.remove();
                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_808, new Object[] { id });
                                DataCollector.getInstance();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
        }
        return cells;
    }

    /**
     * Stops listening through reset only when both manager and listener exist, then drops the
     * collections, clears history, exclusions and the serving cell, restores mcc and nulls the
     * singleton so the next getInstance builds a fresh one. Synchronized on the class, the same
     * monitor getInstance uses to create it.
     */
    public static synchronized void reset2() {
        if (CellScanner.instance2 != null) {
            if (CellScanner.instance2.telephonyManager != null) {
                if (CellScanner.instance2.phoneListener != null) {
                    CellScanner.instance2.reset();
                    CellScanner.instance2.telephonyManager = null;
                    CellScanner.instance2.phoneListener = null;
                }
            }
            if (CellScanner.instance2.locationStates != null) {
                CellScanner.instance2.locationStates.clear();
                CellScanner.instance2.locationStates = null;
            }
            if (CellScanner.instance2.blockedUntil != null) {
                CellScanner.instance2.blockedUntil.clear();
                CellScanner.instance2.blockedUntil = null;
            }
            if (CellScanner.instance2.failCounts != null) {
                CellScanner.instance2.failCounts.clear();
                CellScanner.instance2.failCounts = null;
            }
            CellScanner.instance2.clearExcluded();
            CellScanner.instance2.clearCellHistory();
            CellScanner.instance2.cellHistory = null;
            CellScanner.instance2.matcher = null;
            CellScanner.instance2.clearServingCell();
            CellScanner.instance2.mcc = 460;
            CellScanner.instance2 = null;
        }
    }

    /**
     * Builds the current list: the CDMA serving cell from the listener first, then the parsed
     * registered cells from getAllCellInfo when location permission is held. requestUpdate starts
     * an asynchronous scanAllSims whose result does not feed this call. Every cell is logged and
     * reported before block filtering; expired blockedUntil entries are then purged and cells
     * still blocked are removed. The returned list is never null; after an exception it holds
     * whatever was gathered.
     */
    public final List<CellInfo2> getCellList(final boolean requestUpdate, final boolean fromRequest) {
        final ArrayList<CellInfo2> list = new ArrayList<CellInfo2>();
        try {
            synchronized (lock) {
                if (currentCell != null) {
                    list.add(currentCell);
                }
            }
            final Context appContext = GeekCore.getInstance().appContext;
            // Without an application context only the serving cell, if any, is returned,
            // unfiltered.
            if (appContext == null) {
                SdkLogger.logResource(R.string.geek_sdk_log_530);
                return list;
            }
            if (telephonyManager == null) {
                // The literal is the platform's telephony service name.
                telephonyManager = (TelephonyManager)appContext.getSystemService("phone");
                SdkLogger.logResource(R.string.geek_sdk_log_531);
            }
            if (telephonyManager != null) {
                if (requestUpdate) {
                    SdkLogger.logResource(R.string.geek_sdk_log_532);
                    scanAllSims(fromRequest);
                }
                GeekCore.getInstance();
                GeekCore.reportEvent(EventType.GET_CELL_LIST);
                // Without location permission the list holds at most the CDMA serving cell.
                if (DeviceUtils.hasLocationPermission(appContext)) {
                    final List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                    if (allCellInfo != null && !allCellInfo.isEmpty()) {
                        list.addAll(this.parseCellInfo(allCellInfo));
                    }
                    else {
                        SdkLogger.logResource(R.string.geek_sdk_log_534);
                    }
                }
            }
            final Iterator<CellInfo2> iterator = list.iterator();
            while (iterator.hasNext()) {
                SdkLogger.logFormattedResource(R.string.geek_sdk_log_805, new Object[] { iterator.next() });
            }
            // Reporting comes before the block filter, so blocked cells still reach CellReporter.
            CellReporter.getInstance().reportCells(list);
            if (blockedUntil != null && !blockedUntil.isEmpty()) {
                final Iterator<String> iterator2 = blockedUntil.keySet().iterator();
                while (iterator2.hasNext()) {
                    final String s = iterator2.next();
                    final Long until = blockedUntil.get(s);
                    // An entry expires once the clock passes its deadline; one stored at t +
                    // 300000 is purged on the first call more than five minutes after t.
                    if (until != null && System.currentTimeMillis() > until) {
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_535, new Object[] { s, until });
                        iterator2.remove();
                    }
                }
            }
            // Runs after the purge so only blocks that have not yet expired remove cells.
            if (blockedUntil != null && !blockedUntil.isEmpty()) {
                final Iterator<CellInfo2> iterator3 = list.iterator();
                while (iterator3.hasNext()) {
                    final CellInfo2 cellInfo2 = iterator3.next();
                    if (blockedUntil.containsKey(cellInfo2.code)) {
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_536, new Object[] { cellInfo2.code });
                        iterator3.remove();
                    }
                }
            }
            return list;
        }
        catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
            return list;
        }
    }

    /**
     * Runs on handler 1. longitude and latitude of 0.0 mean no coordinates; s names their
     * coordinate system. The point may first be fed to LocationTracker as a passive location, then
     * cells are scanned and the outcome is an error code, the original coordinates passed to
     * LocationTracker.onCoordinate, or cells handed to DataCollector.
     */
    public final void locate(final double longitude, final double latitude, final String s, final JSONArray jsonArray) {
        try {
            final HandlerThreadPool instance = HandlerThreadPool.getInstance();
            if (instance == null) {
                return;
            }
            final Handler handler = instance.getHandler(1);
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        final LocationTracker instance = LocationTracker.getInstance();
                        double lng = longitude;
                        double lat = latitude;
                        final String coordSystem = s;
                        // Both values must be non-zero; a point with one zero coordinate skips
                        // conversion and the passive location.
                        if (lng != 0.0 && lat != 0.0) {
                            try {
                                // Conversion runs only with a non-empty system name and while
                                // GeekCore.running is false.
                                if (!TextUtils.isEmpty(coordSystem) && !GeekCore.getInstance().running) {
                                    switch (coordSystem) {
                                        case "BD09": {
                                            final double[] converted = CoordinateConverter.bd09ToWgs84(lng, lat);
                                            lng = converted[0];
                                            lat = converted[1];
                                            break;
                                        }
                                        case "GCJ02": {
                                            final double[] converted = CoordinateConverter.gcjToWgs84(lng, lat);
                                            lng = converted[0];
                                            lat = converted[1];
                                            break;
                                        }
                                        case "WGS84": {
                                            break;
                                        }
                                        // An unknown name zeroes only the local copies, so no
                                        // passive location is made; the original values are still
                                        // used for onCoordinate and the snapshot below.
                                        default: {
                                            lng = 0.0;
                                            lat = 0.0;
                                            break;
                                        }
                                    }
                                    // A passive location is built only when no geofence work is
                                    // pending, LocationHelper is not locating, collection is
                                    // active and LocationTracker finds the current Wi-Fi scan no
                                    // reason to skip.
                                    if (lng != 0.0 && lat != 0.0 && !GeoFenceManager2.getInstance().pending
                                            && !LocationHelper.getInstance().locating && DataCollector.getInstance().isCollecting()) {
                                        final List<ApInfo> scanResults = WifiScanner.getInstance().getScanResults();
                                        if (!LocationTracker.getInstance().canSkipLocating(scanResults)) {
                                            SdkLogger.logResource(R.string.geek_sdk_log_371);
                                            final Location location = new Location("passive");
                                            location.setLongitude(lng);
                                            location.setLatitude(lat);
                                            instance.handleLocation(location);
                                        }
                                        else {
                                            SdkLogger.logResource(R.string.geek_sdk_log_372);
                                        }
                                    }
                                }
                            }
                            catch (Exception ex) {}
                        }
                        // Uses the original values: only (0,0) both starts a refresh and marks the
                        // refresh as caller-driven; any other input reads cached cell data only.
                        final boolean noCoordinates = longitude == 0.0 && latitude == 0.0;
                        final List<CellInfo2> cellList = getCellList(noCoordinates, noCoordinates);
                        // With no cells, coordinates go to LocationTracker; without them the
                        // caller receives error 12008. The branches below follow the same pattern
                        // with 12007 and 12006.
                        if (cellList.isEmpty()) {
                            if (longitude != 0.0 && latitude != 0.0) {
                                LocationTracker.getInstance().onCoordinate(longitude, latitude, s, jsonArray);
                            }
                            else {
                                GeekCore.getInstance().notifyErrorCode(false, 112, 12008);
                            }
                        }
                        else {
                            // After filtering, a list left with only blocked, uncached or weak
                            // cells takes the final else branch.
                            filterBlockedCells(cellList);
                            if (hasUsableCell(cellList)) {
                                // A match with an existing DataCollector record means no new
                                // collection starts.
                                if (DataCollector.getInstance().matchesRecord(cellList)) {
                                    SdkLogger.logResource(R.string.geek_sdk_log_419);
                                    if (longitude != 0.0 && latitude != 0.0) {
                                        LocationTracker.getInstance().onCoordinate(longitude, latitude, s, jsonArray);
                                    }
                                    else {
                                        GeekCore.getInstance().notifyErrorCode(false, 112, 12007);
                                    }
                                }
                                else {
                                    if (longitude == 0.0 && latitude == 0.0) {
                                        // Both flags set, the same call scanAllSims makes on its
                                        // caller-driven path.
                                        DataCollector.getInstance().handleCells(cellList, true, true);
                                    }
                                    else {
                                        final DataCollector dataCollector = DataCollector.getInstance();
                                        final double targetLongitude = longitude;
                                        final double targetLatitude = latitude;
                                        // canCollect false ends the work with error 12011 before
                                        // any window is saved.
                                        if (!dataCollector.canCollect()) {
                                            GeekCore.getInstance().notifyErrorCode(false, 112, 12011);
                                            return;
                                        }
                                        // The window's start, last update and end share one
                                        // timestamp, so it begins with zero length.
                                        final long currentTimeMillis = System.currentTimeMillis();
                                        final SampleWindow sampleWindow = new SampleWindow();
                                        sampleWindow.startTime = currentTimeMillis;
                                        sampleWindow.lastUpdate = currentTimeMillis;
                                        sampleWindow.endTime = currentTimeMillis;
                                        dataCollector.saveWindow(sampleWindow);
                                        SdkLogger.logResource(R.string.geek_sdk_log_582);
                                        final ScanSnapshot scanSnapshot = new ScanSnapshot();
                                        final LocationResult result = DataCollector.createResult(5001, "2");
                                        scanSnapshot.latitude = targetLatitude;
                                        scanSnapshot.longitude = targetLongitude;
                                        scanSnapshot.cellSignals = cellList;
                                        scanSnapshot.locationResult = result;
                                        // The snapshot carries the caller's point, the filtered
                                        // cells and a result from createResult, and is submitted
                                        // with the second argument true.
                                        dataCollector.submitSnapshot(scanSnapshot, true);
                                    }
                                }
                            }
                            else {
                                if (longitude != 0.0 && latitude != 0.0) {
                                    LocationTracker.getInstance().onCoordinate(longitude, latitude, s, jsonArray);
                                }
                                else {
                                    GeekCore.getInstance().notifyErrorCode(false, 112, 12006);
                                }
                            }
                        }
                    }
                    catch (Exception ex2) {}
                }
            });
        }
        catch (Exception ex) {}
    }

    /**
     * Decides what to do with a fresh cell list. A cell matched in the report's bssids ends the
     * round after choosing a pending cell for PendingCheckTask. Otherwise a duplicated list may be
     * dispatched, blocked cells are filtered, and the rest is either debounced through cellHistory
     * and CellRecheckTask or, when enabled is false, handed straight to handleCells. Exceptions
     * are logged and reported.
     */
    public final void recognizeScene(final List<CellInfo2> list) {
        try {
            final boolean handleFavoriteCell = this.handleFavoriteCell(list);
            String id;
            // A pending cell still present in the list is kept, and its delayed check stays
            // queued.
            if (this.pendingCell != null && list.contains(this.pendingCell)) {
                id = this.pendingCell.code;
            }
            else {
                if (this.pendingCell != null) {
                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_515, new Object[] { this.pendingCell.code });
                    this.clearPendingCell();
                }
                id = "";
                final DeviceReport report = DataCollector.getInstance().getReport();
                // Only runs when this call matched a favorite cell; the first cached cell outside
                // bssids becomes pending, so any further such cells wait for a later round.
                if (report != null && handleFavoriteCell) {
                    for (final CellInfo2 cellInfo2 : list) {
                        if (cellInfo2.inCache && !report.bssids.contains(cellInfo2.code)) {
                            this.pendingCell = cellInfo2;
                            if (this.pendingCheckTask == null) {
                                this.pendingCheckTask = new PendingCheckTask();
                            }
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_516, new Object[] { this.pendingCell.code });
                            // Posting the same task again before it runs queues another run;
                            // clearPendingCell's removeCallbacks cancels every queued run of it.
                            HandlerThreadPool.getInstance().getHandler(6).postDelayed(this.pendingCheckTask, 5000L);
                            id = this.pendingCell.code;
                            break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(id)) {
                SdkLogger.logFormattedResource(R.string.geek_sdk_log_520, new Object[] { id });
            }
            // After a favorite match, EventThrottler is told to stop and the round ends here; any
            // pending cell is left to PendingCheckTask.
            if (handleFavoriteCell) {
                SdkLogger.logResource(R.string.geek_sdk_log_521);
                EventThrottler.getInstance().stopPressure();
                return;
            }
            // For a duplicated list, if none of its cells is in the report's bssids, the pending
            // cell is cleared and the list goes to dispatchCells, the same call the listener makes
            // when no usable cell is left.
            if (DataCollector.getInstance().isDuplicated(list)) {
                SdkLogger.logResource(R.string.geek_sdk_log_419);
                final DeviceReport report2 = DataCollector.getInstance().getReport();
                if (report2 != null && report2.bssids != null && list != null) {
                    boolean noMatch = true;
                    for (final CellInfo2 cellInfo3 : list) {
                        if (cellInfo3 != null && report2.bssids.contains(cellInfo3.code)) {
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_413, new Object[] { cellInfo3.code });
                            noMatch = false;
                            break;
                        }
                    }
                    if (noMatch) {
                        SdkLogger.logMessage("此时多个场景同时驻店，当前基站已经不属于地铁，执行地铁离店逻辑");
                        getInstance().clearPendingCell();
                        DataCollector.getInstance().dispatchCells(list);
                    }
                }
                return;
            }
            // Filtering comes after the duplicate check, so blocked cells still count toward
            // isDuplicated and the bssids match.
            filterBlockedCells(list);
            if (list.isEmpty()) {
                SdkLogger.logResource(R.string.geek_sdk_log_429);
                return;
            }
            GeekCore.getInstance();
            GeekCore.reportEvent(EventType.START_SCENE_RECOGNITION);
            if (this.scanTask == null) {
                this.scanTask = new CellRecheckTask();
            }
            // First list: stored, recheck posted two seconds out. Identical list: ignored. A list
            // sharing no cached cell with the history replaces it and restarts the timer; one
            // sharing a cached cell keeps the old history and timer. Example: history {A cached,
            // B}; {A, C} changes nothing, while {C, D} becomes the new history.
            if (this.enabled) {
                synchronized (this.lock) {
                    if (this.cellHistory == null || this.cellHistory.isEmpty()) {
                        this.cellHistory = new ArrayList<CellInfo2>();
                        this.cellHistory.addAll(list);
                        HandlerThreadPool.getInstance().getHandler(6).postDelayed(this.scanTask, 2000L);
                        DataCollector.getInstance();
                        SdkLogger.logResource(R.string.geek_sdk_log_436);
                        return;
                    }
                    if (CellListComparator.isSameCellList(this.cellHistory, list)) {
                        SdkLogger.logResource(R.string.geek_sdk_log_439);
                        DataCollector.getInstance();
                        return;
                    }
                    if (!this.hasRecentCell(list)) {
                        SdkLogger.logResource(R.string.geek_sdk_log_525);
                        HandlerThreadPool.getInstance().getHandler(6).removeCallbacks(this.scanTask);
                        // Java monitors are reentrant, so this inner block on the same lock adds
                        // no waiting.
                        synchronized (this.lock) {
                            this.cellHistory.clear();
                            this.cellHistory.addAll(list);
                        }
                        HandlerThreadPool.getInstance().getHandler(6).postDelayed(this.scanTask, 2000L);
                    }
                }
                return;
            }
            // Reached only when enabled is false.
            DataCollector.getInstance().handleCells(list, false, false);
        }
        catch (Exception ex) {
            SdkLogger.logResource(R.string.geek_sdk_log_526);
            CrashReporter.getInstance().reportException(ex);
        }
    }

    /**
     * Requests a fresh scan on each SIM slot with a positive subscription id and waits, through a
     * vector of pending slot names, until every requested slot has answered. The last callback
     * posts work to handler 1, which reads getAllCellInfo and either runs recognizeScene or, when
     * fromRequest is set, filters blocked cells and calls handleCells, sending the caller error
     * codes on failure. With no positive id on either slot, no request is made.
     */
    @SuppressLint({ "MissingPermission" })
    public final void scanAllSims(final boolean fromRequest) {
        LogBuffer.logResource(R.string.geek_sdk_log_992, new Object[0]);
        final Context appContext = GeekCore.getInstance().appContext;
        if (appContext == null) {
            SdkLogger.logResource(R.string.geek_sdk_log_530);
            return;
        }
        try {
            if (this.telephonyManager == null) {
                this.telephonyManager = (TelephonyManager)appContext.getSystemService("phone");
                SdkLogger.logResource(R.string.geek_sdk_log_531);
            }
            final SubscriptionManager subscriptionManager = (SubscriptionManager)appContext.getSystemService("telephony_subscription_service");
            final int subscriptionId = getSubscriptionId(subscriptionManager, 0);
            final int subscriptionId2 = getSubscriptionId(subscriptionManager, 1);
            // Vector is synchronized, and both slot names are added before any request is sent, so
            // the first callback cannot find the vector empty while the other slot is still
            // outstanding.
            final Vector<String> vector = new Vector<String>();
            if (subscriptionId > 0) {
                vector.add("0");
            }
            if (subscriptionId2 > 0) {
                vector.add("1");
            }
            // Callbacks run on the main thread; the heavy scan work is moved to handler 1.
            final Executor mainExecutor = appContext.getMainExecutor();
            // The callback's own list is not used; the posted task reads getAllCellInfo afresh.
            requestCellInfo(this.telephonyManager, subscriptionId, mainExecutor, new TelephonyManager.CellInfoCallback() {
                @Override
                public final void onCellInfo(@NonNull final List<CellInfo> list) {
                    SdkLogger.logResource(R.string.geek_sdk_log_993);
                    // Only the callback that empties the vector goes on, so with two SIMs the scan
                    // runs once, after both have answered.
                    vector.remove("0");
                    if (vector.isEmpty()) {
                        LogBuffer.logResource(R.string.geek_sdk_log_996, new Object[0]);
                        try {
                            final HandlerThreadPool instance = HandlerThreadPool.getInstance();
                            if (instance == null) {
                                return;
                            }
                            final Handler handler = instance.getHandler(1);
                            if (handler == null) {
                                return;
                            }
                            handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        SdkLogger.logResource(R.string.geek_sdk_log_533);
                                        List<CellInfo2> cellList = null;
                                        if (DeviceUtils.hasLocationPermission(GeekCore.getInstance().appContext)) {
                                            final List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                                            if (allCellInfo != null && !allCellInfo.isEmpty()) {
                                                cellList = parseCellInfo(allCellInfo);
                                            }
                                            else {
                                                SdkLogger.logResource(R.string.geek_sdk_log_534);
                                            }
                                        }
                                        if (cellList != null && !cellList.isEmpty()) {
                                            final Iterator<CellInfo2> iterator = cellList.iterator();
                                            while (iterator.hasNext()) {
                                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_805, new Object[] { iterator.next() });
                                            }
                                            // On a caller-driven refresh the failure becomes error
                                            // 12006; a background refresh just stops.
                                            if (!hasUsableCell(cellList)) {
                                                if (fromRequest) {
                                                    GeekCore.getInstance().notifyErrorCode(false, 112, 12006);
                                                }
                                                return;
                                            }
                                            // The caller-driven path skips recognizeScene and its
                                            // debounce and goes straight to handleCells.
                                            if (fromRequest) {
                                                filterBlockedCells(cellList);
                                                if (cellList.isEmpty()) {
                                                    GeekCore.getInstance().notifyErrorCode(false, 112, 12008);
                                                    return;
                                                }
                                                GeekCore.getInstance();
                                                GeekCore.reportEvent(EventType.START_SCENE_RECOGNITION);
                                                DataCollector.getInstance().handleCells(cellList, true, true);
                                            }
                                            else {
                                                recognizeScene(cellList);
                                            }
                                        }
                                        else if (fromRequest) {
                                            GeekCore.getInstance().notifyErrorCode(false, 112, 12008);
                                        }
                                    }
                                    catch (Exception ex) {}
                                }
                            });
                        }
                        catch (Exception ex) {}
                    }
                }
            });
            // Same handling as the slot 0 callback; whichever of the two answers last performs the
            // scan.
            requestCellInfo(this.telephonyManager, subscriptionId2, mainExecutor, new TelephonyManager.CellInfoCallback() {
                @Override
                public final void onCellInfo(@NonNull final List<CellInfo> list) {
                    SdkLogger.logResource(R.string.geek_sdk_log_994);
                    vector.remove("1");
                    if (vector.isEmpty()) {
                        LogBuffer.logResource(R.string.geek_sdk_log_996, new Object[0]);
                        try {
                            final HandlerThreadPool instance = HandlerThreadPool.getInstance();
                            if (instance == null) {
                                return;
                            }
                            final Handler handler = instance.getHandler(1);
                            if (handler == null) {
                                return;
                            }
                            handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        SdkLogger.logResource(R.string.geek_sdk_log_533);
                                        List<CellInfo2> cellList = null;
                                        if (DeviceUtils.hasLocationPermission(GeekCore.getInstance().appContext)) {
                                            final List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                                            if (allCellInfo != null && !allCellInfo.isEmpty()) {
                                                cellList = parseCellInfo(allCellInfo);
                                            }
                                            else {
                                                SdkLogger.logResource(R.string.geek_sdk_log_534);
                                            }
                                        }
                                        if (cellList != null && !cellList.isEmpty()) {
                                            final Iterator<CellInfo2> iterator = cellList.iterator();
                                            while (iterator.hasNext()) {
                                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_805, new Object[] { iterator.next() });
                                            }
                                            if (!hasUsableCell(cellList)) {
                                                if (fromRequest) {
                                                    GeekCore.getInstance().notifyErrorCode(false, 112, 12006);
                                                }
                                                return;
                                            }
                                            if (fromRequest) {
                                                filterBlockedCells(cellList);
                                                if (cellList.isEmpty()) {
                                                    GeekCore.getInstance().notifyErrorCode(false, 112, 12008);
                                                    return;
                                                }
                                                GeekCore.getInstance();
                                                GeekCore.reportEvent(EventType.START_SCENE_RECOGNITION);
                                                DataCollector.getInstance().handleCells(cellList, true, true);
                                            }
                                            else {
                                                recognizeScene(cellList);
                                            }
                                        }
                                        else if (fromRequest) {
                                            GeekCore.getInstance().notifyErrorCode(false, 112, 12008);
                                        }
                                    }
                                    catch (Exception ex) {}
                                }
                            });
                        }
                        catch (Exception ex) {}
                    }
                }
            });
        }
        catch (Exception ex) {
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_995, new Object[] { ex.toString() });
        }
    }

    /**
     * Registers, once, a PhoneStateListener for cell-location changes; listening stops a second
     * registration until reset. Each change is ignored while GeekCore runs or the scene function
     * is off; otherwise currentCell is rebuilt from a CDMA location, the full list is fetched and
     * reported, and either recognizeScene runs or the pending cell is cleared and the list
     * dispatched.
     */
    public final void getVersion() {
        if (this.listening) {
            return;
        }
        try {
            final Context appContext = GeekCore.getInstance().appContext;
            if (appContext == null) {
                SdkLogger.logResource(R.string.geek_sdk_log_420);
                return;
            }
            if (this.telephonyManager == null) {
                this.telephonyManager = (TelephonyManager)appContext.getSystemService("phone");
            }
            if (this.phoneListener == null) {
                this.phoneListener = new PhoneStateListener() {
                    @Override
                    public final void onCellLocationChanged(CellLocation cellLocation) {
                        super.onCellLocationChanged(cellLocation);
                        SdkLogger.logResource(R.string.geek_sdk_log_511);
                        try {
                            if (GeekCore.getInstance().running) {
                                return;
                            }
                            if (!GeekCore.getInstance().isSceneFunctionEnabled()) {
                                SdkLogger.logMessage("current receive action ：onCellLocationChanged");
                                return;
                            }
                            DataCollector.getInstance().prepareUpload();
                            boolean b;
                            synchronized (lock) {
                                // Only CDMA locations set currentCell; any other location clears
                                // it, since those cells come from getAllCellInfo instead.
                                if (cellLocation instanceof CdmaCellLocation) {
                                    final int systemId = ((CdmaCellLocation)cellLocation).getSystemId();
                                    final int networkId = ((CdmaCellLocation)cellLocation).getNetworkId();
                                    final int baseStationId = ((CdmaCellLocation)cellLocation).getBaseStationId();
                                    if (clearFenceState(baseStationId) || clearFenceState(systemId)) {
                                        clearServingCell();
                                    }
                                    else {
                                        // Example: mcc 111, system id 2, network id 3 and base
                                        // station id 4 give the code "111-2-3-4".
                                        final StringBuilder append = new StringBuilder().append(CellScanner.this.mcc).append("-").append(systemId).append("-").append(networkId).append("-").append(baseStationId);
                                        currentCell = new CellInfo2("CDMA", append.toString());
                                    }
                                }
                                else {
                                    clearServingCell();
                                }
                                // b records whether the CDMA serving cell is cached, and starts
                                // the recognition below even if getCellList dropped that cell as
                                // blocked.
                                b = false;
                                if (currentCell != null) {
                                    ConfigLoader2.getInstance();
                                    final String value = ConfigLoader2.fetchValue(currentCell.code);
                                    b = !TextUtils.isEmpty(value);
                                    currentCell.inCache = b;
                                    currentCell.poiId = value;
                                }
                            }
                            final List<CellInfo2> cellList = getCellList(false, false);
                            CellReporter.getInstance().reportCellsSafely(cellList);
                            if (hasUsableCell(cellList) || b) {
                                recognizeScene(cellList);
                            }
                            else {
                                SdkLogger.logResource(R.string.geek_sdk_log_512);
                                CellScanner.getInstance().clearPendingCell();
                                DataCollector.getInstance().dispatchCells(cellList);
                            }
                            // Runs after either branch, pairing with the prepareUpload call made
                            // before the cell work.
                            DataCollector.getInstance().flushUploadBuffer();
                        }
                        catch (Exception ex) {
                            // Any failure also forgets the serving cell, so a half-built state is
                            // not reused by later scans.
                            clearServingCell();
                            CrashReporter.getInstance().reportException(ex);
                        }
                    }
                };
            }
            // If no telephony manager could be obtained, listening stays false and the next call
            // tries again.
            if (this.telephonyManager != null && this.phoneListener != null) {
                this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_CELL_LOCATION);
                this.listening = true;
                SdkLogger.logResource(R.string.geek_sdk_log_513);
            }
        }
        catch (Throwable t) {
            CrashReporter.getInstance().reportException(t);
        }
    }

    /**
     * Returns false as soon as one current cell's code is in list; a null or empty list, no cells
     * or an exception return true. The unrefreshed scan already drops cells held in blockedUntil.
     */
    public final boolean isNotBlocked(final List<String> list) {
        try {
            if (list == null || list.isEmpty()) {
                SdkLogger.logResource(R.string.geek_sdk_log_435);
                return true;
            }
            final List<CellInfo2> cellList = this.getCellList(false, false);
            if (cellList.isEmpty()) {
                return true;
            }
            for (final CellInfo2 cellInfo2 : cellList) {
                if (list.contains(cellInfo2.code)) {
                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_416, new Object[] { cellInfo2.code });
                    DataCollector.getInstance();
                    return false;
                }
            }
            return true;
        }
        catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
            return true;
        }
    }

    /**
     * Unregisters only while listening, then clears history; the manager and listener are kept so
     * getVersion can register the same listener again.
     */
    public final void reset() {
        if (this.telephonyManager != null) {
            if (this.phoneListener != null && this.listening) {
                // LISTEN_NONE stops all updates for this listener.
                this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
                this.listening = false;
                this.clearCellHistory();
                SdkLogger.logResource(R.string.geek_sdk_log_514);
            }
        }
    }

    /**
     * Also cancels any queued runs of PendingCheckTask, so a cleared pending cell is not confirmed
     * later.
     */
    public final void clearPendingCell() {
        this.pendingCell = null;
        HandlerThreadPool.getInstance().getHandler(6).removeCallbacks(this.pendingCheckTask);
    }

    /**
     * Empties the SIM exclusions but keeps the list object.
     */
    public final void clearExcluded() {
        if (this.excludedIds != null) {
            SdkLogger.logResource(R.string.geek_sdk_log_804);
            this.excludedIds.clear();
        }
    }

    public final void clearCellHistory() {
        synchronized (this.lock) {
            if (this.cellHistory != null) {
                this.cellHistory.clear();
            }
        }
    }

    /**
     * sceneEnabled ends true only when cellScanMode is non-zero, the stored int is non-zero and
     * GeekDao counts at least one row for it. Synchronized on this object, not on lock.
     */
    public final void refreshSceneEnabled() {
        synchronized (this) {
            if (ConfigStore.cellScanMode == 0) {
                this.sceneEnabled = false;
                LogBuffer.logResource(R.string.geek_sdk_log_997, new Object[0]);
                return;
            }
            final int storedInt = DeviceUtils.getStoredInt();
            if (storedInt == 0) {
                LogBuffer.logResource(R.string.geek_sdk_log_998, new Object[0]);
                this.sceneEnabled = false;
                return;
            }
            if (GeekDao.countByTypeB(storedInt) == 0L) {
                LogBuffer.logResource(R.string.geek_sdk_log_999, new Object[0]);
                this.sceneEnabled = false;
                return;
            }
            LogBuffer.logResource(R.string.geek_sdk_log_1000, new Object[0]);
            this.sceneEnabled = true;
        }
    }

    public final void clearServingCell() {
        synchronized (this.lock) {
            this.currentCell = null;
        }
    }

    /**
     * Runs two seconds after recognizeScene stores a history. It walks a copy of the history: the
     * first cached cell still in the new scan sends the copy, as pruned so far, to handleCells;
     * cached cells no longer seen are removed from the copy and the shared history, while uncached
     * cells stay. With no confirmation, a usable new scan starts another round through
     * recognizeScene. Example: history {A, B} both cached, scan {B}: A is dropped, then
     * handleCells gets {B}.
     */
    final class CellRecheckTask implements Runnable
    {
        @Override
        public final void run() {
            try {
                // Reads cached cell data without a refresh; cells held in blockedUntil are already
                // gone.
                final List<CellInfo2> cellList = CellScanner.this.getCellList(false, false);
                if (CellScanner.this.cellHistory != null) {
                    final ArrayList<CellInfo2> list = new ArrayList<CellInfo2>(CellScanner.this.cellHistory);
                    final Iterator<CellInfo2> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final CellInfo2 cellInfo2 = iterator.next();
                        if (cellInfo2.inCache) {
                            if (cellList.contains(cellInfo2)) {
                                SdkLogger.logResource(R.string.geek_sdk_log_437);
                                DataCollector.getInstance();
                                DataCollector.getInstance().handleCells(list, false, false);
                                return;
                            }
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_438, new Object[] { cellInfo2.code });
                            DataCollector.getInstance();
                            iterator.remove();
                            CellScanner.this.cellHistory.remove(cellInfo2);
                        }
                    }
                    // Checks the unfiltered scan; blocked ids are only removed inside
                    // recognizeScene.
                    if (hasUsableCell(cellList)) {
                        CellScanner.this.recognizeScene(cellList);
                    }
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Runs five seconds after recognizeScene sets a pending cell. If it is still in a fresh scan,
     * a favorite cell also present has its code blocked for five minutes, and the pending cell
     * alone goes to handleCells; pendingCell is left set on this path. If it has gone, pendingCell
     * is cleared.
     */
    final class PendingCheckTask implements Runnable
    {
        @Override
        public final void run() {
            try {
                if (CellScanner.this.pendingCell != null) {
                    final List<CellInfo2> cellList = CellScanner.this.getCellList(false, false);
                    if (cellList.contains(CellScanner.this.pendingCell)) {
                        if (CellScanner.this.handleFavoriteCell(cellList)) {
                            // 300000 ms is five minutes; until then getCellList drops the matched
                            // cell from every list.
                            CellScanner.this.blockedUntil.put(CellScanner.this.matchedCell.code, System.currentTimeMillis() + 300000L);
                        }
                        final ArrayList<CellInfo2> list = new ArrayList<CellInfo2>();
                        list.add(CellScanner.this.pendingCell);
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_517, new Object[] { CellScanner.this.pendingCell.code });
                        DataCollector.getInstance().handleCells(list, false, false);
                        return;
                    }
                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_518, new Object[] { CellScanner.this.pendingCell.code });
                    CellScanner.this.pendingCell = null;
                }
                else {
                    SdkLogger.logResource(R.string.geek_sdk_log_519);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holds the scanner whose scanAllSims(true) it calls, so a caller-driven refresh, with its
     * error codes, can be posted to a handler.
     */
    static final class ScanAllSimsTask implements Runnable
    {
        final CellScanner scanner;

        @Override
        public final void run() {
            this.scanner.scanAllSims(true);
        }

        ScanAllSimsTask(final CellScanner scanner) {
            this.scanner = scanner;
        }
    }
}
