/*
 * Runs Bluetooth LE scans in timed windows and hands each window's beacons and devices to two
 * matching strategies. Platform scan callbacks post a ScanResultTask to handler 4, which parses
 * the advertisement into a WifiNetwork and adds it to scanResults. ScanCycleTask, posted
 * scanCycleInterval after startScan, copies that set, runs the strategies and stops the scan. It
 * then either opens the next window at once with a growing delay or posts ScanToggleTask after
 * minScanInterval. A receiver registered in start routes Bluetooth state and screen on/off
 * broadcasts through StateChangeTask on handler 0, which resets on Bluetooth off or screen off and
 * triggers a scan on Bluetooth on or screen on. The class is a singleton: start must run before
 * any scanning, shutdown undoes it, and both act only while enabled is true.
 */
package com.lorleza.geek.sdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CosineMotionDetector;
import com.lorleza.geek.sdk.data.MessageRecord2;
import com.lorleza.geek.sdk.data.ScanSnapshot;
import com.lorleza.geek.sdk.data.WifiNetwork;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.listener.ShopListener;
import com.lorleza.geek.sdk.listener.ShopMatcher;
import com.lorleza.geek.sdk.listener.ShopsCallback;
import com.lorleza.geek.sdk.d.a.cache.ApCache;
import com.lorleza.geek.sdk.data.model.ReadingBatch;
import com.lorleza.geek.sdk.d.a.selection.ApSelector;
import com.lorleza.geek.sdk.d.a.selection.FailCounter;
import com.lorleza.geek.sdk.upload.CrashReporter;
import com.lorleza.geek.sdk.upload.DataCollector;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.upload.LocationTracker;
import com.lorleza.geek.sdk.upload.WifiScanner;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.LogBuffer;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Implements both listener interfaces itself and passes this instance to each strategy's
 * matchShops as the listener argument.
 */
public final class BluetoothScanner implements ShopListener, ShopsCallback {
    // Selects the BluetoothLeScanner API over the legacy LeScanCallback API.
    public static final boolean USE_LE_SCANNER;
    /**
     * One reused ScanCycleTask, created lazily in start or startScan, so that removeCallbacks can
     * find and cancel the pending end of the current window.
     */
    private Runnable scanStopTask;
    private final Object receiverLock = new Object();
    /**
     * Set by addShop and cleared by clear, by shutdown or by the addShop paths that give up. While
     * it is true, scheduled triggers are dropped and the fallback strategy is skipped.
     */
    private boolean busy = false;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * One reused task. The receiver overwrites its intent and reposts it, so several broadcasts
     * that arrive before it runs are handled as the last one.
     */
    BluetoothScanner.StateChangeTask stateChangeTask;
    public Context context;
    /**
     * Gate for start and shutdown; neither method does anything while this is false.
     */
    public boolean enabled;
    public BluetoothAdapter.LeScanCallback leScanCallback = null;
    public BluetoothLeScanner leScanner;
    public BroadcastReceiver stateReceiver;
    public ScanCallback scanCallback = null;
    public ScanSettings scanSettings;
    private List<ApInfo> scanTargets;
    public Runnable restartTask;
    /**
     * Entries seen in the current scan window. Set semantics fold repeated sightings of an equal
     * entry. The set is cleared whenever a scan starts, stops or is reset.
     */
    public CopyOnWriteArraySet<WifiNetwork> scanResults = new CopyOnWriteArraySet<>();
    private final CosineMotionDetector filterHelper = new CosineMotionDetector();
    /**
     * Wi-Fi scan list per device id, captured in onShopsLoaded and later compared with the current
     * Wi-Fi scan in containsShop.
     */
    private Map<String, List<ApInfo>> cachedScanLists;
    /**
     * Volatile because it is written by StateChangeTask on handler 0 and by startScan, and read
     * when triggers arrive.
     */
    private volatile boolean bluetoothOn;
    private ShopMatcher fallbackStrategy;
    private boolean receiverRegistered;
    /**
     * Number of consecutive windows in which a strategy reported true. Each count adds one second
     * to the next window, and the count returns to zero at maxRetryCount or on a reset.
     */
    private int retryCount;
    /**
     * Wall-clock start of the last successful scan; scheduleTrigger measures the minScanInterval
     * spacing from it.
     */
    private long scanStartTime;
    private boolean scanning = false;
    private ShopMatcher primaryStrategy;
    /**
     * True from a successful start until shutdown; the broadcast receiver ignores intents while it
     * is false.
     */
    volatile boolean running;
    /**
     * Counts stopAndReset calls. A scan cycle task whose window was opened before the latest call
     * does not open a new window or reschedule itself. Both are guarded by the lock on this.
     */
    private int resetCount;
    /**
     * Copy of resetCount taken when the current scan window opened; ScanCycleTask compares the two
     * to detect a reset in between.
     */
    private int cycleResetCount;

