/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CellInfo2;
import com.lorleza.geek.sdk.data.DeviceReport;
import com.lorleza.geek.sdk.data.LocationResult;
import com.lorleza.geek.sdk.data.MessageRecord2;
import com.lorleza.geek.sdk.data.SampleWindow;
import com.lorleza.geek.sdk.data.ScanSnapshot;
import com.lorleza.geek.sdk.event.EventManager;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's scene collector, which the tree does not hold. It keeps the scenes
 * the user is in (records: one DeviceReport per scene, deviceId the scene's poi id, bssids the
 * cell ids that place it) and turns the cell lists CellScanner hands over into results:
 * <ul>
 * <li>handleCells: matched cells name their poi (CellInfo2.poiId); a poi not yet held is an
 * arrival, sent as event 102 {"result": 1, "data": [{"poiId": ...}]}; a requested scan also gets
 * event 112 with the pois;
 * <li>dispatchCells: a held scene none of whose cells is still seen is a leave, sent as event 103;
 * <li>the records persist in the SDK's preferences while collection is on.
 * </ul>
 */
public final class DataCollector {
    private static final String KEY_RECORDS = "geek_sdk_scene_records";
    private static volatile DataCollector instance;

    public List<DeviceReport> records;
    public final List<String> blockedIds = new ArrayList<>();
    public final Map<String, List<ApInfo>> apMapping = new ArrayMap<>();
    public MessageRecord2 currentShop;
    public final Map<String, Integer> leavingShops = new ArrayMap<>();
    private volatile boolean collecting;
    private Set<String> lastCells = new HashSet<>();
    private SampleWindow window;

    public static DataCollector getInstance() {
        if (instance == null) {
            synchronized (DataCollector.class) {
                if (instance == null) {
                    instance = new DataCollector();
                }
            }
        }
        return instance;
    }

    static synchronized void release() {
        instance = null;
    }

    public static LocationResult createResult(int code, String source) {
        LocationResult result = new LocationResult();
        result.code = String.valueOf(code);
        result.source = source;
        return result;
    }

    public void startCollecting() {
        open();
        collecting = true;
    }

    public void stopCollecting() {
        collecting = false;
        save();
    }

    public boolean isCollecting() {
        return collecting;
    }

    public boolean canCollect() {
        return collecting;
    }

