/*
 * Keeps a daily quota for resident events in persistent key-value storage: the date of the current
 * counting day as month-day, the number of runs done on that day, and a maximum that defaults to
 * 100. needHandleWithResidentMaxCount compares today's date with the stored one, starts a fresh
 * count on a new day, and allows a run while the count is below the maximum passed in.
 * incrementResidentAlreadyDoneCount adds one to the stored count, so callers check first and
 * increment after a run. All reads and writes go through KvUtils with the application context.
 */
package app.geek;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.TimeUtils;
import app.util.KvUtils;

import app.util.Logger;

public class GeekLocalResidentEventCache {

    private static final String TAG = "GeekLocalResidentEventCache";

    /**
     * Used by getResidentMaxCount when no maximum has been stored.
     */
    private static final int DEFAULT_RESIDENT_EVENT_MAX_COUNT = 100;

    private static class Holder {
        private static final GeekLocalResidentEventCache instance = new GeekLocalResidentEventCache();
    }

    /**
     * Example: max 3 and a stored date equal to today, so a count of 2 returns true because 2 < 3,
     * while a count of 3 returns false. The check never increments the count.
     */
    public boolean needHandleWithResidentMaxCount(int residentMaxCount) {
        // The done count is tracked per day; a new day resets it
        String currDate = TimeUtils.getCurrDate("MM-dd");
        Logger.debug(TAG, "needHandleWithResidentMaxCount currDate=" + currDate);
        // If no current date can be formatted, the run is refused and nothing is written.
        if (TextUtils.isEmpty(currDate)) {
            return false;
        }
        String oldResidentAlreadyDoneDate = getResidentAlreadyDoneDate();
        Logger.debug(TAG, "needHandleWithResidentMaxCount oldResidentAlreadyDoneDate=" + oldResidentAlreadyDoneDate);
        if (TextUtils.equals(currDate, oldResidentAlreadyDoneDate)) {
            long oldResidentAlreadyDoneCount = getResidentAlreadyDoneCount();
            Logger.debug(TAG, "needHandleWithResidentMaxCount oldResidentAlreadyDoneCount=" + oldResidentAlreadyDoneCount);
            if (oldResidentAlreadyDoneCount < residentMaxCount) {
                return true;
            }
            return false;
        } else {
            // On a new day, the date is stored first and the count is reset to zero, and the run
            // is allowed. Even this check writes to storage.
            setResidentAlreadyDoneDate(currDate);
            setResidentAlreadyDoneCount(0);
            return true;
        }
    }

    public void incrementResidentAlreadyDoneCount() {
        long oldResidentAlreadyDoneCount = getResidentAlreadyDoneCount();
        // A stored zero or negative count restarts from zero, so a stored -5 becomes 1 after this
        // call.
        if (oldResidentAlreadyDoneCount <= 0) {
            oldResidentAlreadyDoneCount = 0;
        }
        long newResidentAlreadyDoneCount = oldResidentAlreadyDoneCount + 1;
        setResidentAlreadyDoneCount(newResidentAlreadyDoneCount);
        Logger.debug(TAG, "incrementResidentAlreadyDoneCount set alreadyDoneCount=" + newResidentAlreadyDoneCount);
    }

    @NonNull
    public static GeekLocalResidentEventCache getInstance() {
        return Holder.instance;
    }

    private GeekLocalResidentEventCache() {

    }

    /**
     * 常驻事件 总共执行次数
     */
    public long getResidentAlreadyDoneCount() {
        // Count key; reads 0 when nothing is stored.
        return KvUtils.getLong3(ContextUtil.getContext(), "geek_resident_event_already_done_count", 0);
    }

    public String getResidentAlreadyDoneDate() {
        // currDate is never empty when compared, so this empty default never matches it, and the
        // first check takes the new-day branch.
        return KvUtils.getString3(ContextUtil.getContext(), "geek_resident_event_already_done_date", "");
    }

    public int getResidentMaxCount() {
        // The maximum is not read by needHandleWithResidentMaxCount itself; callers pass it in.
        return KvUtils.getInt3(ContextUtil.getContext(), "geek_resident_event_max_count", DEFAULT_RESIDENT_EVENT_MAX_COUNT);
    }

    /**
     * 常驻事件 设置总共执行次数
     */
    public void setResidentAlreadyDoneCount(long alreadyDoneCount) {
        // Writes the same key that getResidentAlreadyDoneCount reads.
        KvUtils.putLong(ContextUtil.getContext(), "geek_resident_event_already_done_count", alreadyDoneCount);
    }

    /**
     * 设置常驻事件最后一次执行日期
     */
    public void setResidentAlreadyDoneDate(@NonNull String date) {
        KvUtils.putString(ContextUtil.getContext(), "geek_resident_event_already_done_date", date);
    }
}