    static {
        USE_LE_SCANNER = true;
    }

    private BluetoothScanner() {
    }

    /**
     * Builds the scan entry for one advertisement. An iBeacon record is identified by its UUID,
     * major and minor, and anything else by the device MAC. Returns null when the device is null,
     * even if the record parsed, and also when the identity comes out empty. Both identity and MAC
     * are lowercased before they are stored.
     */
    static WifiNetwork parseScanRecord(byte[] scanRecord, BluetoothDevice device, int rssi) {
        boolean isIBeacon = false;
        String identity = null;
        if (scanRecord != null) {
            String uuid = null;
            // iBeacon prefix: Apple company id 0x004C, beacon type 0x02, length 0x15
            if (scanRecord[5] == 76 && scanRecord[6] == 0 && scanRecord[7] == 2 && scanRecord[8] == 21) {
                byte[] uuidBytes = new byte[16];
                System.arraycopy(scanRecord, 9, uuidBytes, 0, 16);
                String hex = DataUtils.toHex(uuidBytes);
                // The five substrings rejoin the first 32 characters of the UUID hex with no
                // separators. The identity is that string, a dash, the hex of bytes 25 and 26
                // (major), a dash, and the hex of bytes 27 and 28 (minor), which follow the 16
                // UUID bytes that start at index 9.
                StringBuilder uuidBuilder = new StringBuilder().append(hex.substring(0, 8)).append(hex.substring(8, 12))
                        .append(hex.substring(12, 16)).append(hex.substring(16, 20)).append(hex.substring(20, 32));
                String major = DataUtils.toHex(new byte[]{scanRecord[25], scanRecord[26]});
                String minor = DataUtils.toHex(new byte[]{scanRecord[27], scanRecord[28]});
                uuid = uuidBuilder + "-" + major + "-" + minor;
            }
            if (!TextUtils.isEmpty(uuid)) {
                isIBeacon = true;
                identity = uuid;
            }
        }
        if (device == null) {
            return null;
        }
        String mac = device.getAddress();
        if (!isIBeacon) {
            identity = mac;
        }
        if (TextUtils.isEmpty(identity)) {
            return null;
        }
        return new WifiNetwork(device.getName(), identity.toLowerCase(), mac.toLowerCase(), rssi, isIBeacon);
    }

    public static BluetoothScanner getInstance() {
        return BluetoothScannerHolder.INSTANCE;
    }

    /**
     * Log label for a trigger code. StateChangeTask passes 2 on a screen-on broadcast and 3 when
     * Bluetooth turns on; codes other than 1, 2 and 3 log as unknown.
     */
    private static String getTriggerName(int trigger) {
        switch (trigger) {
            case 1:
                return "WiFi";
            case 2:
                return "亮屏";
            case 3:
                return "蓝牙打开";
            default:
                return "unknown";
        }
    }

    /**
     * First clears every pending callback and message on handler 4. This drops any queued window
     * end, toggle task, earlier scheduled scan and not yet processed scan-result task, so this
     * scan start is the only one queued at that moment.
     */
    private void scheduleScan(final List<ApInfo> shops, long delay) {
        cancelPendingCallbacks();
        HandlerThreadPool.getInstance().getHandler(4).postDelayed(new Runnable() {
            @Override
            public final void run() {
                BluetoothScanner.this.startScan(shops);
            }
        }, delay);
    }

    /**
     * Checks whether a record carries any identifying data, meaning a non-empty identities,
     * wifiNames, bssids or trajectories list. If it does, the device id is added once to
     * DataCollector's blacklist under that list's lock and true is returned. A record with all
     * four lists null or empty returns false and is left to the caller to remove.
     */
    private static boolean blacklistMatchingDevice(MessageRecord2 record) {
        boolean shouldBlacklist;
        if ((record.identities != null && !record.identities.isEmpty()) || ((record.wifiNames != null && !record.wifiNames.isEmpty()) || (record.bssids != null && !record.bssids.isEmpty()))) {
            shouldBlacklist = true;
        } else if (record.trajectories == null || record.trajectories.isEmpty()) {
            shouldBlacklist = false;
        } else {
            shouldBlacklist = true;
        }
        if (!shouldBlacklist) {
            return false;
        }
        String blacklistKey = record.deviceId;
        DataCollector instance = DataCollector.getInstance();
        synchronized (instance.blacklist) {
            if (!instance.blacklist.contains(blacklistKey)) {
                instance.blacklist.add(blacklistKey);
            }
        }
        LogBuffer.logResource(R.string.geek_sdk_log_942, blacklistKey);
        return true;
    }

