/*
 * Keeps per-day run counters for eight device actions in KvUtils key-value storage, so a caller
 * can limit how often each action runs per day. The actions are accelerometer and step-counter
 * sensor registration and unregistration, cell-info update requests, Bluetooth scans, Wi-Fi scans
 * and scene-recognition starts. Each action has a done-count key, a done-date key and a max-count
 * key under the prefix "geek_", and every read and write goes through the single instance from
 * getInstance. An action's needHandle check compares today's month-day with its stored date. On a
 * new day it rewrites the date, resets the count to 0 and allows the action; otherwise it allows
 * the action only while the stored count is below the limit passed in. The matching increment
 * method then adds one, so callers check first and increment after running the action.
 */
package sdk.eventcache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.zalneza.utils.TimeUtils;
import app.util.KvUtils;

import com.xiaomi.aireco.utils.ContextUtil;

import app.util.Logger;

/**
 * Holds no fields of its own; every value is read from or written to KvUtils storage on each call,
 * so nothing is cached in memory between calls.
 */
public class EventCache {

    /**
     * Private so that the only instance is the one created by InstanceHolder.
     */
    private EventCache() {
    }

    /**
     * Returns the singleton; the holder class is initialized on first access and JVM class
     * initialization runs once, so every call returns the same object.
     */
    @NonNull
    public static EventCache getInstance() {
        return EventCache.InstanceHolder.INSTANCE;
    }

