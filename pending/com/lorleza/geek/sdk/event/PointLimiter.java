/*
 * Caps at ConfigStore.dailyLimit how many type 2 and type 3 event rows GeekDao stores per day,
 * keeping in-memory counts and limited flags that loadDailyCounts reloads from the database. It
 * also records one boot row per boot time and moves rows between status values for an upload
 * cycle: pollPendingRecord takes rows from 0 to 1, and markUploaded or removeUploaded move them on
 * from 1.
 */
package com.lorleza.geek.sdk.event;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.SdkLogger;

import org.json.JSONObject;

public class PointLimiter {
	/**
	 * Double-checked locking needs volatile so another thread never sees a half-built instance;
	 * reset clears it, so the next getInstance starts with zero counts and no limits.
	 */
	private static volatile PointLimiter instance = null;
	private int brightCount = 0, darkCount = 0;
	private boolean brightLimited = false, darkLimited = false;

	public static PointLimiter getInstance() {
		if (instance == null) {
			synchronized (PointLimiter.class) {
				if (instance == null) {
					instance = new PointLimiter();
				}
			}
		}

		return instance;
	}

	private void loadDailyCounts(long dayStart) {
		// 86400000 ms is 24 hours, so the counts cover one 24-hour window starting at dayStart.
		long dayEnd = dayStart + 86400000L;
		brightCount = GeekDao.countByTypeAndTime("亮屏埋点", 2, dayStart, dayEnd);
		darkCount = GeekDao.countByTypeAndTime("息屏埋点", 3, dayStart, dayEnd);
		updateBrightLimited();
		updateDarkLimited();
	}

	public static synchronized void reset() {
		instance = null;
	}

	private void updateDarkLimited() {
		// A type is limited once its count reaches the limit: with dailyLimit 3, the third
		// recorded row sets the flag and the fourth call is skipped.
		this.darkLimited = (this.darkCount >= ConfigStore.dailyLimit);
	}

	private void updateBrightLimited() {
		this.brightLimited = (this.brightCount >= ConfigStore.dailyLimit);
	}

	public final synchronized void onDateChanged(String dateString) {
		if (TextUtils.isEmpty(dateString)) {
			return;
		}

		long dayStart = DeviceUtils.parseDateMillis(dateString);
		loadDailyCounts(dayStart);
		GeekDao.deleteStaleEvents(2, dayStart);
	}

	public final synchronized void recordStartup() {
		// Boot time is now minus elapsedRealtime, cut to whole seconds (1234567 ms becomes
		// 1234000), so repeated calls within one boot usually agree and saveEventIfNew can spot
		// the duplicate.
		long time = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L * 1000L;
		SdkLogger.logMessage("开机时间：" + time + " => " + DeviceUtils.formatDateTime(time));

		// Old boot rows are pruned only when a new boot time was saved.
		if (GeekDao.saveEventIfNew("开机埋点", time)) {
			GeekDao.deleteStaleEvents(1, time);
		}

		// 更新当日统计
		long todayStart = DeviceUtils.parseDateMillis(DeviceUtils.getCurrentDate());
		loadDailyCounts(todayStart);
		// Rows left at status 1 by an earlier poll are returned to 0 here.
		markUploaded();
	}

	public final synchronized void recordBright() {
		if (this.brightLimited) {
			SdkLogger.logMessage("当前亮屏埋点次数受限制，不记录");
			return;
		}

		GeekDao.insertEventRow("亮屏埋点", 2, System.currentTimeMillis());
		this.brightCount = (1 + this.brightCount);
		updateBrightLimited();
	}

	public final synchronized void recordDark() {
		if (this.darkLimited) {
			SdkLogger.logMessage("当前息屏埋点次数受限制，不记录");
			return;
		}

		GeekDao.insertEventRow("息屏埋点", 3, System.currentTimeMillis());
		this.darkCount = (1 + this.darkCount);
		updateDarkLimited();
	}

	/**
	 * Only flags that are already set are re-checked, so a raised dailyLimit can lift a limit,
	 * while a lowered one takes effect only at the next record call or count reload.
	 */
	public final synchronized void refreshLimits() {
		if (this.brightLimited) {
			updateBrightLimited();
		}
		if (this.darkLimited) {
			updateDarkLimited();
		}
	}

	/**
	 * Returns null when nothing is pending or the status update fails, so callers never get JSON
	 * whose rows were not marked 1.
	 */
	public final JSONObject pollPendingRecord() {
		synchronized (this) {
			JSONObject json = GeekDao.buildPendingJson();
			if (json == null) {
				return null;
			}

			boolean updated = GeekDao.updateEventStatus(1, "sd505132515250 = ?", new String[] { "0" });
			if (!updated) {
				return null;
			}

			return json;
		}
	}

	public final synchronized void markUploaded() {
		GeekDao.updateEventStatus(0, "sd505132515250 = ?", new String[] { "1" });
	}

	public final synchronized void removeUploaded() {
		GeekDao.updateEventStatus(2, "sd505132515250 = ?", new String[] { "1" });
	}
}
