/*
 * Builds numbered event records for shop enter, switch and leave and for the other event codes,
 * and queues them for storage. The send methods post work to handler 1 of HandlerThreadPool.
 * There, buildEvent picks a per-code counter key, and createRecord draws the next global and
 * per-code counts from EventStorage and stamps the cached serverTime. Finished records go to
 * GeekDao. Enter and switch records are also kept in shopRecords by shop id, so later switch and
 * leave records can list their uniqueId as a related event.
 */
package com.lorleza.geek.sdk.event;

import android.content.Context;
import android.text.TextUtils;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.upload.CrashReporter;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * One shared instance is reached through Holder; the send methods return at once, while building
 * and storing run later on the handler thread.
 */
public final class EventManager {

	public Context context;
	
	/**
	 * Holds the latest enter or switch record per shop id; it is written on the handler thread and
	 * read by buildEvent, and every put and get is guarded against empty keys because
	 * ConcurrentHashMap rejects null keys.
	 */
	public Map<String, EventRecord> shopRecords = new ConcurrentHashMap<String, EventRecord>();

	public static final class Holder {
		public static final EventManager INSTANCE = new EventManager();
	}

	/**
	 * Cached by loadServerTime from the EventStorage key serverTime; 0 means not loaded and is
	 * re-read on each build, and this value forms the first part of every uniqueId.
	 */
	public long serverTime = 0;

	/**
	 * Read by the switch case to link the record of the shop being left; nothing in this class
	 * assigns it.
	 */
	public String currentShop;

	private EventManager() {
	}

	private EventRecord createRecord(String countKey, int eventCode, String eventLogTitle) {
		return createRecord(countKey, eventCode, eventLogTitle, null, null, null);
	}
	
	private EventRecord createRecord(String countKey, int eventCode, String eventLogTitle, String tag, JSONArray relevantList, String extra) {
		return createRecord(countKey, eventCode, eventLogTitle, tag, relevantList, extra, true);
	}
	
	/**
	 * Both counters are read as the stored value plus one; with needIncreaseGlobalCount false
	 * nothing is written, so the next call returns the same numbers. uniqueId joins serverTime,
	 * code, per-code count and global count, e.g. serverTime 1700, code 5003 and counts 4 and 9
	 * give "1700-5003-4-9". An exception before the record is created is reported and null is
	 * returned.
	 */
	private EventRecord createRecord(String countKey, int eventCode, String eventLogTitle, String tag, JSONArray relevantList, String extra, boolean needIncreaseGlobalCount) {
		EventRecord record = null;
		try {
			long globalCount = nextCount("sd384346333243453364551");
			if (needIncreaseGlobalCount) {
				EventStorage.writeCount(context, "sd384346333243453364551", globalCount);
			}
			long eventTypeCount = nextCount(countKey);
			if (needIncreaseGlobalCount) {
				EventStorage.writeCount(context, countKey, eventTypeCount);
			}
			record = new EventRecord();
			record.serverTime = serverTime;
			record.eventCode = eventCode;
			record.globalCount = globalCount;
			record.eventCount = eventTypeCount;
			record.timestamp = System.currentTimeMillis();
			record.tag = tag;
			record.relevantList = relevantList;
			record.extra = extra;
			record.uniqueId = record.serverTime + "-" + record.eventCode + "-" + record.eventCount + "-" + record.globalCount;
			SdkLogger.logMessage(eventLogTitle + record.uniqueId + (relevantList != null ? ", relevant list # " + relevantList.toString() : ""));
		} catch (Exception e) {
			CrashReporter.getInstance().reportException(e);
		}
		return record;
	}
	
	/**
	 * synchronized covers only the post; the record is built and stored later on handler 1, so
	 * callers return before the row exists, and a null record from buildEvent is dropped without a
	 * row.
	 */
	private synchronized void postEvent(final int eventCode, final String tag, final String extra) {
		HandlerThreadPool.getInstance().getHandler(1).post(new Runnable() {
			
			@Override
			public void run() {
				EventRecord record = Holder.INSTANCE.buildEvent(eventCode, tag, extra, true);
				if (record != null) {
					// Only enter (5001) and switch (5002) records are remembered, keyed by shop
					// id, so a later leave or switch can reference them; a newer record for the
					// same shop replaces the old one.
					if (!TextUtils.isEmpty(tag) && (eventCode == 5001 || eventCode == 5002)) {
						shopRecords.put(tag, record);
					}
					SdkLogger.logFormattedResource(R.string.geek_sdk_log_787, eventCode, record.uniqueId, record.relevantList, record.tag);
					GeekDao.insertEvent(record);
				}
				
			}
		});
		
	}
	