    /**
     * Setters write raw values with no checks. An action's done-count and done-date are kept in
     * step only by its needHandle method, which writes both on a new day.
     */
    public void setRegisterAccelerometerSensorDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_registerAccelerometerSensor_done_count", doneCount);
    }

    /**
     * The date must be in the same "MM-dd" form that the needHandle methods produce, because they
     * compare it by exact string equality; any other form never matches and forces a reset on the
     * next check.
     */
    public void setRegisterAccelerometerSensorDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_registerAccelerometerSensor_done_date", doneDate);
    }

    public void setRegisterStepCounterSensorDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_registerStepCounterSensor_done_count", doneCount);
    }

    public void setRegisterStepCounterSensorDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_registerStepCounterSensor_done_date", doneDate);
    }

    public void setRequestCellInfoUpdateDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_requestCellInfoUpdate_done_count", doneCount);
    }

    public void setRequestCellInfoUpdateDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_requestCellInfoUpdate_done_date", doneDate);
    }

    public void setScanBluetoothDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_scanBluetooth_done_count", doneCount);
    }

    public void setScanBluetoothDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_scanBluetooth_done_date", doneDate);
    }

    public void setScanWifiDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_scanWifi_done_count", doneCount);
    }

    public void setScanWifiDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_scanWifi_done_date", doneDate);
    }

    public void setStartSceneRecognitionDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_startSceneRecognition_done_count", doneCount);
    }

    public void setStartSceneRecognitionDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_startSceneRecognition_done_date", doneDate);
    }

    /**
     * Count getters pass 0L as the fallback to KvUtils, date getters pass an empty string and
     * max-count getters pass 10000.
     */
    public long getRegisterAccelerometerSensorDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_registerAccelerometerSensor_done_count", 0L);
    }

    /**
     * The unregister keys are separate from the register keys, so registering and unregistering
     * the same sensor are counted and limited independently.
     */
    public void setUnregisterAccelerometerSensorDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_done_count", doneCount);
    }

    /**
     * If KvUtils returns the empty fallback for a date that was never written, it cannot equal the
     * non-empty current date in a needHandle check, so the first check for an action takes the
     * reset branch.
     */
    public String getRegisterAccelerometerSensorDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_registerAccelerometerSensor_done_date", "");
    }

    public void setUnregisterAccelerometerSensorDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_done_date", doneDate);
    }

    /**
     * Reads a stored per-day limit with fallback 10000. The needHandle methods do not call these
     * max-count getters; they take their limit as an argument, which a caller can supply from
     * here.
     */
    public int getRegisterAccelerometerSensorMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_registerAccelerometerSensor_max_count", 10000);
    }

    public void setUnregisterStepCounterSensorDoneCount(long doneCount) {
        KvUtils.putLong(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_done_count", doneCount);
    }

    /**
     * Step-counter registration uses its own count and date keys, read and written the same way as
     * the accelerometer ones.
     */
    public long getRegisterStepCounterSensorDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_registerStepCounterSensor_done_count", 0L);
    }

    public void setUnregisterStepCounterSensorDoneDate(@NonNull String doneDate) {
        KvUtils.putString(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_done_date", doneDate);
    }

    public String getRegisterStepCounterSensorDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_registerStepCounterSensor_done_date", "");
    }

    public int getRegisterStepCounterSensorMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_registerStepCounterSensor_max_count", 10000);
    }

    /**
     * Cell-info request counters follow the same three-key layout: done count, done date and max
     * count.
     */
    public long getRequestCellInfoUpdateDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_requestCellInfoUpdate_done_count", 0L);
    }

    public String getRequestCellInfoUpdateDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_requestCellInfoUpdate_done_date", "");
    }

    public int getRequestCellInfoUpdateMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_requestCellInfoUpdate_max_count", 10000);
    }

    /**
     * Bluetooth scan counters use the "geek_scanBluetooth_" key prefix for all three values.
     */
    public long getScanBluetoothDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_scanBluetooth_done_count", 0L);
    }

    public String getScanBluetoothDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_scanBluetooth_done_date", "");
    }

    public int getScanBluetoothMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_scanBluetooth_max_count", 10000);
    }

    /**
     * Wi-Fi scan counters use the "geek_scanWifi_" key prefix.
     */
    public long getScanWifiDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_scanWifi_done_count", 0L);
    }

    public String getScanWifiDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_scanWifi_done_date", "");
    }

    public int getScanWifiMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_scanWifi_max_count", 10000);
    }

    /**
     * Scene-recognition counters use the "geek_startSceneRecognition_" key prefix.
     */
    public long getStartSceneRecognitionDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_startSceneRecognition_done_count", 0L);
    }

    public String getStartSceneRecognitionDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_startSceneRecognition_done_date", "");
    }

    public int getStartSceneRecognitionMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_startSceneRecognition_max_count", 10000);
    }

    /**
     * Accelerometer unregistration keys include "Sensor", even though the related needHandle and
     * increment method names leave that word out.
     */
    public long getUnregisterAccelerometerSensorDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_done_count", 0L);
    }

    public String getUnregisterAccelerometerSensorDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_done_date", "");
    }

    public int getUnregisterAccelerometerSensorMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_max_count", 10000);
    }

    /**
     * Step-counter unregistration keys complete the eighth action's set.
     */
    public long getUnregisterStepCounterSensorDoneCount() {
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_done_count", 0L);
    }

    public String getUnregisterStepCounterSensorDoneDate() {
        return KvUtils.getString3(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_done_date", "");
    }

    public int getUnregisterStepCounterSensorMaxCount() {
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_max_count", 10000);
    }

    // Counts are kept per day: a new date resets the stored count to 0.
    public boolean needHandleRegisterAccelerometerSensorMaxCount(int oldCount) {
        // Only month and day are formatted, so the stored date has no year and two dates compare
        // equal whenever month and day match.
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterAccelerometerSensorMaxCount currDate=" + currDate);

        // If TimeUtils yields an empty or null date, the check refuses the action and leaves the
        // stored date and count unchanged instead of resetting them for an unknown day.
        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        // Reads go through getInstance(), which is this same object because only one instance
        // exists.
        String oldRegisterAccelerometerSensorDoneDate = getInstance().getRegisterAccelerometerSensorDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterAccelerometerSensorMaxCount oldRegisterAccelerometerSensorDoneDate=" + oldRegisterAccelerometerSensorDoneDate);

        boolean canHandle = false;
        // TextUtils.equals treats one null as different from a non-null string, so a null stored
        // date also leads to the reset branch.
        if (TextUtils.equals(currDate, oldRegisterAccelerometerSensorDoneDate)) {
            long oldRegisterAccelerometerSensorDoneCount = getInstance().getRegisterAccelerometerSensorDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterAccelerometerSensorMaxCount oldRegisterAccelerometerSensorDoneCount=" + oldRegisterAccelerometerSensorDoneCount);
            // The comparison is strict. With oldCount 3 and a stored count of 2 the action is
            // allowed; after the next increment the count is 3 and 3 < 3 fails. An oldCount of 0
            // or less blocks the action for the rest of the day, but a new day still allows one
            // run through the reset branch.
            if (oldRegisterAccelerometerSensorDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            // Both writes happen on the first check of a new day. For example, stored "05-12" with
            // today "05-13" stores "05-13" and count 0, then returns true without comparing
            // against oldCount.
            getInstance().setRegisterAccelerometerSensorDoneDate(currDate);
            getInstance().setRegisterAccelerometerSensorDoneCount(0);
            canHandle = true;
        }

        return canHandle;
    }

    /**
     * Does not look at the date, so calling it before the day's first needHandle check adds to the
     * previous day's count, which that check then resets to 0.
     */
    public void incrementRegisterAccelerometerSensorDoneCount() {
        long oldRegisterAccelerometerSensorDoneCount = getInstance().getRegisterAccelerometerSensorDoneCount();
        // Clamps a zero or negative stored count to 0 so the new value is at least 1: a stored -5
        // becomes 1, and a stored 4 becomes 5.
        if (oldRegisterAccelerometerSensorDoneCount <= 0) {
            oldRegisterAccelerometerSensorDoneCount = 0;
        }
        // Pre-increment stores the new value and leaves it in the local variable, so the log line
        // below reports the count after the increment.
        getInstance().setRegisterAccelerometerSensorDoneCount(++oldRegisterAccelerometerSensorDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementRegisterAccelerometerSensorDoneCount set doneCount=" + oldRegisterAccelerometerSensorDoneCount);
    }

    /**
     * Same daily check as for accelerometer registration, using only the step-counter registration
     * keys; its reset branch touches no other action's values.
     */
    public boolean needHandleRegisterStepCounterSensorMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterStepCounterSensorMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldRegisterStepCounterSensorDoneDate = getInstance().getRegisterStepCounterSensorDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterStepCounterSensorMaxCount oldRegisterStepCounterSensorDoneDate=" + oldRegisterStepCounterSensorDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldRegisterStepCounterSensorDoneDate)) {
            long oldRegisterStepCounterSensorDoneCount = getInstance().getRegisterStepCounterSensorDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleRegisterStepCounterSensorMaxCount oldRegisterStepCounterSensorDoneCount=" + oldRegisterStepCounterSensorDoneCount);
            if (oldRegisterStepCounterSensorDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setRegisterStepCounterSensorDoneDate(currDate);
            getInstance().setRegisterStepCounterSensorDoneCount(0);
            canHandle = true;
        }

        return canHandle;
    }

    /**
     * Increments the step-counter registration count with the same clamp, so a stored 0 or
     * negative value becomes 1.
     */
    public void incrementRegisterStepCounterSensorDoneCount() {
        long oldRegisterStepCounterSensorDoneCount = getInstance().getRegisterStepCounterSensorDoneCount();
        if (oldRegisterStepCounterSensorDoneCount <= 0) {
            oldRegisterStepCounterSensorDoneCount = 0;
        }
        getInstance().setRegisterStepCounterSensorDoneCount(++oldRegisterStepCounterSensorDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementRegisterStepCounterSensorDoneCount set doneCount=" + oldRegisterStepCounterSensorDoneCount);
    }

    /**
     * Daily check for cell-info update requests. With oldCount 5 and a stored count of 5 on the
     * same day it returns false; on a different day it returns true and stores count 0.
     */
    public boolean needHandleRequestCellInfoUpdateMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleWithRequestCellInfoUpdateMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldRequestCellInfoUpdateDoneDate = getInstance().getRequestCellInfoUpdateDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleWithRequestCellInfoUpdateMaxCount oldRequestCellInfoUpdateDoneDate=" + oldRequestCellInfoUpdateDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldRequestCellInfoUpdateDoneDate)) {
            long oldRequestCellInfoUpdateDoneCount = getInstance().getRequestCellInfoUpdateDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleWithRequestCellInfoUpdateMaxCount oldRequestCellInfoUpdateDoneCount=" + oldRequestCellInfoUpdateDoneCount);
            if (oldRequestCellInfoUpdateDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setRequestCellInfoUpdateDoneDate(currDate);
            getInstance().setRequestCellInfoUpdateDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Adds one to the cell-info request count. Because it ignores the date, it should follow a
     * needHandleRequestCellInfoUpdateMaxCount check on the same day.
     */
    public void incrementRequestCellInfoUpdateDoneCount() {
        long oldRequestCellInfoUpdateDoneCount = getInstance().getRequestCellInfoUpdateDoneCount();
        if (oldRequestCellInfoUpdateDoneCount <= 0) {
            oldRequestCellInfoUpdateDoneCount = 0;
        }
        getInstance().setRequestCellInfoUpdateDoneCount(++oldRequestCellInfoUpdateDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementRequestCellInfoUpdateDoneCount set doneCount=" + oldRequestCellInfoUpdateDoneCount);
    }

    /**
     * Daily check for Bluetooth scans; the stored date and count change only in the reset branch,
     * and the same-day branch only reads them.
     */
    public boolean needHandleScanBluetoothMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleScanBluetoothMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldScanBluetoothDoneDate = getInstance().getScanBluetoothDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleScanBluetoothMaxCount oldScanBluetoothDoneDate=" + oldScanBluetoothDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldScanBluetoothDoneDate)) {
            long oldScanBluetoothDoneCount = getInstance().getScanBluetoothDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleScanBluetoothMaxCount oldScanBluetoothDoneCount=" + oldScanBluetoothDoneCount);
            if (oldScanBluetoothDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setScanBluetoothDoneDate(currDate);
            getInstance().setScanBluetoothDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Increments the Bluetooth scan count and logs the new value, for example 2 becomes 3.
     */
    public void incrementScanBluetoothDoneCount() {
        long oldScanBluetoothDoneCount = getInstance().getScanBluetoothDoneCount();
        if (oldScanBluetoothDoneCount <= 0) {
            oldScanBluetoothDoneCount = 0;
        }
        getInstance().setScanBluetoothDoneCount(++oldScanBluetoothDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementScanBluetoothDoneCount set doneCount=" + oldScanBluetoothDoneCount);
    }

    /**
     * Daily check for Wi-Fi scans, comparing the stored Wi-Fi count against the caller's oldCount.
     */
    public boolean needHandleScanWifiMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleScanWifiMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldScanWifiDoneDate = getInstance().getScanWifiDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleScanWifiMaxCount oldScanWifiDoneDate=" + oldScanWifiDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldScanWifiDoneDate)) {
            long oldScanWifiDoneCount = getInstance().getScanWifiDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleScanWifiMaxCount oldScanWifiDoneCount=" + oldScanWifiDoneCount);
            if (oldScanWifiDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setScanWifiDoneDate(currDate);
            getInstance().setScanWifiDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Increments the Wi-Fi scan count; a stored -1 is clamped to 0 and stored as 1.
     */
    public void incrementScanWifiDoneCount() {
        long oldScanWifiDoneCount = getInstance().getScanWifiDoneCount();
        if (oldScanWifiDoneCount <= 0) {
            oldScanWifiDoneCount = 0;
        }
        getInstance().setScanWifiDoneCount(++oldScanWifiDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementScanWifiDoneCount set doneCount=" + oldScanWifiDoneCount);
    }

    /**
     * Daily check for scene-recognition starts, with the same empty-date refusal and new-day reset
     * as the other actions.
     */
    public boolean needHandleStartSceneRecognitionMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleStartSceneRecognitionMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldStartSceneRecognitionDoneDate = getInstance().getStartSceneRecognitionDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleStartSceneRecognitionMaxCount oldStartSceneRecognitionDoneDate=" + oldStartSceneRecognitionDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldStartSceneRecognitionDoneDate)) {
            long oldStartSceneRecognitionDoneCount = getInstance().getStartSceneRecognitionDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleScanWifiMaxCount oldStartSceneRecognitionDoneCount=" + oldStartSceneRecognitionDoneCount);
            if (oldStartSceneRecognitionDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setStartSceneRecognitionDoneDate(currDate);
            getInstance().setStartSceneRecognitionDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Increments the scene-recognition count after clamping any non-positive stored value to 0.
     */
    public void incrementStartSceneRecognitionDoneCount() {
        long oldStartSceneRecognitionDoneCount = getInstance().getStartSceneRecognitionDoneCount();
        if (oldStartSceneRecognitionDoneCount <= 0) {
            oldStartSceneRecognitionDoneCount = 0;
        }
        getInstance().setStartSceneRecognitionDoneCount(++oldStartSceneRecognitionDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementStartSceneRecognitionDoneCount set doneCount=" + oldStartSceneRecognitionDoneCount);
    }

    /**
     * Daily check for accelerometer unregistration, using the unregisterAccelerometerSensor keys.
     * It pairs with incrementUnregisterAccelerometerDoneCount below.
     */
    public boolean needHandleUnregisterAccelerometerMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterAccelerometerMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldUnregisterAccelerometerSensorDoneDate = getInstance().getUnregisterAccelerometerSensorDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterAccelerometerMaxCount oldUnregisterAccelerometerSensorDoneDate=" + oldUnregisterAccelerometerSensorDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldUnregisterAccelerometerSensorDoneDate)) {
            long oldUnregisterAccelerometerSensorDoneCount = getInstance().getUnregisterAccelerometerSensorDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterAccelerometerMaxCount oldUnregisterAccelerometerSensorDoneCount=" + oldUnregisterAccelerometerSensorDoneCount);
            if (oldUnregisterAccelerometerSensorDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setUnregisterAccelerometerSensorDoneDate(currDate);
            getInstance().setUnregisterAccelerometerSensorDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Increments the unregisterAccelerometerSensor count that the check above compares against
     * oldCount.
     */
    public void incrementUnregisterAccelerometerDoneCount() {
        long oldUnregisterAccelerometerSensorDoneCount = getInstance().getUnregisterAccelerometerSensorDoneCount();
        if (oldUnregisterAccelerometerSensorDoneCount <= 0) {
            oldUnregisterAccelerometerSensorDoneCount = 0;
        }
        getInstance().setUnregisterAccelerometerSensorDoneCount(++oldUnregisterAccelerometerSensorDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementUnregisterAccelerometerDoneCount set doneCount=" + oldUnregisterAccelerometerSensorDoneCount);
    }

    /**
     * Daily check for step-counter unregistration. On a new day it writes the date and count 0,
     * then returns true for any oldCount.
     */
    public boolean needHandleUnregisterStepCounterSensorMaxCount(int oldCount) {
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterStepCounterSensorMaxCount currDate=" + currDate);

        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldUnregisterStepCounterSensorDoneDate = getInstance().getUnregisterStepCounterSensorDoneDate();
        Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterStepCounterSensorMaxCount oldUnregisterStepCounterSensorDoneDate=" + oldUnregisterStepCounterSensorDoneDate);

        boolean canHandle = false;
        if (TextUtils.equals(currDate, oldUnregisterStepCounterSensorDoneDate)) {
            long oldUnregisterStepCounterSensorDoneCount = getInstance().getUnregisterStepCounterSensorDoneCount();
            Logger.debug("GeekLocalSdkEventCache", "needHandleUnregisterStepCounterSensorMaxCount oldUnregisterStepCounterSensorDoneCount=" + oldUnregisterStepCounterSensorDoneCount);
            if (oldUnregisterStepCounterSensorDoneCount < oldCount) {
                canHandle = true;
            }
        } else {
            getInstance().setUnregisterStepCounterSensorDoneDate(currDate);
            getInstance().setUnregisterStepCounterSensorDoneCount(0);
            canHandle = true;
        }
        return canHandle;
    }

    /**
     * Increments the step-counter unregistration count; with a stored 9 and a limit of 10, the
     * next check returns false.
     */
    public void incrementUnregisterStepCounterSensorDoneCount() {
        long oldUnregisterStepCounterSensorDoneCount = getInstance().getUnregisterStepCounterSensorDoneCount();
        if (oldUnregisterStepCounterSensorDoneCount <= 0) {
            oldUnregisterStepCounterSensorDoneCount = 0;
        }
        getInstance().setUnregisterStepCounterSensorDoneCount(++oldUnregisterStepCounterSensorDoneCount);
        Logger.debug("GeekLocalSdkEventCache", "incrementUnregisterStepCounterSensorDoneCount set doneCount=" + oldUnregisterStepCounterSensorDoneCount);
    }

    /**
     * Holder idiom: INSTANCE is created only when this nested class is first used, which happens
     * on the first getInstance call.
     */
    private static class InstanceHolder {
        /**
         * The single instance that getInstance returns and that every method reaches through
         * getInstance().
         */
        private static final EventCache INSTANCE = new EventCache();
    }
}