    /** Loads the held scenes once from the preferences. */
    public synchronized void open() {
        if (records != null) {
            return;
        }
        records = new ArrayList<>();
        String stored = PrefsUtil.getString(GeekCore.getInstance().appContext, KEY_RECORDS, "");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                DeviceReport report = new DeviceReport();
                report.deviceId = item.getString("poiId");
                report.bssids = toList(item.optJSONArray("cells"));
                report.createTime = item.optLong("time");
                records.add(report);
            }
        } catch (Exception e) {
            SdkLogger.logException("open scene records", e);
        }
    }

    public synchronized void save() {
        if (records == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (DeviceReport report : records) {
                array.put(new JSONObject().put("poiId", report.deviceId)
                        .put("cells", new JSONArray(report.bssids)).put("time", report.createTime));
            }
        } catch (Exception e) {
            SdkLogger.logException("save scene records", e);
            return;
        }
        PrefsUtil.putString(GeekCore.getInstance().appContext, KEY_RECORDS, array.toString());
    }

    public synchronized DeviceReport getReport() {
        open();
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    public DeviceReport latest() {
        return getReport();
    }

    public synchronized void saveReport(DeviceReport report) {
        open();
        int index = records.indexOf(report);
        if (index >= 0) {
            records.set(index, report);
        } else {
            records.add(report);
        }
        save();
    }

    public synchronized void delete(DeviceReport report) {
        open();
        records.remove(report);
    }

    public synchronized void clearRecords() {
        if (records != null) {
            records.clear();
        }
    }

    public synchronized void clearAllData() {
        clearRecords();
        blockedIds.clear();
        apMapping.clear();
        lastCells.clear();
        PrefsUtil.putString(GeekCore.getInstance().appContext, KEY_RECORDS, "");
    }

    /** Drops the held scene with this poi id (its data was removed). */
    public synchronized void removeKey(String poiId) {
        open();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(records.get(i).deviceId, poiId)) {
                records.remove(i);
            }
        }
        save();
    }

    public void clearKey(String poiId) {
        removeKey(poiId);
    }

    public void flushReports() {
        save();
    }

    public void prepareUpload() {
        open();
    }

    public void flushUploadBuffer() {
        save();
    }

    /** Sends the cell reports waiting in the database. */
    public void uploadPending() {
        ScanDataUploader.getInstance().uploadPending();
    }

    public void saveWindow(SampleWindow sampleWindow) {
        window = sampleWindow;
    }

    /** True when any cell belongs to a held scene. */
    public synchronized boolean matchesRecord(List<CellInfo2> cells) {
        open();
        Set<String> codes = codes(cells);
        for (DeviceReport report : records) {
            if (report.bssids != null) {
                for (String cell : report.bssids) {
                    if (codes.contains(cell)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** True when these are the same cells as the last list handled. */
    public synchronized boolean isDuplicated(List<CellInfo2> cells) {
        return !lastCells.isEmpty() && lastCells.equals(codes(cells));
    }

    /** A snapshot taken at a position: its cells are handled as a requested scan. */
    public void submitSnapshot(ScanSnapshot snapshot, boolean requested) {
        handle(snapshot.cellSignals, requested, snapshot);
    }

    public void handleCells(List<CellInfo2> cells, boolean requested, boolean notify) {
        handle(cells, requested, null);
    }

    private void handle(List<CellInfo2> cells, boolean requested, ScanSnapshot at) {
        Map<String, List<String>> byPoi = new LinkedHashMap<>();
        if (cells != null) {
            for (CellInfo2 cell : cells) {
                if (cell != null && cell.inCache && !TextUtils.isEmpty(cell.poiId)) {
                    List<String> ids = byPoi.get(cell.poiId);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        byPoi.put(cell.poiId, ids);
                    }
                    ids.add(cell.code);
                }
            }
        }
        GeekCore core = GeekCore.getInstance();
        if (byPoi.isEmpty()) {
            if (requested) {
                core.notifyErrorCode(false, BaseGeekCallback.EVENT_SDK_QUERY_SCENE,
                        BaseGeekCallback.QUERY_SCENE_RESULT_CELL_NOT_CACHE);
            }
            return;
        }
        JSONArray arrived = new JSONArray();
        JSONArray all = new JSONArray();
        try {
            synchronized (this) {
                open();
                lastCells = codes(cells);
                for (Map.Entry<String, List<String>> entry : byPoi.entrySet()) {
                    JSONObject scene = scene(entry.getKey(), at);
                    all.put(scene);
                    DeviceReport held = find(entry.getKey());
                    if (held != null) {
                        held.bssids = entry.getValue();
                        continue;
                    }
                    DeviceReport report = new DeviceReport();
                    report.deviceId = entry.getKey();
                    report.bssids = entry.getValue();
                    report.createTime = System.currentTimeMillis();
                    records.add(report);
                    arrived.put(scene);
                    EventManager.Holder.INSTANCE.sendShopEnter(entry.getKey(), String.valueOf(core.cityId));
                }
                save();
            }
            if (arrived.length() > 0) {
                core.sendCallback(BaseGeekCallback.EVENT_SDK_RESIDENT_SHOP, result(arrived));
            }
            if (requested) {
                core.sendCallback(BaseGeekCallback.EVENT_SDK_QUERY_SCENE, result(all));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }

    /** Leave handling: held scenes none of whose cells is in the list are dropped and reported. */
    public void dispatchCells(List<CellInfo2> cells) {
        JSONArray left = new JSONArray();
        try {
            synchronized (this) {
                open();
                Set<String> codes = codes(cells);
                for (int i = records.size() - 1; i >= 0; i--) {
                    DeviceReport report = records.get(i);
                    boolean seen = false;
                    if (report.bssids != null) {
                        for (String cell : report.bssids) {
                            seen |= codes.contains(cell);
                        }
                    }
                    if (!seen) {
                        records.remove(i);
                        left.put(new JSONObject().put("poiId", report.deviceId));
                        EventManager.Holder.INSTANCE.sendShopLeave(report.deviceId);
                    }
                }
                lastCells = codes;
                save();
            }
            if (left.length() > 0) {
                GeekCore.getInstance().sendCallback(BaseGeekCallback.EVENT_SDK_LEAVE_SHOP, result(left));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }

    private DeviceReport find(String poiId) {
        for (DeviceReport report : records) {
            if (TextUtils.equals(report.deviceId, poiId)) {
                return report;
            }
        }
        return null;
    }

    private static JSONObject scene(String poiId, ScanSnapshot at) throws Exception {
        JSONObject scene = new JSONObject().put("poiId", poiId);
        if (at != null) {
            scene.put("longitude", String.valueOf(at.longitude)).put("latitude", String.valueOf(at.latitude));
        }
        return scene;
    }

    private static JSONObject result(JSONArray data) throws Exception {
        return GeekCore.result(BaseGeekCallback.RESULT_SUCCESS).put("data", data);
    }

    private static Set<String> codes(List<CellInfo2> cells) {
        Set<String> codes = new HashSet<>();
        if (cells != null) {
            for (CellInfo2 cell : cells) {
                if (cell != null && cell.code != null) {
                    codes.add(cell.code);
                }
            }
        }
        return codes;
    }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
