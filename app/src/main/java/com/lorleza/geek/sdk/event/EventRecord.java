/*
 * Plain data holder for one event, filled by EventManager.createRecord; uniqueId stays "0-0-0-0"
 * and timestamp -1 until then.
 */
package com.lorleza.geek.sdk.event;

import org.json.JSONArray;

public final class EventRecord {
	int eventCode;

	public long eventCount;

	public String tag;

	public String label;

	public String extra;

	public boolean uploaded;

	public long timestamp = -1L;
	
	public JSONArray relevantList;

	public long globalCount;

	long serverTime;

	public String uniqueId = "0-0-0-0";
}