    /**
     * Runs the primary FailCounter strategy, created on first use, over one window's copied scan
     * set. An exception is printed and reported as false.
     */
    private boolean runScanStrategy(CopyOnWriteArrayList<WifiNetwork> wifiNetworks) {
        boolean isOutOfRange = false;
        try {
            if (this.primaryStrategy == null) {
                this.primaryStrategy = new FailCounter();
            }
            isOutOfRange = this.primaryStrategy.matchShops(wifiNetworks, this);
            return isOutOfRange;
        } catch (Exception e) {
            e.printStackTrace();
            return isOutOfRange;
        }
    }

    /**
     * Ignored unless Bluetooth is known to be on, and dropped with a log while the screen is off.
     * On handler 4 the trigger is also dropped while a scan runs or busy is set. Otherwise, for
     * any trigger other than 1, a scan starts at once if minScanInterval has passed since the last
     * start, or is scheduled for the remainder. For example, with a 30000 ms interval and 12000 ms
     * elapsed, the scan starts in 18000 ms and the log shows 18 seconds. Trigger 1 only logs and
     * never starts a scan.
     */
    private void scheduleTrigger(final int trigger) {
        if (this.bluetoothOn) {
            if (DeviceUtils.isScreenOff()) {
                SdkLogger.logFormattedResource(R.string.geek_sdk_log_936, Integer.valueOf(trigger));
                return;
            }
            HandlerThreadPool.getInstance().getHandler(4).post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (BluetoothScanner.this.busy || BluetoothScanner.this.scanning) {
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_937, BluetoothScanner.getTriggerName(trigger));
                            return;
                        }
                        LogBuffer.logResource(R.string.geek_sdk_log_938, BluetoothScanner.getTriggerName(trigger));
                        long elapsedTime = System.currentTimeMillis() - BluetoothScanner.this.scanStartTime;
                        boolean shouldScan = elapsedTime >= ConfigStore.minScanInterval && trigger != 1;
                        List<ApInfo> wifiList = WifiScanner.getInstance().getScanResults();
                        if (shouldScan) {
                            BluetoothScanner.this.scheduleScan(wifiList, 0);
                        } else if (elapsedTime >= ConfigStore.minScanInterval || trigger == 1) {
                            LogBuffer.logResource(R.string.geek_sdk_log_940, true, Long.valueOf(elapsedTime));
                        } else {
                            long remainingTime = ConfigStore.minScanInterval - elapsedTime;
                            LogBuffer.logResource(R.string.geek_sdk_log_939, Long.valueOf(remainingTime / 1000));
                            BluetoothScanner.this.scheduleScan(wifiList, remainingTime);
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().reportException(e);
                    }
                }
            });
        }
    }

    /**
     * Runs the ApSelector strategy, created on first use. It is skipped while busy is set, and it
     * returns false in that case or on an exception.
     */
    private boolean runFallbackStrategy(CopyOnWriteArrayList<WifiNetwork> wifiNetworks) {
        boolean isOutOfRange = false;
        if (!this.busy) {
            try {
                if (this.fallbackStrategy == null) {
                    this.fallbackStrategy = new ApSelector();
                }
                return this.fallbackStrategy.matchShops(wifiNetworks, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOutOfRange;
    }

    /**
     * Looks up each id in DataCollector's record map and skips ids that have no record. A record
     * with identifying data is blacklisted and kept. A record without it is removed from the
     * cached Wi-Fi lists, from LocationTracker and from each DataCollector store. The removed ids
     * are reported together once at the end, with the last removed record; when nothing is
     * removed, no notification is sent.
     */
    final void removeDevicesByName(List<String> deviceIds) {
        List<String> list = null;
        MessageRecord2 last = null;
        for (String deviceId : deviceIds) {
            DataCollector instance = DataCollector.getInstance();
            MessageRecord2 record = (instance.recordMap == null || instance.recordMap.isEmpty()) ? null : instance.recordMap.get(deviceId);
            if (record != null && !blacklistMatchingDevice(record)) {
                if (list == null) {
                    list = new ArrayList<>(1);
                }
                list.add(deviceId);
                last = record;
                LogBuffer.logResource(R.string.geek_sdk_log_944, new Object[0]);
                try {
                    // Dropping the device's cached Wi-Fi list means a later containsShop call for
                    // this id returns true without comparing scans.
                    if (!(this.cachedScanLists == null || this.cachedScanLists.isEmpty())) {
                        this.cachedScanLists.remove(record.deviceId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataCollector dataCollector = DataCollector.getInstance();
                LocationTracker.getInstance().removeStationById(deviceId);
                dataCollector.removeFromCache(deviceId);
                dataCollector.removeFromIndex(deviceId);
                dataCollector.removeFromWifi(deviceId);
                dataCollector.removeFromGeo(deviceId);
                dataCollector.removeFromTrack(deviceId);
            }
        }
        if (list != null) {
            DataCollector.getInstance().notifyRecordsRemoved(list, last);
        }
    }

    /**
     * Hands parsing to handler 4. The LE path passes only the ScanResult, and the legacy path
     * passes only device, RSSI and raw bytes. If posting fails, the exception is printed and the
     * result is lost.
     */
    private void postScanResult(BluetoothDevice device, int rssi, byte[] scanRecord, ScanResult result) {
        try {
            HandlerThreadPool.getInstance().getHandler(4).post(new ScanResultTask(this, result, scanRecord, device, rssi));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized, and does nothing while a scan is already running. Clears the previous window's
     * results, refreshes bluetoothOn from the adapter and starts an unfiltered scan. Only after
     * that does it mark scanning, record the start time and snapshot resetCount. A scan that fails
     * to start therefore leaves scanning false and schedules no window end; a successful one
     * schedules ScanCycleTask after scanCycleInterval.
     */
    private synchronized void startScan(List<ApInfo> smartResults) {
        try {
            if (!this.scanning) {
                this.scanResults.clear();
                if (!this.bluetoothAdapter.isEnabled()) {
                    this.bluetoothOn = false;
                    SdkLogger.logResource(R.string.geek_sdk_log_949);
                } else {
                    this.bluetoothOn = true;
                    if (USE_LE_SCANNER) {
                        if (this.leScanner == null) {
                            this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
                        }
                        if (this.leScanner == null) {
                            SdkLogger.logResource(R.string.geek_sdk_log_950);
                            return;
                        } else {
                            if (this.scanCallback == null) {
                                this.scanCallback = new ScanCallback() {
                                    @Override
                                    public final void onScanResult(int callbackType, ScanResult result) {
                                        super.onScanResult(callbackType, result);
                                        if (result == null) {
                                            return;
                                        }
                                        // The LE callback passes neither device nor raw bytes;
                                        // ScanResultTask reads both from the ScanResult.
                                        BluetoothScanner.this.postScanResult(null, result.getRssi(), null, result);
                                    }

                                    // Scan failures and batched results are not collected; only
                                    // single results reach the scan set.
                                    @Override
                                    public final void onScanFailed(int errorCode) {
                                        super.onScanFailed(errorCode);
                                    }

                                    @Override
                                    public final void onBatchScanResults(List<ScanResult> results) {
                                        super.onBatchScanResults(results);
                                    }
                                };
                            }
                            if (this.scanSettings == null) {
                                // Low-latency scan mode (2), a report for every matching
                                // advertisement (callback type 1) and sticky matching (match mode
                                // 2). The settings are built once and then reused.
                                ScanSettings.Builder builder = new ScanSettings.Builder().setScanMode(2);
                                builder.setCallbackType(1);
                                builder.setMatchMode(2);
                                // A zero report delay asks for each result to be delivered at once
                                // instead of batched.
                                if (this.bluetoothAdapter.isOffloadedScanBatchingSupported()) {
                                    builder.setReportDelay(0);
                                }
                                this.scanSettings = builder.build();
                            }
                            GeekCore.getInstance();
                            GeekCore.reportEvent(EventType.SCAN_BLUETOOTH);
                            // A null filter list scans for all advertisers.
                            this.leScanner.startScan(null, this.scanSettings, this.scanCallback);
                        }
                    } else {
                        if (this.leScanCallback == null) {
                            this.leScanCallback = new BluetoothAdapter.LeScanCallback() {
                                @Override
                                public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                                    BluetoothScanner.this.postScanResult(device, rssi, scanRecord, null);
                                }
                            };
                        }
                        GeekCore.getInstance();
                        GeekCore.reportEvent(EventType.SCAN_BLUETOOTH);
                        this.bluetoothAdapter.startLeScan(this.leScanCallback);
                    }
                    this.scanning = true;
                    this.scanStartTime = System.currentTimeMillis();
                    // Keeps the list this scan was started for; a null argument falls back to the
                    // current Wi-Fi scan results.
                    this.scanTargets = smartResults == null ? WifiScanner.getInstance().getScanResults() : smartResults;
                    LogBuffer.logResource(R.string.geek_sdk_log_951);
                    if (this.scanStopTask == null) {
                        this.scanStopTask = new ScanCycleTask();
                    }
                    // Ties this window to the current reset generation, so a stopAndReset before
                    // the window ends makes ScanCycleTask skip its follow-up.
                    this.cycleResetCount = this.resetCount;
                    HandlerThreadPool.getInstance().getHandler(4).postDelayed(this.scanStopTask, ConfigStore.scanCycleInterval);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * removeCallbacksAndMessages(null) empties handler 4's whole queue, including queued
     * scan-result tasks and posts from scheduleTrigger, not just the two named tasks.
     */
    private void cancelPendingCallbacks() {
        HandlerThreadPool.getInstance().getHandler(4).removeCallbacks(this.restartTask);
        HandlerThreadPool.getInstance().getHandler(4).removeCallbacks(this.scanStopTask);
        HandlerThreadPool.getInstance().getHandler(4).removeCallbacksAndMessages(null);
    }

    private synchronized void startDefaultScan() {
        startScan(null);
    }

    /**
     * Clears the collected results whenever a running scan is stopped, so callers that still need
     * them must copy them first. If the adapter is already off, the platform scan is not stopped
     * and only the flag is reset. A failing stop call is printed and scanning is still set to
     * false, so the next startScan proceeds.
     */
    private synchronized void stopScan() {
        if (!this.scanning) {
            LogBuffer.logResource(R.string.geek_sdk_log_952);
        } else {
            try {
                this.scanResults.clear();
                if (!this.bluetoothAdapter.isEnabled()) {
                    this.scanning = false;
                    LogBuffer.logResource(R.string.geek_sdk_log_953);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (USE_LE_SCANNER) {
                    this.leScanner.stopScan(this.scanCallback);
                } else {
                    this.bluetoothAdapter.stopLeScan(this.leScanCallback);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.scanning = false;
            LogBuffer.logResource(R.string.geek_sdk_log_954);
        }
    }

    /**
     * Increments resetCount first so that a ScanCycleTask already evaluating will not reopen a
     * window. It then stops the scan, calls start on both strategies, empties handler 4's queue
     * and zeroes the retry count and the result set. It runs on Bluetooth off, on screen off and
     * from shutdown.
     */
    private synchronized void stopAndReset() {
        this.resetCount++;
        try {
            stopScan();
            if (this.primaryStrategy != null) {
                this.primaryStrategy.start();
            }
            if (this.fallbackStrategy != null) {
                this.fallbackStrategy.start();
            }
            cancelPendingCallbacks();
            this.retryCount = 0;
            if (this.scanResults != null) {
                this.scanResults.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless enabled. A null context only logs. Otherwise the stored context is
     * replaced even when already running, but setup runs only while running is false. Setup needs
     * BLE support and an adapter; without either, running stays false and a later call tries
     * again. A successful setup creates the reusable tasks and strategies, registers the broadcast
     * receiver once and starts the first scan.
     */
    public final synchronized void start(Context newContext) {
        boolean supported = false;
        if (this.enabled) {
            if (newContext == null) {
                SdkLogger.logResource(R.string.geek_sdk_log_465);
            } else {
                this.context = newContext;
                if (!this.running) {
                    if (this.context != null) {
                        Context current = this.context;
                        if (!current.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                            SdkLogger.logResource(R.string.geek_sdk_log_961);
                        } else {
                            this.bluetoothAdapter = ((BluetoothManager) current.getApplicationContext().getSystemService("bluetooth")).getAdapter();
                            if (this.bluetoothAdapter != null) {
                                supported = true;
                            } else {
                                SdkLogger.logResource(R.string.geek_sdk_log_962);
                            }
                        }
                    }
                    if (supported) {
                        this.running = true;
                        try {
                            if (this.scanResults == null) {
                                this.scanResults = new CopyOnWriteArraySet<>();
                            }
                            if (this.restartTask == null) {
                                this.restartTask = new ScanToggleTask();
                            }
                            if (this.scanStopTask == null) {
                                this.scanStopTask = new ScanCycleTask();
                            }
                            if (this.fallbackStrategy == null) {
                                this.fallbackStrategy = new ApSelector();
                            }
                            if (this.primaryStrategy == null) {
                                this.primaryStrategy = new FailCounter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Context bluetoothContext = this.context;
                        // receiverLock and receiverRegistered pair this registration with the
                        // unregister in shutdown, so the receiver is never registered twice.
                        synchronized (this.receiverLock) {
                            if (!this.receiverRegistered) {
                                if (this.stateReceiver == null) {
                                    this.stateReceiver = new BroadcastReceiver() {
                                        @Override
                                        public final void onReceive(Context context, Intent intent) {
                                            if (BluetoothScanner.this.running) {
                                                try {
                                                    if (BluetoothScanner.this.stateChangeTask == null) {
                                                        BluetoothScanner.this.stateChangeTask = new StateChangeTask(BluetoothScanner.this);
                                                    }
                                                    // The shared task's intent is overwritten, then its
                                                    // pending post is removed and added again, so only
                                                    // the newest intent is handled when several arrive
                                                    // before the task runs.
                                                    BluetoothScanner.this.stateChangeTask.intent = intent;
                                                    HandlerThreadPool.getInstance().getHandler(0).removeCallbacks(BluetoothScanner.this.stateChangeTask);
                                                    HandlerThreadPool.getInstance().getHandler(0).post(BluetoothScanner.this.stateChangeTask);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    };
                                }
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                                filter.addAction("android.intent.action.SCREEN_ON");
                                filter.addAction("android.intent.action.SCREEN_OFF");
                                bluetoothContext.registerReceiver(this.stateReceiver, filter);
                                this.receiverRegistered = true;
                            }
                        }
                        // The first scan starts immediately, without the minScanInterval check
                        // that triggers apply.
                        startDefaultScan();
                    }
                }
            }
        }
    }

    @Override
    public final void addShop(ReadingBatch shopPacket, ScanSnapshot request) {
        this.busy = true;
        LogBuffer.logResource(R.string.geek_sdk_log_943);
        request.wifiNetworks = shopPacket.readings;
        request.gpsFix = this;
        if (DataCollector.getInstance().statusCode == 830) {
            SdkLogger.logResource(R.string.geek_sdk_log_104);
            this.busy = false;
        } else if (DataCollector.getInstance().uploadSnapshot("", "", request, 3)) {
            DataCollector.saveSnapshot(request);
        } else if (DataCollector.getInstance().hasCapacity()) {
            DataCollector.getInstance().uploadSnapshot(request, 3, false);
        } else {
            SdkLogger.logResource(R.string.geek_sdk_log_974);
            this.busy = false;
        }
    }

    @Override
    public final void removeShop(String s) {
        DataCollector.getInstance().removeRecord(s);
    }

    @Override
    public final void removeShops(List<String> list) {
        removeDevicesByName(list);
    }

    @Override
    public final List<MessageRecord2> getShops() {
        return DataCollector.getInstance().getRecords();
    }

    @Override
    public final void onShopsLoaded(List<MessageRecord2> deviceList) {
        List<ApInfo> scanData = WifiScanner.getInstance().getScanResults();
        for (MessageRecord2 record : deviceList) {
            try {
                if (this.cachedScanLists == null) {
                    this.cachedScanLists = new ArrayMap<>();
                }
                this.cachedScanLists.put(record.deviceId, scanData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean containsShop(String deviceId) {
        try {
            if (this.cachedScanLists == null) {
                LogBuffer.logResource(R.string.geek_sdk_log_945);
                return true;
            }
            List<ApInfo> previousScan = this.cachedScanLists.get(deviceId);
            if (previousScan == null || previousScan.isEmpty()) {
                LogBuffer.logResource(R.string.geek_sdk_log_946);
                return true;
            }
            List<ApInfo> currentScan = WifiScanner.getInstance().getScanResults();
            this.filterHelper.configure(ConfigStore.similarityThreshold, ConfigStore.overlapThreshold, previousScan, currentScan);
            boolean isStable = this.filterHelper.detectMotion();
            LogBuffer.logResource(R.string.geek_sdk_log_947, deviceId, Boolean.valueOf(isStable));
            return isStable;
        } catch (Exception e) {
            e.printStackTrace();
            LogBuffer.logResource(R.string.geek_sdk_log_948, Log.getStackTraceString(e));
            return true;
        }
    }

    @Override
    public final void clear() {
        this.busy = false;
    }

    /**
     * Undoes start, and only when enabled. The flags are cleared before stopAndReset, so a
     * receiver callback that arrives meanwhile is ignored. The strategies are stopped and dropped
     * so that the next start builds new ones. The pending state task is removed from handler 0,
     * the receiver is unregistered once and the caches are emptied. An exception skips the rest of
     * the cleanup inside the try, but scanTargets and busy are still reset.
     */
    public final synchronized void shutdown() {
        if (this.enabled) {
            this.running = false;
            this.bluetoothOn = false;
            stopAndReset();
            SdkLogger.logResource(R.string.geek_sdk_log_467);
            try {
                if (this.primaryStrategy != null) {
                    this.primaryStrategy.stop();
                    this.primaryStrategy = null;
                }
                if (this.fallbackStrategy != null) {
                    this.fallbackStrategy.stop();
                    this.fallbackStrategy = null;
                }
                if (this.stateChangeTask != null) {
                    HandlerThreadPool.getInstance().getHandler(0).removeCallbacks(this.stateChangeTask);
                }
                this.stateChangeTask = null;
                synchronized (this.receiverLock) {
                    if (this.receiverRegistered) {
                        // Unregisters through the context stored by the last start call.
                        this.context.unregisterReceiver(this.stateReceiver);
                        this.receiverRegistered = false;
                    }
                }
                if (this.cachedScanLists != null && !this.cachedScanLists.isEmpty()) {
                    this.cachedScanLists.clear();
                }
                if (this.scanTargets != null && !this.scanTargets.isEmpty()) {
                    this.scanTargets.clear();
                }
                ApCache.getInstance().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.scanTargets = null;
            this.busy = false;
        }
    }

    /**
     * Holder idiom: class initialization creates the single instance once, on the first
     * getInstance call.
     */
    private static final class BluetoothScannerHolder {
        private static final BluetoothScanner INSTANCE = new BluetoothScanner();
    }

    /**
     * Handles one broadcast intent on handler 0. It holds the scanner through a SoftReference and
     * does nothing if the reference has been cleared.
     */
    static final class StateChangeTask implements Runnable {
        SoftReference<BluetoothScanner> scannerRef;
        Intent intent;

        private StateChangeTask(BluetoothScanner scanner) {
            this.scannerRef = new SoftReference<>(scanner);
        }

        @Override
        public final void run() {
            try {
                BluetoothScanner scanner = this.scannerRef.get();
                if (scanner != null) {
                    String action = this.intent.getAction();
                    if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                        // Bluetooth adapter states: 10 is off and 12 is on. 11 and 13 are the
                        // turning-on and turning-off transitions and are ignored, as is a missing
                        // extra, which reads as Integer.MIN_VALUE.
                        switch (this.intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                            case 10:
                                scanner.bluetoothOn = false;
                                LogBuffer.logResource(R.string.geek_sdk_log_469);
                                scanner.stopAndReset();
                                // Posted after stopAndReset has emptied handler 4's queue, so that
                                // reset does not cancel this report.
                                HandlerThreadPool.getInstance().getHandler(4).post(new ReportCachedTask(scanner));
                                return;
                            case 11:
                            case 13:
                            default:
                                return;
                            case 12:
                                scanner.bluetoothOn = true;
                                LogBuffer.logResource(R.string.geek_sdk_log_470);
                                scanner.scheduleTrigger(3);
                                return;
                        }
                    } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                        // Screen on triggers a scan, and screen off resets, only while Bluetooth
                        // is on.
                        if (scanner.bluetoothOn) {
                            scanner.scheduleTrigger(2);
                        }
                    } else if ("android.intent.action.SCREEN_OFF".equals(action) && scanner.bluetoothOn) {
                        scanner.stopAndReset();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends one scan window. It evaluates what was seen, then, under the scanner lock, stops the
     * scan and chooses the next step, unless a reset happened after the window opened.
     */
    final class ScanCycleTask implements Runnable {
        @Override
        public final void run() {
            CopyOnWriteArrayList<WifiNetwork> wifiSet;
            boolean scheduleNext = false;
            // Copied before stopScan clears scanResults, which also gives the strategies a fixed
            // set while new results keep arriving.
            wifiSet = new CopyOnWriteArrayList<>(BluetoothScanner.this.scanResults);
            if (GeekCore.getInstance().verboseLog) {
                SdkLogger.logResource(R.string.geek_sdk_log_955);
                Iterator<WifiNetwork> it = wifiSet.iterator();
                while (it.hasNext()) {
                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_956, it.next().toString());
                }
            }
            List<MessageRecord2> deviceRecords = DataCollector.getInstance().getRecords();
            boolean hasRecords = deviceRecords != null && !deviceRecords.isEmpty();
            // The fallback strategy runs in every window unless busy is set; the primary strategy
            // runs only when DataCollector holds records.
            boolean fallbackResult = BluetoothScanner.this.runFallbackStrategy(wifiSet);
            boolean strategyResult = false;
            if (hasRecords) {
                strategyResult = BluetoothScanner.this.runScanStrategy(wifiSet);
            } else {
                LogBuffer.logResource(R.string.geek_sdk_log_957);
            }
            // When either strategy reports true, the retry count rises. A primary result with a
            // pending flush resets the count, restarts the primary strategy and takes the slow
            // path. Otherwise windows chain directly until the count reaches maxRetryCount, which
            // resets it. For example, with maxRetryCount 3, the first two positive windows chain
            // and the third takes the slow path. A window with no result leaves the count
            // unchanged.
            boolean adjustTiming = fallbackResult || strategyResult;
            if (adjustTiming) {
                BluetoothScanner.this.retryCount = BluetoothScanner.this.retryCount + 1;
                if (strategyResult && DataCollector.getInstance().needsFlush()) {
                    LogBuffer.logResource(R.string.geek_sdk_log_958);
                    BluetoothScanner.this.retryCount = 0;
                    try {
                        BluetoothScanner.this.primaryStrategy.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (BluetoothScanner.this.retryCount != ConfigStore.maxRetryCount) {
                    scheduleNext = true;
                } else {
                    BluetoothScanner.this.retryCount = 0;
                }
            }
            synchronized (BluetoothScanner.this) {
                // A stopAndReset during evaluation makes this window stale. The task then neither
                // stops the scan nor reschedules, and the code that reset decides what runs next.
                if (BluetoothScanner.this.cycleResetCount != BluetoothScanner.this.resetCount) {
                    return;
                }
                BluetoothScanner.this.stopScan();
                if (scheduleNext) {
                    // startDefaultScan posts this task after scanCycleInterval. The post is then
                    // replaced with one that adds a second per retry; for example, 10000 ms with 2
                    // retries gives 12000 ms.
                    BluetoothScanner.this.startDefaultScan();
                    long additionalDelay = ((long) BluetoothScanner.this.retryCount) * 1000;
                    long nextScanDelay = ConfigStore.scanCycleInterval + additionalDelay;
                    LogBuffer.logResource(R.string.geek_sdk_log_959, Boolean.valueOf(fallbackResult), Boolean.valueOf(strategyResult), Long.valueOf(nextScanDelay));
                    HandlerThreadPool.getInstance().getHandler(4).removeCallbacks(BluetoothScanner.this.scanStopTask);
                    HandlerThreadPool.getInstance().getHandler(4).postDelayed(BluetoothScanner.this.scanStopTask, nextScanDelay);
                    return;
                }
                // Slow path: after minScanInterval the toggle task finds scanning false, since
                // stopScan has just cleared it, and starts a new scan.
                LogBuffer.logResource(R.string.geek_sdk_log_960, Long.valueOf(ConfigStore.minScanInterval));
                long scanDelay = ConfigStore.minScanInterval;
                HandlerThreadPool.getInstance().getHandler(4).removeCallbacks(BluetoothScanner.this.scanStopTask);
                HandlerThreadPool.getInstance().getHandler(4).removeCallbacks(BluetoothScanner.this.restartTask);
                if (BluetoothScanner.this.restartTask == null) {
                    BluetoothScanner.this.restartTask = new ScanToggleTask();
                }
                HandlerThreadPool.getInstance().getHandler(4).postDelayed(BluetoothScanner.this.restartTask, scanDelay);
            }
        }
    }

    /**
     * Flips the scan state: stops a running scan, otherwise starts a new one. ScanCycleTask posts
     * it after minScanInterval to open the next window.
     */
    final class ScanToggleTask implements Runnable {
        @Override
        public final void run() {
            if (BluetoothScanner.this.scanning) {
                BluetoothScanner.this.stopScan();
            } else {
                BluetoothScanner.this.startDefaultScan();
            }
        }
    }
}