	/**
	 * Keys never written read as 0, so the first count for any key is 1.
	 */
	private long nextCount(String key) {
		return EventStorage.readCount(context, key) + 1;
	}

	private synchronized EventRecord peekEvent(int eventCode) {
		return buildEvent(eventCode, null, null, true);
	}

	public final synchronized void sendEvent(int eventCode) {
		postEvent(eventCode, null, null);
	}
	
	public final synchronized void sendShopSwitch(String shopId) {
		postEvent(5002, shopId, null);
	}

	/**
	 * cityId travels in the record's extra field.
	 */
	public final synchronized void sendShopEnter(String shopId, String cityId) {
		postEvent(5001, shopId, cityId);
	}
	
	public final synchronized void sendShopLeave(String shopId) {
		postEvent(5003, shopId, null);
	}

	public final synchronized EventRecord getEvent(int eventType) {
		return peekEvent(eventType);
	}

	/**
	 * Lazily takes the context from GeekCore and the server time from storage; it returns false
	 * while the stored value is 0, a result buildEvent ignores.
	 */
	public final boolean loadServerTime() {
		if (context == null) {
			context = GeekCore.getInstance().context;
		}
		if (serverTime == 0L) {
			serverTime = EventStorage.readCount(context, "serverTime");
		}
		return serverTime != 0L;
	};

	public final synchronized EventRecord buildEvent(int code, String tag, boolean needIncreaseGlobalCount) {
		return buildEvent(code, tag, null, needIncreaseGlobalCount);
	}
	
	/**
	 * Negative codes and codes outside 5001 to 5015 yield null; only the leave case forwards
	 * needIncreaseGlobalCount, and every other case persists its counters.
	 */
	public final synchronized EventRecord buildEvent(int code, String tag, String extra, boolean needIncreaseGlobalCount) {
		if (code < 0) {
			return null;
		}
		loadServerTime();
		EventRecord record = null;
		switch (code) {
		case 5001:
			record = createRecord("sd364551364918394647453364551", code, "event enter shop # ", tag, null, extra);
			break;
		case 5002:
			JSONArray dataArray = null;
			// The switch record points back at the record stored for currentShop; without one the
			// list stays null.
			if (!TextUtils.isEmpty(currentShop)) {
				EventRecord shopRecord = shopRecords.get(currentShop);
				if (shopRecord != null) {
					dataArray = new JSONArray();
					dataArray.put(shopRecord.uniqueId);
				}
			}
			record = createRecord("sd50544051343918394647453364551", code, "event switch shop # ", tag, dataArray, null);
			break;
		case 5003:
			JSONArray telneLixDataArray = null;
			if (!TextUtils.isEmpty(tag)) {
				EventRecord shopRecord = shopRecords.get(tag);
				if (shopRecord != null) {
					telneLixDataArray = new JSONArray();
					telneLixDataArray.put(shopRecord.uniqueId);
				}
			}
			// When no in-memory record exists for the shop, as in a new process where shopRecords
			// starts empty, the related id comes from GeekDao instead.
			if (telneLixDataArray == null) {
				telneLixDataArray = GeekDao.queryLatestValue(tag);
			}
			record = createRecord("sd433632533618394647453364551", code, "event leave shop # ", tag, telneLixDataArray, null, needIncreaseGlobalCount);
			break;
		case 5004:
			record = createRecord("sd4936384050513649453364551", code, "event register # ");
			break;
		case 5005:
			record = createRecord("sd34405156453364551", code, "event city # ");
			break;
		case 5006:
			record = createRecord("sd49363446384540573635453364551", code, "event recognized # ");
			break;
		case 5007:
			record = createRecord("sd3352504045365050453364551", code, "event business log # ");
			break;
		case 5008:
			record = createRecord("sd505132515250453364551", code, "event status # ");
			break;
		case 5009:
			record = createRecord("sd5054405134392405156453364551", code, "event switch city # ");
			break;
		case 5010:
			record = createRecord("sd47524343047453364551", code, "event pull ap # ");
			break;
		case 5011:
			record = createRecord("sd47524343181883453364551", code, "event pull ssid # ");
			break;
		case 5012:
			record = createRecord("sd475243432364343453364551", code, "event pull cell # ");
			break;
		case 5013:
			record = createRecord("sd47524343536453436453364551", code, "event pull fence # ");
			break;
		case 5014:
			record = createRecord("sd4752434314336453364551", code, "event pull ble # ");
			break;
		case 5015:
			record = createRecord("sd47524343813632344645453364551", code, "event pull ibeacon # ");
			break;
		default:
			break;
		}
		return record;
	}
	

}
